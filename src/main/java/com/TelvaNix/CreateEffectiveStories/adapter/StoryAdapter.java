/*
 * Shows Book items in a RecyclerView, each row a name label with edit and delete icons. All three
 * views share one outside click listener, and each carries its Book as its tag. The listener tells
 * the action apart by which view was clicked and the item by the tag. Edit mode is a public flag
 * read only during binding.
 */
package com.TelvaNix.CreateEffectiveStories.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TelvaNix.CreateEffectiveStories.R;
import com.TelvaNix.CreateEffectiveStories.model.Book;

import java.util.List;

/**
 * The stories on the home screen: each shows its name; in edit mode it can be renamed or deleted.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {
    /**
     * Public and replaceable; getItemCount treats null as empty, while onBindViewHolder reads it
     * by position.
     */
    public List<Book> items;
    /**
     * Changing this shows on screen only once rows are rebound, e.g. after notifyDataSetChanged.
     */
    public boolean editMode;
    private final LayoutInflater inflater;
    private final View.OnClickListener listener;

    public StoryAdapter(Context context, List<Book> items, View.OnClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Book book = items.get(position);
        // The label is book.cover.storyName, so every bound Book needs a cover.
        holder.cont.setText(book.cover.storyName);
        holder.cont.setTag(book);
        holder.ivEdit.setTag(book);
        holder.ivDelete.setTag(book);
        holder.ivEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.ivDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView cont;
        ImageView ivEdit, ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            cont = itemView.findViewById(R.id.cont);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            cont.setOnClickListener(listener);
            ivEdit.setOnClickListener(listener);
            ivDelete.setOnClickListener(listener);
        }
    }
}
