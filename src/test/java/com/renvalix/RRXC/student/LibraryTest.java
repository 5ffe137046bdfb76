/*
 * Tests the shared library classes that the app builds on, namely ToolBarActivity, Http, JsonUtil,
 * HttpCallBack, ImageLoaderUtil, ThreadUtil and two fragments, each outside the app's own screens.
 * The HTTP tests each start a local com.sun.net.httpserver server. It echoes the request method
 * and body, or returns fixed answers chosen by path, and is stopped in a finally block so a failed
 * assertion still frees its port. Answers arrive on other threads, so tests collect them in
 * AtomicReference holders and use waitFor, which also runs the main looper where callbacks are
 * delivered.
 */
package com.renvalix.RRXC.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.Response;
import com.library.activity.ToolBarActivity;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.JsonUtil;
import com.library.tool.Preference;
import com.library.utils.ImageLoaderUtil;
import com.library.utils.ThreadUtil;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.TrainIndexBean;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.fragment.MainTabsFragment;
import com.renvalix.RRXC.student.fragment.PaibanFragment;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpCallBack;
import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Extends Harness for its looper and click helpers and for server, whose URL the image-loading
 * test fetches from.
 */
public class LibraryTest extends Harness {

    /**
     * A caller's screen built on ToolBarActivity.
     */
    public static class ToolBarScreen extends ToolBarActivity {
        /**
         * Counts calls to titleRightListener, so the test can see that selecting the right-hand
         * menu item reaches the subclass hook.
         */
        int rightClicks;

        /**
         * getResource and initContentView both name fragment_paiban, so whichever one
         * ToolBarActivity uses, the same layout sits under the toolbar.
         */
        @Override
        public int getResource() {
            return R.layout.fragment_paiban;
        }

        /**
         * The remaining hooks are left empty because the tests check only the toolbar, its menu
         * item and the layout position.
         */
        @Override
        public void initActivity() {
        }

        @Override
        protected void initContentView() {
            setContentView(R.layout.fragment_paiban);
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void setTitleRight(MenuItem item) {
            // This title is the one the test reads back from the toolbar's menu.
            item.setTitle("保存");
        }

        @Override
        protected void titleRightListener(MenuItem item) {
            rightClicks++;
        }
    }

