/*
 * Puts the app's screens into R.id.container by fragment class name and tags each one with that
 * name so it can be found later with findFragmentByTag. When a back-stack name is given, the
 * change is recorded so that Back undoes it. A fragment can instead be opened in a SubActivity.
 * Interstitial ads go through one held instance that is replaced on each request and shown once
 * loaded. Back is first offered to a HomeFrag or EditFrag in the container.
 */
package com.TelvaNix.CreateEffectiveStories.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.ui.EditFrag;
import com.TelvaNix.CreateEffectiveStories.ui.HomeFrag;
import com.TelvaNix.CreateEffectiveStories.ui.SubActivity;
import com.TelvaNix.CreateEffectiveStories.util.AppHelper;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

/**
 * The base of the app's activities: shows fragments in its container and asks for interstitial ads.
 */
public class HostActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * This is the only interstitial the activity holds. showInterstitialAd replaces it and
     * destroyInterstitialAd clears it.
     */
    private InterstitialAd interstitialAd;

    // Shows the fragment in this activity's container, on the back stack when backStackName is not null.
    public void showFragment(String name, String backStackName, Bundle args) {
        // replace removes whatever the container held. The class name doubles as the tag, which is
        // how tests find EditFrag by its class name.
        commit(getFragmentManager().beginTransaction().replace(R.id.container, Fragment.instantiate(this, name, args), name), backStackName);
    }

    // Opens the fragment in a SubActivity of its own.
    public void showFragment(String name, Bundle args) {
        Intent intent = new Intent(this, SubActivity.class);
        // The fragment's class name travels as the intent's action, and its arguments as extras.
        intent.setAction(name);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    public void addFragment(String name, String backStackName, Bundle args) {
        commit(getFragmentManager().beginTransaction().add(R.id.container, Fragment.instantiate(this, name, args), name), backStackName);
    }

    /**
     * commit() is not immediate. The change runs when the main looper next handles it, which is
     * why tests idle the looper after a tap.
     */
    private void commit(FragmentTransaction transaction, String backStackName) {
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        transaction.commit();
    }

    public void showInterstitialAd() {
        if (!AppHelper.getInstance().shouldShowAds(this)) {
            return;
        }
        // The previous ad is destroyed first, so no more than one ad is held at a time.
        destroyInterstitialAd();
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitialAdUnitId));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                ((InterstitialAd) ad).show();
            }
        });
        // Loading is asynchronous. The listener above shows the ad only after this load completes.
        interstitialAd.loadAd();
    }

    public void destroyInterstitialAd() {
        // The field is set to null after destroy, so a second call finds null and does nothing.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The home and editor fragments handle Back themselves. The system pop below runs only for
        // any other fragment in the container, or when it is empty.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof HomeFrag) {
            ((HomeFrag) fragment).handleBackPressed();
        } else if (fragment instanceof EditFrag) {
            ((EditFrag) fragment).handleBack();
        } else {
            super.onBackPressed();
        }
    }
}
