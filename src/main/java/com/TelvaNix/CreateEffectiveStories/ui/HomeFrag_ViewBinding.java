/*
 * Binds HomeFrag's views from its inflated layout: it fills rvStory, ivSelect and adContainer, and
 * sends taps on ivSelect, ivAddStory and ivPrivacyPolicy to HomeFrag.onClick. It keeps its own
 * references to the three clickable views so unbind can remove their listeners.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CreateEffectiveStories.R;

public class HomeFrag_ViewBinding implements Unbinder {
    private HomeFrag target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View ivSelect;
    private View ivAddStory;
    private View ivPrivacyPolicy;

    public HomeFrag_ViewBinding(final HomeFrag target, View view) {
        this.target = target;
        target.rvStory = Utils.findRequiredViewAsType(view, R.id.rvStory, "field 'rvStory'", RecyclerView.class);
        // ivSelect is both a bound field and a click source, so it is looked up once and then cast
        // for the field.
        View selectView = Utils.findRequiredView(view, R.id.ivSelect, "field 'ivSelect' and method 'onClick'");
        target.ivSelect = Utils.castView(selectView, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        this.ivSelect = selectView;
        // DebouncingOnClickListener drops taps that follow each other too quickly, so a double tap
        // runs onClick once.
        this.ivSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.adContainer = Utils.findRequiredViewAsType(view, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
        this.ivAddStory = Utils.findRequiredView(view, R.id.ivAddStory, "method 'onClick'");
        this.ivAddStory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.ivPrivacyPolicy = Utils.findRequiredView(view, R.id.ivPrivacyPolicy, "method 'onClick'");
        this.ivPrivacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFrag target = this.target;
        // Unbinding is allowed once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so it holds no views after unbind.
        target.rvStory = null;
        target.ivSelect = null;
        target.adContainer = null;

        ivSelect.setOnClickListener(null);
        ivSelect = null;
        ivAddStory.setOnClickListener(null);
        ivAddStory = null;
        ivPrivacyPolicy.setOnClickListener(null);
        ivPrivacyPolicy = null;
    }
}
