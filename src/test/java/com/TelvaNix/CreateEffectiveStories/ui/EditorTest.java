/*
 * Drives the story editor through its UI on Robolectric. Each test saves a story straight into the
 * repository, opens it from the home grid, then taps, answers dialogs and permission requests, and
 * feeds back activity results. It checks what the pager shows through the page fragments' views,
 * and what the repository holds afterwards, using waitFor where saves run on database threads. It
 * covers adding templates, reloading, editing texts, gallery and camera pictures, moving and
 * removing pages, the slideshow, saving images and Back.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.StoriesCreatorApp;
import com.TelvaNix.CreateEffectiveStories.StoriesTestBase;
import com.TelvaNix.CreateEffectiveStories.adapter.StoryPagerAdapter;
import com.TelvaNix.CreateEffectiveStories.model.Book;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.model.Layer;
import com.TelvaNix.CreateEffectiveStories.model.Story;
import com.TelvaNix.CreateEffectiveStories.util.ImageLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends StoriesTestBase {
    /**
     * This is what template 5's second text block shows when its content row is null, as
     * openStoryOfTitles saves it.
     */
    private static final String SUBHEADING = "Double-tap to add subheading. Use a\nshort description to describe your story.";

    /**
     * Set by launch inside openStory.
     */
    private MainActivity main;
    private Story story;

    // Opens the first story of the home grid.
    private void openStory() {
        main = launch();
        RecyclerView grid = main.findViewById(R.id.rvStory);
        // The grid fills from a database thread, so the first card appears only some time after
        // launch.
        waitFor(() -> grid.getChildCount() > 0);
        click(grid.getChildAt(0).findViewById(R.id.cont));
        // EditFrag is found by its class name, the tag that HostActivity.showFragment gives it.
        waitFor(() -> editor() != null);
        // Lets the pager lay out its page fragments and attach their views.
        frames(main);
    }

    // A story of pages of template 5 (two text blocks), titled by the given texts in this order.
    private void openStoryOfTitles(String... titles) {
        story = saveStory("Trip");
        for (int i = 0; i < titles.length; i++) {
            // The title goes in the first row and null in the second, so the subheading keeps its
            // default. With no titles, the story has no pages at all.
            savePage(story, 5, i, new Effect(titles[i], false), new Effect(null, false));
        }
        openStory();
    }

    private EditFrag editor() {
        return (EditFrag) main.getFragmentManager().findFragmentByTag(EditFrag.class.getName());
    }

    private ViewPager pager() {
        return main.findViewById(R.id.viewPager);
    }

    // The page's views, in the editor's pager or in the slideshow's.
    private ViewGroup page(int position) {
        ViewPager full = main.findViewById(R.id.viewPagerFull);
        // During the slideshow the editor pager has no adapter, so the full-screen pager is asked
        // instead.
        StoryPagerAdapter adapter = (StoryPagerAdapter) (full.isShown() ? full : pager()).getAdapter();
        // Page fragments live in the editor's child fragment manager, under the tag their adapter
        // gave them.
        return editor().getChildFragmentManager().findFragmentByTag(adapter.getPageDescriptor(position).getFragmentTag()).getView().findViewById(R.id.flMain);
    }

    private List<String> texts(int position) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < page(position).getChildCount(); i++) {
            View child = page(position).getChildAt(i);
            // Only direct TextView children count, in layout order. For template 5 that is the
            // title, then the subheading.
            if (child instanceof TextView) texts.add(((TextView) child).getText().toString());
        }
        return texts;
    }

    // The image slot of the page: the first view of its content layer.
    private ImageView slot(int position) {
        return (ImageView) ((ViewGroup) page(position).getChildAt(0)).getChildAt(0);
    }

    private void assertArrows(int left, int right) {
        assertEquals(left, main.findViewById(R.id.ivLeft).getVisibility());
        assertEquals(right, main.findViewById(R.id.ivRight).getVisibility());
    }

    // The activity started for a result with this action, if any, past the permission requests.
    private Intent startedForResult(String action) {
        // Each call drains the queue, so an intent read here is not seen again, and non-matching
        // intents before the match are dropped.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(started.intent.getAction())) return started.intent;
        }
        return null;
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The PNG bytes of an 8 by 8 bitmap, used as picture data for files and content uris.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static List<Layer> savedPages() {
        // Returns the pages of the first listed story. Each test saves only one story.
        return stories().get(0).layers;
    }

    @Test
    public void aTappedTemplateIsSavedAsTheLastPageWithARowForEachSlotAndText() {
        story = saveStory("Trip");
        // One page with a single image row, so that row gets content id 1.
        savePage(story, 1, 0, new Effect(null, true));
        openStory();
        click(main.findViewById(R.id.ivAddPage));
        RecyclerView strip = main.findViewById(R.id.rvFrames);
        // The strip offers 55 templates.
        assertEquals(55, strip.getAdapter().getItemCount());

        // Tapping strip item 1 adds a page of template 2, and tapping item 0 then adds a third
        // page.
        click(strip.getChildAt(1).findViewById(R.id.ivLayout));
        click(strip.getChildAt(0).findViewById(R.id.ivLayout));
        waitFor(() -> pager().getAdapter().getCount() == 3);
        frames(main);
        // The pager moves to the page added last.
        assertEquals(2, pager().getCurrentItem());
        assertEquals(Arrays.asList("A SHORT TITLE", SUBHEADING), texts(1));
        Layer added = savedPages().get(1);
        assertEquals(2, added.frame.pageId);
        assertEquals(2, added.frame.layoutId);
        assertEquals(1, added.frame.pagePosition);
        // Template 2 saves three rows: an image slot with id 2, after page 1's row 1, then two
        // text rows ending at id 4.
        assertEquals(3, added.effects.size());
        assertEquals(2, added.effects.get(0).imageTextId);
        assertTrue(added.effects.get(0).isImage);
        assertEquals(4, added.effects.get(2).imageTextId);
        Layer tappedTwice = savedPages().get(2);
        assertEquals(3, tappedTwice.frame.pageId);
        // The third page's first row takes id 5, after the 4 above.
        assertEquals(5, tappedTwice.effects.get(0).imageTextId);
    }

    @Test
    public void aSavedStoryComesBackInItsSavedOrderWithItsTextsAndImages() throws Exception {
        story = saveStory("Trip");
        File photo = new File(StoriesCreatorApp.appContext.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        // The pages are saved out of order: the page for position 1 gets the lower id, yet the
        // pager must order them by position.
        savePage(story, 5, 1, new Effect("Second", false), new Effect(null, false));
        // Template 2's rows are the photo file's path for the slot, then the title, then a null
        // subheading.
        savePage(story, 2, 0, new Effect(photo.getPath(), true), new Effect("First", false), new Effect(null, false));
        openStory();

        assertEquals(2, pager().getAdapter().getCount());
        assertEquals(Arrays.asList("First", SUBHEADING), texts(0));
        assertTrue(slot(0).getDrawable() instanceof BitmapDrawable);
        pager().setCurrentItem(1, false);
        frames(main);
        assertEquals(Arrays.asList("Second", SUBHEADING), texts(1));

        // Home replaces the editor with a back-stack entry. Popping it rebuilds the editor's
        // views, which must load the same pages again.
        main.showFragment(HomeFrag.class.getName(), "home", null);
        idle(100);
        main.getFragmentManager().popBackStackImmediate();
        frames(main);
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals(Arrays.asList("Second", SUBHEADING), texts(1));
    }

    @Test
    public void anEditedTextShowsAndIsSavedAndCancelChangesNothing() {
        openStoryOfTitles((String) null);
        // Child 1 of the page is the title and child 2 is the subheading.
        TextView title = (TextView) page(0).getChildAt(1);
        click(title);
        EditText field = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The dialog opens holding the text currently shown.
        assertEquals("A SHORT TITLE", field.getText().toString());
        answerDialog("Lisbon", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("A SHORT TITLE", title.getText().toString());

        click(title);
        answerDialog("Lisbon", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Lisbon", title.getText().toString());
        // The new text is saved on a database thread, so the test waits for it.
        waitFor(() -> "Lisbon".equals(savedPages().get(0).effects.get(0).imageOrText));

        click(title);
        // An empty title stays empty. After the subheading's dialog is cancelled, reopening the
        // title still shows "" rather than the template's default.
        answerDialog("", DialogInterface.BUTTON_POSITIVE);
        click(page(0).getChildAt(2));
        answerDialog(null, DialogInterface.BUTTON_NEGATIVE);
        click(title);
        assertEquals("", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
    }

    @Test
    public void aPictureFromTheGalleryShowsInTheSlotThatAskedAndItsKeyIsSaved() {
        story = saveStory("Trip");
        savePage(story, 1, 0, new Effect(null, true));
        openStory();
        click(slot(0));
        // Item 0 of the chooser is the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = startedForResult(Intent.ACTION_PICK);

        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The resolver serves the PNG for this uri, so the app can read the picked picture.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png()));
        // Delivers the pick's result to the activity as the gallery would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle(100);
        assertTrue(slot(0).getDrawable() instanceof BitmapDrawable);
        // The uri's string is what gets saved for the slot.
        waitFor(() -> picture.toString().equals(savedPages().get(0).effects.get(0).imageOrText));
    }

    @Test
    public void theCameraAsksForCameraMicrophoneAndStorageAndStopsAtARefusal() {
        story = saveStory("Trip");
        savePage(story, 1, 0, new Effect(null, true));
        openStory();
        click(slot(0));
        // Item 1 is the camera. Its requests come one at a time: 102 first, and 103 only after 102
        // is answered.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(102, shadowOf(main).getLastRequestedPermission().requestCode);
        answer(main, true);
        assertEquals(103, shadowOf(main).getLastRequestedPermission().requestCode);
        answer(main, false);
        // A refusal ends the chain before the camera is started.
        assertNull(startedForResult(MediaStore.ACTION_IMAGE_CAPTURE));

        click(slot(0));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // A single grant is enough now, because the grant from the first try is still held by the
        // application.
        answer(main, true);
        Intent camera = startedForResult(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is told to write to this uri, so its result carries no data and the picture
        // is read from the uri.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png()));
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle(100);
        assertTrue(slot(0).getDrawable() instanceof BitmapDrawable);
        waitFor(() -> photo.toString().equals(savedPages().get(0).effects.get(0).imageOrText));
    }

    @Test
    public void arrowsSwapThePageWithItsNeighbourAndShowOnlyWhereOneExists() {
        // Three pages. The first page has no left neighbour, so its left arrow is gone.
        openStoryOfTitles("A", "B", "C");
        assertArrows(View.GONE, View.VISIBLE);
        // Right swaps A with B, and the pager follows A to position 1.
        click(main.findViewById(R.id.ivRight));
        frames(main);
        assertEquals(1, pager().getCurrentItem());
        assertEquals("A", texts(1).get(0));
        assertArrows(View.VISIBLE, View.VISIBLE);
        // savedPages still lists A first, so the swap shows as A's row holding position 1 and B's
        // holding 0.
        waitFor(() -> savedPages().get(0).frame.pagePosition == 1 && savedPages().get(1).frame.pagePosition == 0);

        click(main.findViewById(R.id.ivRight));
        frames(main);
        // A moves again, to the last position, where only the left arrow shows.
        assertEquals("A", texts(2).get(0));
        assertArrows(View.VISIBLE, View.GONE);
        click(main.findViewById(R.id.ivLeft));
        frames(main);
        assertEquals("A", texts(1).get(0));
    }

    @Test
    public void removePageDeletesTheCurrentPageEvenAfterASwap() {
        openStoryOfTitles("A", "B");
        click(main.findViewById(R.id.ivRight));
        frames(main);
        // After the swap A is current at position 1, so A is the page that must go.
        click(main.findViewById(R.id.ivRemovePage));
        // button1 is the dialog's positive button.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        frames(main);
        assertEquals(1, pager().getAdapter().getCount());
        assertEquals("B", texts(0).get(0));
        assertArrows(View.GONE, View.GONE);
        waitFor(() -> savedPages().size() == 1);
        assertEquals("B", savedPages().get(0).effects.get(0).imageOrText);
        // Two pages of two rows each made four rows. The removed page's two rows went with it.
        assertEquals(2, onDisk(() -> dao().loadAllImageOrTexts().size()).intValue());
    }

    @Test
    public void theSlideshowPlaysFullScreenAndBackReturnsToTheSamePage() {
        openStoryOfTitles("A", "B");
        pager().setCurrentItem(1, false);
        frames(main);
        // The slideshow starts while the editor is on page 1.
        click(main.findViewById(R.id.ivSlideShow));
        frames(main);
        ViewPager full = main.findViewById(R.id.viewPagerFull);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(2, full.getAdapter().getCount());
        // The editor pager's adapter is taken away while the slideshow runs.
        assertNull(pager().getAdapter());
        assertEquals("A", texts(0).get(0));

        // Back ends the slideshow instead of leaving the editor.
        main.onBackPressed();
        frames(main);
        assertEquals(View.GONE, full.getVisibility());
        // The editor returns to the page it was on before the slideshow.
        assertEquals(1, pager().getCurrentItem());
        assertEquals("B", texts(1).get(0));
    }

    @Test
    public void savingAPageWritesItAsAJpegInThePicturesFolderAndTheGallery() throws Exception {
        openStoryOfTitles("A", "B");
        click(main.findViewById(R.id.ivSave));
        // button2 saves only the current page, while button1, in a later test, saves the whole
        // story.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button2));
        File[] saved = new File(ImageLoader.getInstance().getImageDir(main)).listFiles();
        assertEquals(1, saved.length);
        byte[] start = new byte[2];
        try (java.io.FileInputStream in = new java.io.FileInputStream(saved[0])) {
            in.read(start);
        }
        // FF D8 is the JPEG start-of-image marker, so the file holds JPEG data.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, start);
        // The file is handed to the media scanner, so the gallery can list it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("The page is saved", ((TextView) message.findViewById(android.R.id.title)).getText().toString());
    }

    @Test
    public void savingAPageOfAStoryWithoutPagesSavesNothing() {
        openStoryOfTitles();
        click(main.findViewById(R.id.ivSave));
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button2));
        // list() returns null because the pictures folder was never created.
        assertNull(new File(ImageLoader.getInstance().getImageDir(main)).list());
    }

    @Test
    public void savingTheStoryWritesEveryPageThenSaysSo() {
        openStoryOfTitles("A", "B", "C");
        click(main.findViewById(R.id.ivSave));
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The same dialog first shows progress, then, once saving ends, the result as its title.
        assertEquals(View.VISIBLE, progress.findViewById(android.R.id.progress).getVisibility());
        // frames lets the save run and post its end.
        frames(main);
        assertEquals(3, new File(ImageLoader.getInstance().getImageDir(main)).listFiles().length);
        assertEquals(View.GONE, progress.findViewById(android.R.id.progress).getVisibility());
        assertEquals("The story is saved", ((TextView) progress.findViewById(android.R.id.title)).getText().toString());
    }

    @Test
    public void backClosesTheTemplateStripThenReturnsHome() {
        openStoryOfTitles("A");
        View addPage = main.findViewById(R.id.ivAddPage);
        click(addPage);
        frames(main);
        // The open strip shows as the add button turned 45 degrees.
        assertEquals(45f, addPage.getRotation(), 0f);
        // The first Back only closes the strip, through EditFrag.handleBack, and the editor stays.
        main.onBackPressed();
        frames(main);
        assertEquals(0f, addPage.getRotation(), 0f);
        assertTrue(editor().isVisible());

        // The second Back returns to the home grid.
        main.onBackPressed();
        idle(100);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof HomeFrag);
    }
}
