/*
 * Backs a ViewPager whose pages are fragments. instantiateItem and destroyItem queue adds and
 * removes on one shared transaction, and finishUpdate commits it at once at the end of each pager
 * update. The PageDescriptor list is the caller's own and is changed in place by addPage, movePage
 * and removePage. Each of these is followed by notifyDataSetChanged, and with POSITION_NONE the
 * pager then rebuilds every page.
 */
package com.TelvaNix.CreateEffectiveStories.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.TelvaNix.CreateEffectiveStories.model.Page;
import com.TelvaNix.CreateEffectiveStories.model.Page2;
import com.TelvaNix.CreateEffectiveStories.model.Scene;
import com.TelvaNix.CreateEffectiveStories.ui.StoryPageFrag;
import com.commonsware.cwac.pager.PageDescriptor;

import java.util.List;

/**
 * The pages of a story: each is shown by a StoryPageFrag, added through the given FragmentManager
 * and tagged with its Scene's getFragmentTag().
 */
public class StoryPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<PageDescriptor> scenes;
    /**
     * This transaction is open between the pager's item calls and finishUpdate, and null
     * otherwise.
     */
    private FragmentTransaction transaction;
    /**
     * The counter is never reset, so each addPage call on this adapter gets a new number in its
     * tag: page0, page1 and so on.
     */
    private int nextTag;

    public StoryPagerAdapter(FragmentManager fragmentManager, List<PageDescriptor> scenes) {
        this.fragmentManager = fragmentManager;
        this.scenes = scenes;
    }

    public void addPage(Page page, Page2 frame) {
        scenes.add(new Scene("page" + nextTag++, null, page, frame));
        notifyDataSetChanged();
    }

    public void movePage(int from, int to) {
        // to indexes the list after the removal. For example, moving 0 to 2 in [A, B, C] first
        // gives [B, C], then [B, C, A].
        scenes.add(to, scenes.remove(from));
        notifyDataSetChanged();
    }

    public void removePage(int position) {
        scenes.remove(position);
        notifyDataSetChanged();
    }

    public PageDescriptor getPageDescriptor(int position) {
        return scenes.get(position);
    }

    @Override
    public int getCount() {
        return scenes.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Every entry must be a Scene, or this cast fails.
        Scene scene = (Scene) scenes.get(position);
        // A new fragment is made on each call. Nothing is reused from an earlier instantiateItem
        // for the same scene.
        Fragment fragment = StoryPageFrag.newInstance(scene.page);
        transaction.add(container.getId(), fragment, scene.getFragmentTag());
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // The transaction is committed now rather than later, so the fragments' views exist
            // when the pager next calls isViewFromObject. Allowing state loss lets the commit run
            // after the activity has saved its state.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    // Pages are rebuilt when the list changes, each at its scene's new position.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
