// Stand-in for the over-scroll decor helper, under the name the project calls it by (the library is not
// served here): it gives the view the framework's own over-scroll effect.
package a.a.a.a.a;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class g {

    /** setUpOverScroll(recyclerView, orientation) */
    public static void a(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /** setUpOverScroll(viewPager) */
    public static void a(ViewPager viewPager) {
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
