/*
 * Connects StoryPageFrag to its inflated layout: the constructor finds the required flMain frame
 * by id and stores it, and unbind clears that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CreateEffectiveStories.R;

public class StoryPageFrag_ViewBinding implements Unbinder {
    private StoryPageFrag target;

    public StoryPageFrag_ViewBinding(StoryPageFrag target, View source) {
        this.target = target;

        target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        StoryPageFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flMain = null;
    }
}
