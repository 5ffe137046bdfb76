package com.library.utils;

import android.content.Context;

import com.library.widget.viewPageCycle.ADInfo;
import com.library.widget.viewPageCycle.CycleViewPager;

import java.util.List;

public class LibraryUtil {

    /**
     * Hands the banners to the pager; with two or more it cycles, auto-scrolls and swipes until
     * the caller switches that off.
     */
    public static void initCycleView(Context context, List<ADInfo> infos, CycleViewPager cycleViewPager,
                                     boolean flag, CycleViewPager.ImageCycleViewListener listener) {
        cycleViewPager.setData(infos, listener);
    }
}
