/*
 * Publishes the application context in a static field during onCreate; BitmapHelper reads it, and
 * it stays null before then.
 */
package com.TelvaNix.CreateEffectiveStories;

import android.app.Application;
import android.content.Context;

public class StoriesCreatorApp extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
