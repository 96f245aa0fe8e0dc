/*
 * Shows a splash layout for three seconds, then opens MainActivity once storage permission holds.
 * Without it, the activity waits for the permission result: a grant tries again, and a denial or a
 * cancelled request closes the splash. After starting MainActivity it finishes itself and shows an
 * interstitial ad.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.activity.HostActivity;
import com.TelvaNix.CreateEffectiveStories.util.PermissionManager;

public class SplashActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);


        // Waits 3000 ms before checking permission and moving on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isDestroyed exists only from API 17, so older versions skip this guard against
                // an activity closed during the delay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }
                openMainActivityIfPermitted();
            }
        }, 3000);
    }

    private void openMainActivityIfPermitted() {
        if (!PermissionManager.getInstance().checkStoragePermission(this)) {
            return;
        }


        openMainActivity();
    }


    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash, so back from MainActivity does not return to it.
        finish();


        showInterstitialAd();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openMainActivityIfPermitted();
                } else {
                    // An empty result, as from a cancelled request, is treated as a denial and
                    // closes the app's splash.
                    finish();
                }

                break;
            }
        }
    }
}
