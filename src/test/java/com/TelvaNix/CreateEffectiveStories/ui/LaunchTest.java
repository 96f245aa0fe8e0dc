/*
 * Robolectric tests of the app's start: the splash screen, the storage permission request, the
 * rating prompt, clearing of the temporary folder, and the interstitial ad held by HostActivity.
 * The interstitial helper reads HostActivity's private interstitialAd field by reflection, so
 * tests can see whether an ad object is held or has been released.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.StoriesCreatorApp;
import com.TelvaNix.CreateEffectiveStories.StoriesTestBase;
import com.TelvaNix.CreateEffectiveStories.activity.HostActivity;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.util.BitmapHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends StoriesTestBase {

    private static Object interstitial(HostActivity activity) throws Exception {
        Field field = HostActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void theSplashAsksForStorageAfterThreeSecondsThenOpensTheHomeScreen() throws Exception {
        MainActivity main = launch();
        // The first child of the splash's content view is the title, which shows the app's name.
        TextView title = (TextView) ((ViewGroup) shadowOf(splash).getContentView()).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        assertTrue(splash.isFinishing());
        assertNotNull(interstitial(splash));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof HomeFrag);
    }

    @Test
    public void aRefusedStoragePermissionClosesTheApp() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 2900 ms no permission has been requested; 100 ms more reaches 3 s, when the
        // request with code 101 appears.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(101, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Refusing finishes the splash, and the first recorded intent is the permission request
        // itself rather than a next screen.
        answer(splash, false);
        assertTrue(splash.isFinishing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void fromTheThirdLaunchTheAppAsksForARatingOrFeedback() {
        // Two launches show no prompt; the third reaches the launch count at which the rating
        // dialog is shown.
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainActivity main = launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The neutral button is Feedback and starts a mail intent addressed to the feedback
        // address.
        click(prompt.getButton(DialogInterface.BUTTON_NEUTRAL));
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
    }

    @Test
    public void theTemporaryFolderIsClearedWhenTheAppStartsAndWhenItFinishes() throws Exception {
        File temp = BitmapHelper.getInstance().getTempDir();
        // A leftover file is planted so that its removal shows the folder was cleared on launch,
        // and again on finish and destroy below.
        temp.mkdirs();
        new File(temp, "left.jpg").createNewFile();
        MainActivity main = launch();
        assertFalse(temp.exists());

        temp.mkdirs();
        new File(temp, "left.jpg").createNewFile();
        main.finish();
        mainController.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    @Test
    public void anInterstitialIsAskedForAfterSaving() throws Exception {
        // One saved story with a page gives the home grid a single cell to open into the editor.
        savePage(saveStory("Trip"), 5, 0, new Effect(null, false), new Effect(null, false));
        MainActivity main = launch();
        ViewGroup grid = main.findViewById(R.id.rvStory);
        waitFor(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0).findViewById(R.id.cont));
        frames(main);
        assertNull(interstitial(main));
        click(main.findViewById(R.id.ivSave));
        // Answering the save dialog with button2 must leave an interstitial held, and destroying
        // the activity must release it.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button2));
        assertNotNull(interstitial(main));
        mainController.pause().stop().destroy();
        assertNull(interstitial(main));
    }
}
