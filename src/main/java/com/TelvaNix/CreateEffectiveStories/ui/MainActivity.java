/*
 * Hosts the app's fragments, starting with HomeFrag, under a hidden toolbar and a banner that
 * HomeFrag switches through setAdVisible. handleAction starts the gallery or camera only after the
 * permissions it needs pass, and it stores the action in pendingAction so
 * onRequestPermissionsResult can run it again after a grant. Pictures that come back in
 * onActivityResult go to the EditFrag in R.id.container. Temporary files are cleared at start and
 * when the activity finishes, and only while storage permission is held.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.activity.HostActivity;
import com.TelvaNix.CreateEffectiveStories.util.AppHelper;
import com.TelvaNix.CreateEffectiveStories.util.BitmapHelper;
import com.TelvaNix.CreateEffectiveStories.util.PermissionManager;
import com.facebook.ads.AdSize;

import java.io.File;

public class MainActivity extends HostActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.banner_container)
    LinearLayout adContainer;
    private BitmapHelper tempFiles;

    /**
     * The last action asked for; it is replayed when a permission request comes back granted.
     */
    private String pendingAction;


    private com.facebook.ads.AdView adView;

    private AppHelper uiHelper;


    /**
     * Deletes each entry directly inside the temp folder, then the folder itself; nothing happens
     * without storage permission.
     */
    private void clearTempFiles() {
        if (!PermissionManager.getInstance().checkStoragePermission(this)) {
            return;
        }

        try {
            File tempDir = tempFiles.getTempDir();
            if (tempDir.exists()) {
                if (tempDir.isDirectory()) {
                    File[] files = tempDir.listFiles();
                    for (File file : files) {
                        file.delete();
                    }
                }
                tempDir.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set when the camera is opened; a photo result is read from this Uri rather than from the
     * returned intent.
     */
    private Uri cameraUri;

    public void handleAction(String action) {
        if (action == null) {
            return;
        }

        // Stored before the checks, so a grant arriving later in onRequestPermissionsResult can
        // rerun it.
        pendingAction = action;

        if (action.equals("EDIT")) {
            if (PermissionManager.getInstance().checkStoragePermission(this)) {
                uiHelper.pickImage(this);
            }
        } else if (action.equals("CAMERA")) {
            // Camera, audio and storage permission are checked in that order, and openCamera runs
            // only when all three pass.
            if (PermissionManager.getInstance().checkCameraPermission(this)) {
                if (PermissionManager.getInstance().checkAudioPermission(this)) {
                    if (PermissionManager.getInstance().checkStoragePermission(this)) {
                        cameraUri = uiHelper.openCamera(this);
                    }
                }
            }
        } else if (action.equals("ACTION_GALLERY_CREATIONS")) {
            PermissionManager.getInstance().checkStoragePermission(this);
        }
    }

    public void setAdVisible(boolean visible) {
        // Visible only when the caller asks for it and ads are enabled; e.g. visible true with
        // shouldShowAds false gives GONE. This switches the ad view, not its container.
        adView.setVisibility(((visible) && AppHelper.getInstance().shouldShowAds(this)) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new com.c.a.a.a_2.b(this, getPackageName()).countLaunch().setLaunchesBeforeAsking(3).setFeedbackEmail(getString(R.string.emailSupport)).showIfDue();

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().hide();

        uiHelper = AppHelper.getInstance();

        tempFiles = BitmapHelper.getInstance();


        adView = new com.facebook.ads.AdView(this, getString(R.string.adUnitId), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
        // The container follows shouldShowAds once, at creation.
        adContainer.setVisibility(AppHelper.getInstance().shouldShowAds(this) ? View.VISIBLE : View.GONE);

        showFragment(HomeFrag.class.getName(), null, null);


        // Removes leftovers from an earlier session.
        clearTempFiles();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        destroyInterstitialAd();
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Clears files only when the activity is closing, not on every pause.
        if (isFinishing()) {
            clearTempFiles();
        }
    }

    // A picture picked from the gallery or taken by the camera goes to the editor's current page.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // For REQUEST_TAKE_PHOTO the Uri comes from cameraUri; for any other request it is
        // data.getData(), or null when no intent came back.
        Uri uri = requestCode == AppHelper.REQUEST_TAKE_PHOTO ? cameraUri : data != null ? data.getData() : null;
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        // The picture is used only when the fragment in the container is an EditFrag and a Uri was
        // found.
        if (uri != null && fragment instanceof EditFrag) {
            ((EditFrag) fragment).replaceStickerImage(uri.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every handled code does the same thing on a grant: it replays pendingAction. A denial or
        // an empty result does nothing.
        switch (requestCode) {
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    handleAction(pendingAction);
                }

                return;
            }
            case 102:
            case 103: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    handleAction(pendingAction);
                }
            }
        }
    }

}
