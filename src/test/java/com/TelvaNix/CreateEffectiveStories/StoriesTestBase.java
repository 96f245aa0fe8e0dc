/*
 * Base class of the Robolectric tests. launch brings the app up from its launcher intent through
 * the splash to MainActivity, and the static helpers then act as the user and wait. Work the app
 * posts runs only when a helper idles the main looper, while database work runs on other threads.
 * The helpers therefore alternate looper runs with short real sleeps until a result or condition
 * appears. Repository answers arrive through ResultCallback and are awaited with a time limit, and
 * after each test the repository's database is closed and its singleton cleared.
 */
package com.TelvaNix.CreateEffectiveStories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.TelvaNix.CreateEffectiveStories.database.StoryDao;
import com.TelvaNix.CreateEffectiveStories.database.StoryRepository;
import com.TelvaNix.CreateEffectiveStories.model.Book;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.model.Layer;
import com.TelvaNix.CreateEffectiveStories.model.Page2;
import com.TelvaNix.CreateEffectiveStories.model.Story;
import com.TelvaNix.CreateEffectiveStories.util.ResultCallback;
import com.TelvaNix.CreateEffectiveStories.ui.MainActivity;
import com.TelvaNix.CreateEffectiveStories.ui.SplashActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does, from the launcher: taps, dialog buttons, the main looper run, and waits for
 * the database threads. Each test gets a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class StoriesTestBase {
    /**
     * Kept so tests can check the splash's state after launch.
     */
    protected SplashActivity splash;
    protected ActivityController<MainActivity> mainController;

    // The launcher starts SplashActivity; the user allows storage when asked; the splash opens MainActivity.
    protected MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(StoriesCreatorApp.appContext, SplashActivity.class);
        // setup() takes the activity through create, start and resume.
        splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Moves the looper's clock forward 3 s so the splash's delayed work runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The storage request is answered only if the splash actually made one.
        if (shadowOf(splash).getLastRequestedPermission() != null) answer(splash, true);
        // MainActivity is built from the very intent the splash started, so it receives whatever
        // the splash put in it.
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Gives the home screen's first database load time to come back.
        idle(200);
        return mainController.get();
    }

    // The user answers the last permission request.
    protected static void answer(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting at the application level lets later permission checks see the grant.
        if (allow) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    protected static void click(View view) {
        view.performClick();
        // Runs what the click posted, such as fragment commits and dialog shows.
        ShadowLooper.idleMainLooper();
    }

    // Types into the latest dialog's text field and presses its button.
    protected static void answerDialog(String text, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(dialog).getView();
        // null leaves the field as it is, so a dialog can be answered without typing.
        if (text != null) field.setText(text);
        click(dialog.getButton(button));
    }

    // Runs the main looper, letting the database threads work, for about the given time.
    protected static void idle(long millis) {
        // Works in steps of 10 ms. For example, idle(200) makes 20 looper runs, each followed by a
        // 10 ms sleep, then one final run.
        for (long waited = 0; waited < millis; waited += 10) {
            ShadowLooper.idleMainLooper();
            sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Makes at most 500 tries 10 ms apart, about 5 s in all, and runs the looper before each
        // check.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            sleep(10);
        }
        fail("timed out");
    }

    // Robolectric draws no frames by itself: two frames a second apart let animations and smooth scrolls end.
    protected static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 2; i++) {
            // Each round advances the looper's clock one second, then draws the whole window into
            // the bitmap.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            decor.draw(new Canvas(frame));
        }
        ShadowLooper.idleMainLooper();
    }

    // Calls the repository as the screens do and waits for its answer.
    protected static Object await(Consumer<ResultCallback> call) {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // The callback completes the future on whatever thread the repository answers from.
        call.accept(result::complete);
        try {
            // A timeout or failure becomes an AssertionError, so the test fails rather than hangs.
            return result.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected static List<Book> stories() {
        // The unchecked cast relies on getAllStories answering with a list of Book.
        return (List<Book>) await(callback -> StoryRepository.getInstance().getAllStories(callback));
    }

    protected static Story saveStory(String name) {
        // The returned Story is the one the repository passes back, and its storyId is what later
        // pages are saved under.
        return (Story) await(callback -> StoryRepository.getInstance().insertStory(new Story(name), callback));
    }

    // Saves a page of the template with the given index, with one content row for each value.
    protected static Layer savePage(Story story, int layoutId, int position, Effect... contents) {
        // The page row takes the story's id, the template number and the page position. The
        // contents keep the order of the arguments.
        Layer layer = new Layer(new Page2(story.storyId, layoutId, position), Arrays.asList(contents));
        return (Layer) await(callback -> StoryRepository.getInstance().insertPageWithImages(layer, callback));
    }

    // Runs a query off the main thread, as Room requires.
    protected static <T> T onDisk(Callable<T> query) {
        // Starts a new thread for each call. The 5 s limit keeps a stuck query from hanging the
        // test.
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        try {
            return task.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static StoryDao dao() {
        return StoryRepository.getInstance().storyDao;
    }

    private static void sleep(long millis) {
        try {
            // An interrupt during the sleep turns into a test failure.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void closeDatabase() throws Exception {
        // Lets writes still running from the test finish before the database closes.
        idle(100);
        // The singleton and its database are private, so they are reached by reflection.
        Field field = StoryRepository.class.getDeclaredField("instance");
        field.setAccessible(true);
        StoryRepository repository = (StoryRepository) field.get(null);
        if (repository != null) {
            Field database = StoryRepository.class.getDeclaredField("database");
            database.setAccessible(true);
            ((android.arch.persistence.room.RoomDatabase) database.get(repository)).close();
            // Clearing the singleton keeps the next test from reaching this closed database
            // through the old instance.
            field.set(null, null);
        }
    }
}
