/*
 * Lazy singleton of stateless UI helpers: dp-to-pixel conversion, soft keyboard control, a
 * connectivity check and the ways to get a picture. pickImage and openCamera start activities with
 * request codes 201 and 202, so the calling activity's onActivityResult must recognise those
 * codes. openCamera returns the MediaStore uri the camera writes to, and the caller must keep it
 * for the result. openImagePicker casts its activity to MainActivity to route the user's choice.
 */
package com.TelvaNix.CreateEffectiveStories.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.ui.MainActivity;

public class AppHelper {
    public static final int REQUEST_PICK_IMAGE = 201;
    public static final int REQUEST_TAKE_PHOTO = 202;

    private static AppHelper instance;

    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 120dp at density 2.625 gives 315 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public void showKeyboard(Context context, View view) {
        // Focus comes first, because showSoftInput acts on the focused view.
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    // Ads are asked for only when they can be fetched.
    public boolean shouldShowAds(Context context) {
        return isOnline(context);
    }

    public void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    // Asks the camera for a photo; returns the uri the photo is written to.
    public Uri openCamera(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Creates a MediaStore entry first so the camera has a target to write into; if insert
        // returns null, the camera receives a null EXTRA_OUTPUT.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        return uri;
    }

    // Lets the user take a picture from the gallery or the camera; MainActivity checks the permissions first.
    public void openImagePicker(final Activity activity) {
        CharSequence[] sources = {activity.getString(R.string.gallery), activity.getString(R.string.camera)};
        new AlertDialog.Builder(activity)
                .setItems(sources, new DialogInterface.OnClickListener() {
                    // Item 0 (gallery) maps to the EDIT action and any other index to CAMERA; the
                    // cast throws ClassCastException unless the activity is a MainActivity.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((MainActivity) activity).handleAction(which == 0 ? "EDIT" : "CAMERA");
                    }
                })
                .show();
    }
}
