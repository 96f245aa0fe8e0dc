/*
 * Hosts a single fragment chosen by the launching intent, whose action string is the fragment
 * class name; addFragment gets it along with the intent's extras. A 50 dp banner ad is added to
 * banner_container and requested at once. The container is shown only when online and when the
 * hosted fragment is not WebviewFrag, and the ad view is destroyed with the activity.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.activity.HostActivity;
import com.TelvaNix.CreateEffectiveStories.util.AppHelper;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class SubActivity extends HostActivity {

    private String action;

    private AdView adView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.banner_container)
    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The toolbar becomes the action bar with an up arrow but starts hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();

        action = getIntent().getAction();
        Bundle extras = getIntent().getExtras();

        adView = new AdView(this, getString(R.string.adUnitId), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // The action must be non-null, because equals is called on it.
        adContainer.setVisibility(AppHelper.getInstance().isOnline(this) && !action.equals(WebviewFrag.class.getName()) ? View.VISIBLE : View.GONE);
        addFragment(action, null, extras);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Returning true keeps the options menu displayed.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        return true;
    }
}
