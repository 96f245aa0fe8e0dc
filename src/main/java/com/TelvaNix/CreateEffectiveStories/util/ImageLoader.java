package com.TelvaNix.CreateEffectiveStories.util;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.TelvaNix.CreateEffectiveStories.R;

import java.io.File;

public class ImageLoader {
    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    // The app's folder in the pictures directory, where saved pages go.
    public String getImageDir(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name)).getPath();
    }

    // The user's name, as kept in the app's preferences; null when unknown.
    public String getUserName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userName", null);
    }
}
