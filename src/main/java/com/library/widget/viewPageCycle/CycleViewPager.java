/*
 * Banner carousel fragment. setData needs the view made in onCreateView; it builds the dots and
 * calls refresh, which installs a new adapter, jumps to the start page and restarts the timed
 * runnable. Cycling fakes an endless pager with a very large page count and maps each page back to
 * a banner as position modulo the banner count. The page-change listener keeps the dots in step,
 * and the handler posts a page turn every WHEEL_TIME milliseconds.
 */
package com.library.widget.viewPageCycle;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: one page per ADInfo image, a dot indicator, endless cycling, auto-scroll
 * ("wheel") and clicks reported to the ImageCycleViewListener.
 */
public class CycleViewPager extends Fragment {

    private static final int WHEEL_TIME = 4000;

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    private ImageCycleViewListener listener;
    private boolean isCycle = true;
    private boolean isWheel = true;
    private boolean isScrollable = true;
    private CycleViewPagerHandler handler;

    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int position, View imageView);
    }

    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable stops rescheduling itself once auto-scroll or cycling is off, or when
            // there is one banner or none. setWheel(true) alone does not restart it; refresh does.
            if (isWheel && isCycle && infos.size() > 1 && viewPager != null) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, WHEEL_TIME);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cycle_viewpager, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
        handler = new CycleViewPagerHandler(getActivity());
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the pager cannot be swiped while scrolling
                // is off.
                return !isScrollable;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the pager's page back to the dot of its banner.
                setIndicator(position % infos.size());
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops the pending page turn so it cannot fire after the fragment is gone.
            handler.removeCallbacks(wheelRunnable);
        }
        super.onDestroy();
    }

    public void setData(List<ADInfo> list, ImageCycleViewListener listener) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        this.infos = new ArrayList<ADInfo>(list);
        this.listener = listener;
        indicatorLayout.removeAllViews();
        // A dot size of 8 dp in pixels. At density 2 this is 16 px, with 8 px of margin on each
        // side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        // Dots are only created for two or more banners, so a single banner shows none.
        for (int i = 0; i < infos.size() && infos.size() > 1; i++) {
            View dot = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicatorLayout.addView(dot, params);
        }
        refresh();
    }

    private void refresh() {
        viewPager.setAdapter(new ViewPagerAdapter());
        int start = 0;
        if (isCycle && infos.size() > 1) {
            // Starting at a multiple of the count makes start modulo count equal 0, which matches
            // setIndicator(0), and leaves room to swipe back. For example, 3 banners give 6000
            // pages and the pager opens on page 3000.
            start = infos.size() * 1000;
        }
        viewPager.setCurrentItem(start, false);
        setIndicator(0);
        // Removed first, so repeated refreshes never leave two runnables queued.
        handler.removeCallbacks(wheelRunnable);
        if (isWheel) {
            handler.postDelayed(wheelRunnable, WHEEL_TIME);
        }
    }

    private void setIndicator(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i).setBackgroundResource(
                    i == selected ? R.color.white : R.color.indicator_normal);
        }
    }

    /**
     * Moves the dots to the bottom centre. The cast requires the indicator's parent to be a
     * FrameLayout.
     */
    public void setIndicatorCenter() {
        ((FrameLayout.LayoutParams) indicatorLayout.getLayoutParams()).gravity =
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        indicatorLayout.requestLayout();
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
        // Rebuilds the adapter because the page count depends on the cycle flag.
        refresh();
    }

    public void setWheel(boolean wheel) {
        isWheel = wheel;
        if (!wheel) {
            handler.removeCallbacks(wheelRunnable);
        }
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (isCycle && infos.size() > 1) {
                return infos.size() * 2000;
            }
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page shows the banner at position modulo the count. A click reports that banner
            // index, not the pager position.
            final int index = position % infos.size();
            final ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(infos.get(index).getUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(infos.get(index), index, imageView);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are rebuilt in instantiateItem, so removed views are not kept.
            container.removeView((View) object);
        }
    }
}
