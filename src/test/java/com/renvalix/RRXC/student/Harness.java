package com.renvalix.RRXC.student;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.library.tool.Preference;
import com.library.utils.AppManager;
import com.renvalix.RRXC.student.activity.LoginActivity;
import com.renvalix.RRXC.student.activity.MainActivity;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import de.greenrobot.event.EventBus;
import stubserver.ApiServer;

/**
 * Shared set-up of the app's tests: the replacement backend (started once), the settings that
 * point the app at it, waiting for the app's asynchronous HTTP answers, and the reset of the
 * process-wide state that xUtils and EventBus keep between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

    protected static ApiServer server;
    private static int mobiles;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("rrxc.api.url", server.url());
            System.setProperty("amap.city", "广州市");
        }
    }

    @After
    public void resetProcessState() {
        server.down = false;
        try {
            BaseApplication.getDataBase(RuntimeEnvironment.getApplication()).close();
        } catch (Exception ignored) {
        }
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds, or fails after 15 s.
     */
    public static void waitFor(String what, Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 1500; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Builds the activity that the given one started last, as Android would.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    protected static Intent lastIntent;

    /**
     * Whether the activity has started one of that class; the intent is kept in lastIntent.
     */
    protected static boolean nextStartedIs(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent != null && cls.getName().equals(intent.getComponent().getClassName())) {
            lastIntent = intent;
            return true;
        }
        return false;
    }

    /**
     * A fresh view of the row of that index, bound by the list's adapter.
     */
    protected static View row(ListView list, int index) {
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    protected static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.findViewById(id);
    }

    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The main screen with the tab of that tag shown.
     */
    protected static MainActivity mainAt(String tag) {
        MainActivity main = start(MainActivity.class);
        showTab(main, tag);
        return main;
    }

    /**
     * Switches the main screen to the tab of that tag and returns the tab's view.
     */
    protected static View showTab(MainActivity main, String tag) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return tab(main, tag);
    }

    /**
     * Clicks a button of the dialog shown last.
     */
    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }

    /**
     * The rows of a list, without the header and footer views that pull-to-refresh adds.
     */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    protected static ListView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
    }

    /**
     * Taps the row of that index.
     */
    protected static void clickRow(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls a pull-to-refresh list to its end, as a user does to see more.
     */
    protected static void scrollToEnd(Activity activity, int id) {
        scrollToEnd(activity.findViewById(id));
    }

    protected static void scrollToEnd(View view) {
        ListView list = ((PullToRefreshListView) view).getRefreshableView();
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        PullToRefreshBase.OnLastItemVisibleListener listener =
                ReflectionHelpers.getField(view, "mOnLastItemVisibleListener");
        listener.onLastItemVisible();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls a pull-to-refresh list down from its top and lets go, as a user does to reload it.
     */
    protected static void pullDown(View view) {
        PullToRefreshListView pull = (PullToRefreshListView) view;
        ListView list = pull.getRefreshableView();
        for (int i = 0; i < 20 && list.getFirstVisiblePosition() > 0; i++) {
            list.scrollListBy(-list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        pull.setRefreshing(false);
        PullToRefreshBase.OnRefreshListener<ListView> listener = ReflectionHelpers.getField(pull, "mOnRefreshListener");
        listener.onRefresh(pull);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view of the main screen's tab of that tag.
     */
    protected static View tab(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks as a user does, a moment after the last action (xUtils drops a click that comes
     * within 300 ms of the one before).
     */
    protected static void click(View view) {
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Harness.class.getClassLoader(),
                "org.xutils.view.EventListenerManager$DynamicHandler"), "lastClickTime", 0L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the screen's pay button and opens the WeChat reply that the tap starts.
     */
    protected static WXPayEntryActivity payThroughWeChat(final Activity screen) {
        click(screen.findViewById(R.id.btn_pay));
        waitFor("WeChat", () -> nextStartedIs(screen, WXPayEntryActivity.class));
        return start(WXPayEntryActivity.class, lastIntent);
    }

    protected static String newMobile() {
        mobiles++;
        return String.format("139%08d", mobiles);
    }

    /**
     * Logs a new member in through the login screen and returns the session token.
     */
    protected static String login(String mobile) {
        final LoginActivity activity = start(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.et_mobile)).setText(mobile);
        click(activity.findViewById(R.id.tv_code));
        waitFor("the SMS code", () -> text(activity, R.id.tv_code).contains("秒后可重发"));
        ((TextView) activity.findViewById(R.id.et_code)).setText(server.backend.smsCode(mobile));
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        click(activity.findViewById(R.id.btn_login));
        waitFor("login", activity::isFinishing);
        return Preference.getInstance().getString("token");
    }

    /**
     * Sends one of the app's requests and returns its answer once it has come.
     */
    protected static ReturnBean request(int apiInt, Consumer<XUtilsHttpCallback> send) {
        final ReturnBean[] answer = new ReturnBean[1];
        send.accept(new XUtilsHttpCallback(apiInt, new XUtilsHttpCallback.Callback() {
            @Override
            public void onSuccess(ReturnBean returnBean, int apiInt) {
                answer[0] = returnBean;
            }

            @Override
            public void onFail(int apiInt, ReturnBean e) {
                answer[0] = e;
            }
        }));
        waitFor("the answer to " + apiInt, () -> answer[0] != null);
        return answer[0];
    }

    /**
     * Enrols the logged-in member in a training space through the app's own request.
     */
    protected static void enroll(String token, String spaceId) {
        ReturnBean answer = request(ApiInt.EnterEnroll, callback -> HttpApi.enterEnroll(token, spaceId,
                "440101199001011234", "张三", "1", "0", "XC0001", callback));
        if (answer.getCode() != 200) {
            fail("enrolment refused: " + answer.getMsg());
        }
    }
}
