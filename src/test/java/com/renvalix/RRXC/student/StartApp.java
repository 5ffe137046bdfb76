/*
 * Drives a first launch under Robolectric: the splash, then the guide and its last page, then the
 * main screen and its four tabs, each screen reached from the one before. At each stop show drains
 * the main looper, prints the visible text that collect gathers, and draws the decor view into a
 * PNG under target/screens. indicatorsToTabWidget runs once, before the first main-screen picture,
 * so every tab picture has the moved indicators. NATIVE graphics mode gives real pixels, and the
 * qualifiers fix a 360 by 640 dp screen.
 */
package com.renvalix.RRXC.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.renvalix.RRXC.student.activity.IntroduceActivity;
import com.renvalix.RRXC.student.activity.MainActivity;
import com.renvalix.RRXC.student.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches the app as Android does on a first launch (splash, guide,
 * main screen), prints what each screen shows and saves a picture of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends Harness {

    /**
     * Raised before each file name, so the pictures sort in the order taken: the third is
     * 03-guide-last.png and the seventh is 07-me.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        WelcomeActivity splash = start(WelcomeActivity.class);
        show(splash, "splash");
        // Advances the main looper's clock by 2.1 s and runs each task due by then, so work the
        // splash delayed can run before follow looks for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        IntroduceActivity guide = follow(splash, IntroduceActivity.class);
        show(guide, "guide");
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        show(guide, "guide-last");
        click(guide.findViewById(R.id.btn_start));

        final MainActivity main = follow(guide, MainActivity.class);
        waitFor("the home tab", () -> main.findViewById(R.id.ll_select) != null
                && main.findViewById(R.id.ll_select).isShown());
        indicatorsToTabWidget(main);
        show(main, "home");
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        String[] names = {"signup", "train", "me"};
        // Home (tab 0) was already shown, so i runs from 1 to 3 and names[i - 1] names each
        // picture: i = 1 gives signup and i = 3 gives me.
        for (int i = 1; i < 4; i++) {
            tabs.setCurrentTab(i);
            show(main, names[i - 1]);
        }
    }

    private void show(Activity activity, String name) throws Exception {
        // Fifty rounds of idling, each with 10 ms of real sleep, give work from other threads time
        // to post back and be run before the text and picture are taken.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + texts);
        // createBitmap throws on a zero width or height, which a view not yet laid out would give,
        // so each side is kept at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    /**
     * Robolectric's TabHost puts the tab indicators on the tab host itself; Android puts them in
     * the TabWidget at the bottom, where this moves them for the pictures.
     */
    private static void indicatorsToTabWidget(Activity activity) {
        TabHost host = (TabHost) activity.findViewById(android.R.id.tabhost);
        ViewGroup widget = (ViewGroup) activity.findViewById(android.R.id.tabs);
        // Walks back from the last child to index 1, leaving child 0 on the host, and inserts each
        // indicator at the widget's front, so indicators 1, 2, 3 keep that order. Removal comes
        // first because a view that has a parent cannot be added elsewhere. Width 0 with weight 1
        // splits the widget's width equally.
        for (int i = host.getChildCount() - 1; i > 0; i--) {
            View indicator = host.getChildAt(i);
            host.removeView(indicator);
            widget.addView(indicator, 0, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Depth first in child order; a hidden view ends its whole subtree. Line breaks become spaces
     * so each screen prints on one line.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
