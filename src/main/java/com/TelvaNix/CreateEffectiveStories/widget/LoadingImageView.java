/*
 * Wraps an endless alpha animation in start and stop calls; the pulse repeats until stop clears
 * it.
 */
package com.TelvaNix.CreateEffectiveStories.widget;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * An ImageView that pulses while its picture loads.
 */
public class LoadingImageView extends ImageView {

    public LoadingImageView(Context context) {
        super(context);
    }

    public void start() {
        // Fades between full and 40% opacity, 600 ms each way, reversing each cycle.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

    public void stop() {
        clearAnimation();
    }
}
