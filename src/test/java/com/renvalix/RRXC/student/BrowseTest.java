/*
 * Robolectric tests cover the browsing screens of the app and compare each screen with the data
 * the backend in server.backend serves. They cover the home tab for visitors and for enrolled
 * members, the training areas, the filtered and paged coach list, the coach detail with its maps,
 * and the news list. The tests also read what the screens store in Preference and the extras
 * carried by the intents they start. They follow the pattern shown in BookingTest: click, follow
 * or nextStarted the started screen, and waitFor the asynchronous load.
 */
package com.renvalix.RRXC.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.activity.CoachDetailActivity;
import com.renvalix.RRXC.student.activity.CoachListActivity;
import com.renvalix.RRXC.student.activity.CoachMapActivity;
import com.renvalix.RRXC.student.activity.LoginActivity;
import com.renvalix.RRXC.student.activity.MainActivity;
import com.renvalix.RRXC.student.activity.NewsActivity;
import com.renvalix.RRXC.student.activity.ServicePromiseActivity;
import com.renvalix.RRXC.student.activity.SignupDetailActivity;
import com.renvalix.RRXC.student.activity.TrainAreaActivity;
import com.renvalix.RRXC.student.activity.TrainFlowActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class BrowseTest extends Harness {

    @Test
    public void visitorHomeShowsBannersSpacesAndTheLoginPrompt() {
        // No login happens here, so the home tab shows the visitor layout with the training spaces
        // and the login prompt.
        final MainActivity main = mainAt("homepage");
        final ListView areas = list(main, R.id.lv_area);
        waitFor("the spaces", () -> rows(areas) == 3);
        View home = tab(main, "homepage");
        assertTrue(home.findViewById(R.id.ll_nologin).isShown());
        // The default passed is true, so this passes only if the screen really stored false for a
        // visitor.
        assertFalse(Preference.getInstance().getBoolean("IsEnroll", true));
        assertEquals("广州市", Preference.getInstance().getString("City"));
        assertTrue(((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount() > 2);

        // Row index i carries space_id i+1 here and in the training-area test, where row 2 gives
        // "3". The city stored in Preference is passed on as area_name.
        clickRow(areas, 1);
        Intent coaches = nextStarted(main);
        assertEquals(CoachListActivity.class.getName(), coaches.getComponent().getClassName());
        assertEquals("2", coaches.getStringExtra("space_id"));
        assertEquals("广州市", coaches.getStringExtra("area_name"));

        // News needs a login, while the service and flow pages load web pages whose URLs are
        // checked by their file names.
        click(home.findViewById(R.id.iv_news));
        follow(main, LoginActivity.class);
        click(home.findViewById(R.id.ll_service));
        ServicePromiseActivity promise = follow(main, ServicePromiseActivity.class);
        assertTrue(shadowOf((WebView) promise.findViewById(R.id.wv_service_promise)).getLastLoadedUrl().endsWith("stu-service.html"));
        click(home.findViewById(R.id.ll_flow));
        TrainFlowActivity flow = follow(main, TrainFlowActivity.class);
        assertTrue(shadowOf((WebView) flow.findViewById(R.id.wv_trainflow)).getLastLoadedUrl().endsWith("stu-technologica.html"));
    }

    @Test
    public void enrolledHomeShowsCoachesAndTheRecommendedOneUntilLogout() {
        // After enrolling, the home tab shows the recommended coach, 101, apart from the coach
        // list, whose first row is 102.
        enroll(login(newMobile()), "1");
        final MainActivity main = mainAt("homepage");
        final ListView coaches = list(main, R.id.lv_coach);
        waitFor("the coaches", () -> rows(coaches) == 2);
        View home = tab(main, "homepage");
        assertTrue(home.findViewById(R.id.ll_recommand).isShown());
        assertEquals("张建国", text(home, R.id.tv_recname));
        assertTrue(Preference.getInstance().getBoolean("IsEnroll", false));

        click(home.findViewById(R.id.ll_recommand));
        assertEquals("101", follow(main, CoachDetailActivity.class).getIntent().getStringExtra("coach_id"));
        clickRow(coaches, 0);
        assertEquals("102", follow(main, CoachDetailActivity.class).getIntent().getStringExtra("coach_id"));

        // Logging out from the me tab and confirming the dialog must switch the home tab back to
        // the visitor layout without recreating main.
        click(showTab(main, "me").findViewById(R.id.btn_logout));
        clickInDialog(R.id.btn_confirm);
        final View homeAgain = showTab(main, "homepage");
        // ll_select is checked along with the three spaces, so the assertions below run only after
        // the visitor layout is fully restored.
        waitFor("the visitor's home", () -> rows(list(main, R.id.lv_area)) == 3 && homeAgain.findViewById(R.id.ll_select).isShown());
        assertFalse(homeAgain.findViewById(R.id.ll_recommand).isShown());
        assertFalse(homeAgain.findViewById(R.id.ll_coach).isShown());
        assertTrue(homeAgain.findViewById(R.id.ll_nologin).isShown());
    }

    @Test
    public void trainingAreasOpenTheCoachListOfASpace() {
        login(newMobile());
        MainActivity main = mainAt("homepage");
        click(tab(main, "homepage").findViewById(R.id.ll_area));
        final TrainAreaActivity areas = follow(main, TrainAreaActivity.class);
        waitFor("the spaces", () -> rows(list(areas, R.id.lv_area)) == 3);
        clickRow(list(areas, R.id.lv_area), 2);
        assertEquals("3", follow(areas, CoachListActivity.class).getIntent().getStringExtra("space_id"));
    }

    @Test
    public void coachListFiltersPagesAndOpensACoach() {
        // Coaches arrive 5 to a page, and the second page holds only 4 more, making 9 rows. A
        // third scroll finds nothing more, shows the hint_all toast and leaves 9 rows.
        final CoachListActivity coaches = start(CoachListActivity.class);
        final ListView list = list(coaches, R.id.lv_coach);
        waitFor("the first page", () -> rows(list) == 5);
        scrollToEnd(coaches, R.id.lv_coach);
        waitFor("the second page", () -> rows(list) == 9);
        scrollToEnd(coaches, R.id.lv_coach);
        waitFor("the end", () -> coaches.getString(R.string.hint_all).equals(toast()));
        assertEquals(9, rows(list));

        ((Spinner) coaches.findViewById(R.id.sp_sex)).setSelection(2);
        waitFor("the women coaches", () -> rows(list) == 4);
        ((Spinner) coaches.findViewById(R.id.sp_space)).setSelection(2);
        waitFor("the women coaches of 白云训练场", () -> rows(list) == 2);
        clickRow(list, 0);
        assertEquals("104", follow(coaches, CoachDetailActivity.class).getIntent().getStringExtra("coach_id"));
    }

    @Test
    public void coachDetailShowsTheCoachTheMapAndLeadsToSignUp() {
        // With the server down, the map icon starts nothing because there is no coach to show yet.
        // Tapping ll_loading after the server is back loads the same screen in place.
        server.down = true;
        final CoachDetailActivity failed = start(CoachDetailActivity.class,
                new Intent().putExtra("coach_id", "101").putExtra("token", ""));
        waitFor("the reload prompt", () -> text(failed, R.id.tv_loading).equals(failed.getString(R.string.reload)));
        click(failed.findViewById(R.id.iv_mapdetail));
        assertNull(nextStarted(failed));
        server.down = false;
        click(failed.findViewById(R.id.ll_loading));
        waitFor("the coach", () -> text(failed, R.id.tv_name).equals("张建国"));

        final CoachDetailActivity detail = failed;
        assertTrue(detail.findViewById(R.id.tv_examination).isShown());
        assertEquals("申 请 报 名", text(detail, R.id.btn_apply));
        MapView map = (MapView) detail.findViewById(R.id.map);
        // The small map gets a marker at the coach's latitude. The camera target is only reachable
        // through the private cameraTarget field, read by reflection.
        assertEquals(23.12, map.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        LatLng camera = ReflectionHelpers.getField(map.getMap(), "cameraTarget");
        assertEquals(113.32, camera.longitude, 1e-6);

        click(detail.findViewById(R.id.iv_mapdetail));
        CoachMapActivity mapScreen = follow(detail, CoachMapActivity.class);
        MapView fullMap = (MapView) mapScreen.findViewById(R.id.map);
        assertEquals(113.32, fullMap.getMap().getMapScreenMarkers().get(0).getPosition().longitude, 1e-6);
        // The back button on the full-screen map finishes it.
        click(mapScreen.findViewById(R.id.btn_back));
        assertTrue(mapScreen.isFinishing());

        click(detail.findViewById(R.id.btn_apply));
        assertEquals("1", follow(detail, SignupDetailActivity.class).getIntent().getStringExtra("space_id"));
    }

    @Test
    public void newsListsTheMembersMessagesPageByPage() {
        String mobile = newMobile();
        login(mobile);
        // Eleven notices are added, yet the second page shows 12 rows in all, so the member
        // already held one notice from the backend. The first page holds 10.
        for (int i = 0; i < 11; i++) {
            server.backend.member(mobile).notices.add(new String[]{"n" + i, "通知" + i, "内容", "2026-12-01 10:00:00"});
        }
        MainActivity main = mainAt("homepage");
        click(tab(main, "homepage").findViewById(R.id.iv_news));
        final NewsActivity news = follow(main, NewsActivity.class);
        final ListView list = list(news, R.id.lv_news);
        waitFor("the first page", () -> rows(list) == 10);
        scrollToEnd(news, R.id.lv_news);
        waitFor("the second page", () -> rows(list) == 12);
        // Pulling down reloads only the first page, and scrolling again brings back the full 12.
        pullDown(news.findViewById(R.id.lv_news));
        waitFor("the first page again", () -> rows(list) == 10 && !((PullToRefreshListView) news.findViewById(R.id.lv_news)).isRefreshing());
        scrollToEnd(news, R.id.lv_news);
        waitFor("the second page again", () -> rows(list) == 12);

        String empty = newMobile();
        login(empty);
        // The default notices are cleared so the screen gets no messages and shows its empty text.
        server.backend.member(empty).notices.clear();
        final NewsActivity none = start(NewsActivity.class);
        waitFor("the empty state", () -> text(none, R.id.tv_loading).equals("没有消息"));
    }
}