    /**
     * A server on this machine that answers each request with its method and body, wrapped as
     * the path asks: /echo as a JsonResult, /ok and /refused as the app's envelope, /broken as
     * HTTP 500.
     */
    private static HttpServer echoServer(final int[] requests) throws IOException {
        // Port 0 lets the system choose a free port, which tests read back with
        // getAddress().getPort(). A backlog of 0 means the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // Every request is counted, including those whose reply no listener reads, so a test
            // can confirm that a request with no listener still reached the server.
            requests[0]++;
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The whole body is read until end of stream before the answer is built, so the echo
            // holds exactly what the client sent.
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            String path = exchange.getRequestURI().getPath();
            String answer;
            if (path.equals("/ok")) {
                // /ok returns a code-200 envelope whose result has the banner shape that
                // HttpCallBack turns into a TrainIndexBean for ApiInt.TrainIndex.
                answer = "{\"code\":200,\"msg\":\"success\",\"result\":{\"items\":{\"banner\":[{\"img\":\"a.png\",\"url\":\"b\"}]}}}";
            } else if (path.equals("/refused")) {
                // /refused returns a non-200 code with a message. The test expects that message to
                // reach onFail.
                answer = "{\"code\":140010,\"msg\":\"登录已失效\"}";
            } else {
                // Any other path, including /echo and /broken, echoes the method and the body as
                // text under "object", inside a code-200 envelope.
                answer = new JSONObject(map("code", "200", "msg", "success", "object",
                        new JSONObject(map("method", exchange.getRequestMethod(), "body", body.toString("UTF-8"))))).toString();
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // /broken sends the same echo body, but with HTTP status 500. The status alone must
            // make HttpCallBack report a failure.
            exchange.sendResponseHeaders(path.equals("/broken") ? 500 : 200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        http.start();
        return http;
    }

    /**
     * Builds a map from alternating keys and values, so map("page", 2) gives {page=2}. An odd
     * argument count throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
     * ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void toolBarActivityPutsTheLayoutUnderItsToolbarWithTheRightHandItem() {
        // setup() takes the activity through create, start and resume, so the toolbar and content
        // are laid out before the asserts.
        final ToolBarScreen screen = Robolectric.buildActivity(ToolBarScreen.class).setup().get();
        Toolbar toolbar = screen.toolbar;
        assertTrue(screen.getSupportActionBar() != null);
        assertNotNull(toolbar.getNavigationIcon());
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        assertEquals(screen.getResources().getColor(R.color.white), title.getCurrentTextColor());
        // The content is the toolbar parent's second child. A top at or below the toolbar's bottom
        // means it is laid out under the toolbar rather than behind it.
        View content = ((android.view.ViewGroup) toolbar.getParent()).getChildAt(1);
        assertTrue(content.getTop() >= toolbar.getBottom());
        // The options menu is filled in on a later looper pass, so the test runs the looper until
        // the item exists.
        waitFor("the menu", () -> toolbar.getMenu().findItem(R.id.action_settings) != null);
        assertEquals("保存", toolbar.getMenu().findItem(R.id.action_settings).getTitle().toString());
        // Selecting the item directly must route to titleRightListener exactly once.
        screen.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings));
        assertEquals(1, screen.rightClicks);
    }

    @Test
    public void toolBarActivitysBackIconClosesTheScreen() {
        ToolBarScreen screen = Robolectric.buildActivity(ToolBarScreen.class).setup().get();
        // The navigation button has no id to look up, so it is found as the ImageButton child
        // whose drawable is the navigation icon.
        for (int i = 0; i < screen.toolbar.getChildCount(); i++) {
            View child = screen.toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == screen.toolbar.getNavigationIcon()) {
                click(child);
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void httpSendsMapStringAndJsonRequestsAndCancelsByTag() throws Exception {
        final int[] requests = new int[1];
        HttpServer echo = echoServer(requests);
        try {
            String url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/echo";
            // sessionId is stored before initHttp, so initHttp can copy it into the default
            // headers that the next line checks.
            Preference.instance(RuntimeEnvironment.getApplication()).putString("sessionId", "s-1");
            Http.initHttp(RuntimeEnvironment.getApplication());
            assertEquals("s-1", Http.http.headers.get("sessionId"));
            final AtomicReference<JsonResult> mapAnswer = new AtomicReference<JsonResult>();
            final AtomicReference<String> strAnswer = new AtomicReference<String>();
            final AtomicReference<JSONObject> jsonAnswer = new AtomicReference<JSONObject>();
            Map<String, String> form = new HashMap<String, String>();
            form.put("mobile", "13900000000");
            // Any error delivered for these requests throws, so a failed request fails the test
            // instead of leaving it waiting.
            Response.ErrorListener errors = error -> { throw new AssertionError(error); };
            Http.http.addRequest(form, url, "map", mapAnswer::set, errors);
            Http.http.addStrRequest(form, url, "str", strAnswer::set, errors);
            Http.http.addJsonRequest(new HashMap<String, Object>(map("page", 2)), url, "json", jsonAnswer::set, errors);
            waitFor("the answers", () -> mapAnswer.get() != null && strAnswer.get() != null && jsonAnswer.get() != null);
            assertEquals("200", mapAnswer.get().code);
            // The map request sends the form URL-encoded, so the echoed body begins with
            // mobile=13900000000.
            assertTrue(((String) mapAnswer.get().get(Map.class).get("body")).startsWith("mobile=13900000000"));
            String strBody = new JSONObject(strAnswer.get()).getJSONObject("object").getString("body");
            // The string request sends the whole form as one JSON text in a json parameter. After
            // URL-decoding, the body reads json={"mobile":"13900000000"}& with a trailing
            // ampersand.
            assertEquals("json={\"mobile\":\"13900000000\"}&", URLDecoder.decode(strBody, "UTF-8"));
            // The JSON request sends the map as a raw JSON body, so the echo is exactly
            // {"page":2}.
            assertEquals("{\"page\":2}", jsonAnswer.get().getJSONObject("object").getString("body"));

            Http.http.sendRequest(form, url);
            // Three requests were already answered, so a count of four proves that sendRequest
            // reached the server although nothing listens for its reply.
            waitFor("the unanswered request", () -> requests[0] == 4);
            final AtomicReference<JsonResult> cancelled = new AtomicReference<JsonResult>();
            Http.http.addRequest(form, url, "gone", cancelled::set, errors);
            // The request is cancelled by its tag straight after being added. The loop below runs
            // the main looper for about 300 ms, then checks that the listener never ran.
            Http.http.cancel("gone");
            for (int i = 0; i < 30; i++) {
                org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNull(cancelled.get());
        } finally {
            echo.stop(0);
        }
    }

    @Test
    public void jsonUtilWritesDatesInItsFormat() throws Exception {
        Calendar day = Calendar.getInstance();
        // Calendar.set leaves the milliseconds as they were, and the expected string does not show
        // them.
        day.set(2026, Calendar.MARCH, 5, 8, 30, 0);
        // objectToArray turns the list of maps into a JSONArray and writes the Date value as text
        // in the yyyy-MM-dd HH:mm:ss layout, in local time.
        JSONArray array = JsonUtil.objectToArray(Collections.singletonList(map("time", day.getTime())));
        assertEquals("2026-03-05 08:30:00", array.getJSONObject(0).getString("time"));
    }

    @Test
    public void httpCallBackSortsAnswersIntoSuccessAndFailure() throws Exception {
        HttpServer echo = echoServer(new int[1]);
        try {
            String base = "http://127.0.0.1:" + echo.getAddress().getPort();
            final AtomicReference<Object> ok = new AtomicReference<Object>();
            final AtomicReference<Object> refused = new AtomicReference<Object>();
            final AtomicReference<Object> broken = new AtomicReference<Object>();
            // A plain OkHttpClient lets the test drive HttpCallBack directly, apart from the app's
            // own request code.
            OkHttpClient client = new OkHttpClient();
            String[] paths = {"/ok", "/refused", "/broken"};
            AtomicReference<?>[] answers = {ok, refused, broken};
            for (int i = 0; i < paths.length; i++) {
                // A final per-iteration holder lets each anonymous callback fill its own slot.
                @SuppressWarnings("unchecked") final AtomicReference<Object> answer = (AtomicReference<Object>) answers[i];
                // ApiInt.TrainIndex tells HttpCallBack which bean to parse the result into, which
                // is why the /ok result is cast to TrainIndexBean below.
                client.newCall(new Request.Builder().url(base + paths[i]).build()).enqueue(new HttpCallBack(ApiInt.TrainIndex, new HttpCallBack.Callback() {
                    @Override
                    public void onSuccess(ReturnBean returnBean, int apiInt) {
                        answer.set(returnBean);
                    }

                    @Override
                    public void onFail(int apiInt, IOException e) {
                        answer.set(e);
                    }
                }));
            }
            waitFor("the answers", () -> ok.get() != null && refused.get() != null && broken.get() != null);
            TrainIndexBean bean = (TrainIndexBean) ((ReturnBean) ok.get()).getResult();
            assertEquals("a.png", bean.getItems().getBanner().get(0).getImg());
            // A non-200 code in the envelope goes to onFail as an IOException carrying the
            // envelope's msg.
            assertEquals("登录已失效", ((IOException) refused.get()).getMessage());
            // HTTP 500 goes to onFail with "Server Error" even though its body holds a code-200
            // envelope.
            assertEquals("Server Error", ((IOException) broken.get()).getMessage());
        } finally {
            echo.stop(0);
        }
    }

    @Test
    public void imageLoaderAndThreadUtilWorkAsWritten() throws Exception {
        // initialize must run before ImageLoaderUtil.instance is used.
        ImageLoaderUtil.initialize(RuntimeEnvironment.getApplication());
        final ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoaderUtil.instance.displayDefaultWhite(server.url() + "/img/library.png", image);
        // The image counts as loaded only once the view's drawable is a BitmapDrawable.
        waitFor("the picture", () -> image.getDrawable() instanceof BitmapDrawable);

        final AtomicReference<Thread> worker = new AtomicReference<Thread>();
        final AtomicReference<Thread> back = new AtomicReference<Thread>();
        // run executes on a worker thread and callBack on the main thread. The asserts below check
        // that the two threads differ and that the second is the main looper's thread.
        ThreadUtil.thread(new ThreadUtil.ThreadCall() {
            @Override
            public void run() {
                worker.set(Thread.currentThread());
            }

            @Override
            public void callBack() {
                back.set(Thread.currentThread());
            }
        });
        waitFor("the call back", () -> back.get() != null);
        assertNotSame(worker.get(), back.get());
        assertEquals(Looper.getMainLooper().getThread(), back.get());
    }

    @Test
    public void mainTabsAndPaibanFragmentsInflate() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainTabsFragment tabs = new MainTabsFragment();
        PaibanFragment paiban = new PaibanFragment();
        // commitNow adds both fragments at once, so their views exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).add(android.R.id.content, paiban).commitNow();
        TabHost tabHost = (TabHost) tabs.getView().findViewById(android.R.id.tabhost);
        tabHost.setCurrentTabByTag("me");
        // The assert follows the post with no looper run, so the fragment's handler must switch
        // the tab from "me" back to "homepage" during the post itself.
        EventBus.getDefault().post(new RefreshUIEvent(new Intent("Enroll")));
        assertEquals("homepage", tabHost.getCurrentTabTag());
        assertNotNull(paiban.getView());
    }
}
