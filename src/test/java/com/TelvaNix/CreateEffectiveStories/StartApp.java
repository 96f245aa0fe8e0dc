package com.TelvaNix.CreateEffectiveStories;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TelvaNix.CreateEffectiveStories.ui.MainActivity;

import org.junit.Test;

import java.io.FileOutputStream;

/**
 * The app's start on its host, Robolectric, as a phone's launcher starts it. Not a test: the README's start
 * command runs it. SplashActivity comes from the launcher intent, storage is allowed when it is asked, the
 * splash's 3 s run out and the MainActivity it starts is brought up; then it prints what the home screen
 * shows and saves a screenshot to target/home.png.
 */
public class StartApp extends StoriesTestBase {

    @Test
    public void start() throws Exception {
        MainActivity home = launch();
        View root = home.getWindow().getDecorView();
        System.out.println("splash finished: " + splash.isFinishing() + "; showing " + home.getClass().getSimpleName());
        print(root, "");

        // The window must already be laid out: createBitmap throws on a width or height of zero.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target directory must exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    private void print(View view, String indent) {
        // Views without an id print no "#name".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only non-visible views are marked, as gone or invisible.
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of the tree is indented two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
