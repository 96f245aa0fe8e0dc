/*
 * Robolectric tests of MainActivity's home screen. Each test seeds stories through the base
 * class's helpers, opens the activity, and waits until the grid shows the expected number of
 * cells. It then drives the screen with clicks and dialog answers and checks both the views and
 * what the store holds afterwards. openHome sets the main and grid fields that item, name and
 * shows read, so it must run before any of them. Checks on stored data are polled with waitFor
 * rather than read once.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.StoriesTestBase;
import com.TelvaNix.CreateEffectiveStories.database.StoryRepository;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.model.Story;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends StoriesTestBase {
    private MainActivity main;
    private RecyclerView grid;

    /**
     * Waits for an adapter and exactly this many laid-out children, so callers pass the count of
     * cells they expect; with 0 it waits only for the adapter to be set.
     */
    private void openHome(int stories) {
        main = launch();
        grid = main.findViewById(R.id.rvStory);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == stories);
    }

    /**
     * Finds a view by id inside the cell laid out at this child index; an index past the last
     * child gives a null child, and the lookup then throws NullPointerException.
     */
    private View item(int position, int id) {
        return grid.getChildAt(position).findViewById(id);
    }

    private String name(int position) {
        return ((TextView) item(position, R.id.cont)).getText().toString();
    }

    /**
     * Compares by constant state because two loads of one drawable resource give distinct Drawable
     * objects that share a constant state, so equals on the drawables themselves would fail.
     */
    private boolean shows(ImageView view, int drawableId) {
        return view.getDrawable().getConstantState().equals(main.getDrawable(drawableId).getConstantState());
    }

    @Test
    public void theSavedStoriesShowByNameInTwoColumns() {
        saveStory("Lisbon");
        saveStory("Porto");
        // Stories saved in this order appear in this order, one per cell, across two columns.
        openHome(2);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Lisbon", name(0));
        assertEquals("Porto", name(1));
    }

    @Test
    public void aNamedNewStoryIsSavedAfterTheLargestIdAndOpensInTheEditor() {
        saveStory("Lisbon");
        saveStory("Porto");
        // Deleting the first story leaves one row, so an id counted from the rows would be 2,
        // whereas the expected 3 follows the largest id still stored.
        Story first = stories().get(0).cover;
        await(callback -> StoryRepository.getInstance().deleteStory(first, callback));
        openHome(1);
        click(main.findViewById(R.id.ivAddStory));
        // The padded name checks trimming: "  Faro " must be stored as "Faro".
        answerDialog("  Faro ", DialogInterface.BUTTON_POSITIVE);
        // The store is read only once the editor fragment has replaced the home screen in the
        // container.
        waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof EditFrag);
        Story saved = stories().get(1).cover;
        assertEquals("Faro", saved.storyName);
        assertEquals(3, saved.storyId);
    }

    @Test
    public void aBlankNameIsRefusedWithAToastAndSavesNothing() {
        openHome(0);
        click(main.findViewById(R.id.ivAddStory));
        answerDialog("   ", DialogInterface.BUTTON_POSITIVE);
        idle(100);
        assertEquals("story name can not be blank", ShadowToast.getTextOfLatestToast());
        assertTrue(stories().isEmpty());
        // The home fragment is still in the container, so a refused name opens no editor.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof HomeFrag);
    }

    @Test
    public void aRenamedStoryShowsAndSavesItsNewName() {
        saveStory("Lisbon");
        openHome(1);
        click(main.findViewById(R.id.ivAddStory));
        answerDialog(null, DialogInterface.BUTTON_NEGATIVE);
        click(main.findViewById(R.id.ivSelect));
        click(item(0, R.id.ivEdit));
        // The rename dialog's view is the EditText, prefilled with the story's current name.
        EditText field = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("Lisbon", field.getText().toString());
        answerDialog("Lisboa", DialogInterface.BUTTON_POSITIVE);
        // The cell shows the new name at once, while the stored name is polled because it reaches
        // the store later.
        assertEquals("Lisboa", name(0));
        waitFor(() -> "Lisboa".equals(stories().get(0).cover.storyName));
    }

    @Test
    public void deletingAStoryTakesItsPagesAndContentsWhileCancelKeepsIt() {
        Story story = saveStory("Lisbon");
        // The story gets a page with three effects, so the delete has page and content rows to
        // take with it.
        savePage(story, 2, 0, new Effect("key", true), new Effect("Title", false), new Effect(null, false));
        openHome(1);
        click(main.findViewById(R.id.ivSelect));
        click(item(0, R.id.ivDelete));
        // button2 is the cancel button of the confirmation dialog: it closes the dialog and the
        // story stays in the grid.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, grid.getAdapter().getItemCount());

        click(item(0, R.id.ivDelete));
        // button1 confirms, removing the cell at once and the story, its pages and their image or
        // text rows from the store.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals(0, grid.getAdapter().getItemCount());
        waitFor(() -> stories().isEmpty());
        assertTrue(onDisk(() -> dao().loadAllPages()).isEmpty());
        assertTrue(onDisk(() -> dao().loadAllImageOrTexts()).isEmpty());
    }

    @Test
    public void selectTogglesEditModeAndBackLeavesItThenClosesTheApp() {
        saveStory("Lisbon");
        openHome(1);
        ImageView select = main.findViewById(R.id.ivSelect);
        assertTrue(shows(select, R.mipmap.select));
        assertEquals(View.GONE, item(0, R.id.ivEdit).getVisibility());
        click(select);
        idle(50);
        assertTrue(shows(select, R.mipmap.done));
        assertEquals(View.VISIBLE, item(0, R.id.ivEdit).getVisibility());
        assertEquals(View.VISIBLE, item(0, R.id.ivDelete).getVisibility());

        // The first back press in edit mode only leaves edit mode and restores the select icon;
        // the second, outside edit mode, finishes the activity.
        main.onBackPressed();
        idle(50);
        assertTrue(shows(select, R.mipmap.select));
        assertEquals(View.GONE, item(0, R.id.ivDelete).getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePrivacyPolicyLoadsInASubActivityWithoutABannerOrSaysItIsOffline() {
        openHome(0);
        click(main.findViewById(R.id.ivPrivacyPolicy));
        // The policy opens in a SubActivity whose intent action names the fragment class to show.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewFrag.class.getName(), intent.getAction());
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        assertEquals("https://example.com/privacy-policy", shadowOf((WebView) sub.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, sub.findViewById(R.id.tvNoInternet).getVisibility());
        assertEquals(View.GONE, sub.findViewById(R.id.banner_container).getVisibility());

        // With no active network, the same intent shows the offline text and loads no URL.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        sub = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, sub.findViewById(R.id.tvNoInternet).getVisibility());
        assertNull(shadowOf((WebView) sub.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void bannersShowOnlyOnlineAndTheirAdsAreDestroyedWithTheirScreens() throws Exception {
        openHome(0);
        LinearLayout banner = (LinearLayout) main.findViewById(R.id.container).findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdView ad = (AdView) banner.getChildAt(0);
        mainController.destroy();
        // The AdView's destroyed flag is private, so it is read by reflection; destroying the
        // activity must have set it.
        java.lang.reflect.Field destroyed = AdView.class.getDeclaredField("destroyed");
        destroyed.setAccessible(true);
        assertTrue((Boolean) destroyed.get(ad));

        // Offline, a freshly opened home screen hides its banner container.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openHome(0);
        assertEquals(View.GONE, main.findViewById(R.id.container).findViewById(R.id.banner_container).getVisibility());
    }
}
