/*
 * Checks how TextBlock.bind fills a TextView at scale 0.5. It covers which text is chosen (a date
 * pattern, the stored user name or an override) and where the view is placed and how it is
 * aligned.
 */
package com.TelvaNix.CreateEffectiveStories.model;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.TextView;

import com.TelvaNix.CreateEffectiveStories.StoriesCreatorApp;
import com.TelvaNix.CreateEffectiveStories.StoriesTestBase;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class TextBlockTest extends StoriesTestBase {
    private final Context context = StoriesCreatorApp.appContext;
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh block and the
     * fields one test sets do not carry over.
     */
    private final TextBlock block = new TextBlock(40f, 100f, 1000f, 200f, 3, 80, "fonts/Dosis-Medium.ttf",
            false, false, "#000000", "A SHORT TITLE", 1);

    private TextView bind() {
        TextView view = new TextView(context);
        block.bind(view, context.getResources(), 0.5f, null);
        return view;
    }

    @Test
    public void aDynamicKeyShowsTheDateInItsPattern() {
        block.dynamicKey = "yyyy";
        // The pattern yyyy formats today's date as its year.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), bind().getText().toString());
    }

    @Test
    public void useUserNameShowsTheUsersNameOnceItIsKnown() {
        block.useUserName = true;
        assertEquals("A SHORT TITLE", bind().getText().toString());
        // This is the same preference key that ImageLoader.getUserName reads. commit() writes it
        // before the next bind runs.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userName", "Ann").commit();
        assertEquals("Ann", bind().getText().toString());
        // An override takes precedence over the user name.
        block.overrideText = "Saved";
        assertEquals("Saved", bind().getText().toString());
    }

    @Test
    public void theBlockIsPlacedAndAlignedAtTheGivenScale() {
        TextView view = bind();
        // The expected 20 and 500 are half of the block's 40 and 1000.
        assertEquals(20f, view.getX(), 0f);
        assertEquals(500, view.getLayoutParams().width);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, view.getGravity());
        // Gravity 1 gave right alignment centred vertically, and 2 gives full centring.
        block.gravity = 2;
        assertEquals(Gravity.CENTER, bind().getGravity());
    }
}
