// Stand-in for the over-scroll decor helper (the served version is built on androidx, not on the support
// library's RecyclerView and ViewPager): it gives the view the framework's own over-scroll effect.
package me.everything.android.ui.overscroll;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    /**
     * The orientation is ignored. The library's helper adds bounce-back scrolling instead.
     */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public static void setUpOverScroll(ViewPager viewPager) {
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
