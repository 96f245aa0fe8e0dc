/*
 * Binds a list of Page objects to image tiles in a RecyclerView. Each bound tile stores its Page
 * as the view tag and draws it through Page.loadInto, with a 120dp size limit converted to pixels
 * once in the constructor. The click listener is set once per holder and reads the tag at click
 * time. A recycled tile therefore reports the Page bound to it last, not the one it was created
 * for.
 */
package com.TelvaNix.CreateEffectiveStories.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.model.Page;
import com.TelvaNix.CreateEffectiveStories.util.AppHelper;
import com.TelvaNix.CreateEffectiveStories.util.ResultCallback;

import java.util.List;

/**
 * The strip of page templates in the editor; a tap hands the template's Page to the callback.
 */
public class LayoutDefAdapter extends RecyclerView.Adapter<LayoutDefAdapter.ViewHolder> {
    private final Context context;
    private final List<Page> pages;
    private final ResultCallback callback;
    /**
     * Pixel limit passed to Page.loadInto, fixed at construction from 120dp, e.g. 240 px at
     * density 2.0.
     */
    private final int limitSize;

    public LayoutDefAdapter(Context context, List<Page> pages, ResultCallback callback) {
        this.context = context;
        this.pages = pages;
        this.callback = callback;
        limitSize = AppHelper.getInstance().dpToPx(context, 120f);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_def, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Page page = pages.get(position);
        // Rebinding overwrites this tag, which is what lets the listener made once in ViewHolder
        // report the current item.
        holder.ivLayout.setTag(page);
        page.loadInto(holder.ivLayout, context, limitSize);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ivLayout = itemView.findViewById(R.id.ivLayout);
            ivLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag arrives as a plain Object, so the receiver must cast it back to
                    // Page.
                    callback.onResult(v.getTag());
                }
            });
        }
    }
}
