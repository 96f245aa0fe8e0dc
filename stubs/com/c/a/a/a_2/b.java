// Stand-in for the rating-prompt library, under the name the project calls it by (it is not served here):
// it counts the app's launches and, once they reach the count set, asks the user to rate the app on its
// store page or to mail feedback to the address set. Rating or mailing ends the asking.
package com.c.a.a.a_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class b {
    private static final String LAUNCHES = "launches", DONE = "done";

    private final Activity activity;
    private final String packageName;
    private final SharedPreferences preferences;
    private int launchesBeforeAsking;
    private String email;

    public b(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
        preferences = activity.getSharedPreferences("rate_app", Activity.MODE_PRIVATE);
    }

    public b countLaunch() {
        preferences.edit().putInt(LAUNCHES, preferences.getInt(LAUNCHES, 0) + 1).apply();
        return this;
    }

    public b setLaunchesBeforeAsking(int launches) {
        launchesBeforeAsking = launches;
        return this;
    }

    public b setFeedbackEmail(String email) {
        this.email = email;
        return this;
    }

    public void showIfDue() {
        if (preferences.getBoolean(DONE, false) || preferences.getInt(LAUNCHES, 0) < launchesBeforeAsking) return;
        new AlertDialog.Builder(activity)
                .setTitle("Enjoying the app?")
                .setMessage("Please rate it, or tell us what would make it better.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .setNeutralButton("Feedback", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    private void open(Intent intent) {
        preferences.edit().putBoolean(DONE, true).apply();
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store or mail app on this device
        }
    }
}
