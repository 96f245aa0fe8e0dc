/*
 * Connects EditFrag's layout to the fragment by finding required views by id and storing them in
 * the fragment's fields. Clicks on seven views are routed to EditFrag.onClick through debouncing
 * listeners. unbind clears those fields and listeners and refuses a second call.
 */
package com.TelvaNix.CreateEffectiveStories.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CreateEffectiveStories.R;

public class EditFrag_ViewBinding implements Unbinder {
  private EditFrag target;

  /**
   * Every clickable view is kept here so unbind can remove its listener, even those the fragment
   * holds no field for.
   */
  private View viewAddPage;

  private View viewLeft;

  private View viewRight;

  private View viewRemovePage;

  private View viewSave;

  private View viewSlideShow;

  private View viewBack;

  public EditFrag_ViewBinding(final EditFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the given field or method, if the id is absent from the
    // layout.
    target.pageCont = Utils.findRequiredView(source, R.id.pageCont, "field 'pageCont'");
    view = Utils.findRequiredView(source, R.id.ivAddPage, "field 'ivAddPage' and method 'onClick'");
    // castView checks that the view is an ImageView before it is stored in the fragment.
    target.ivAddPage = Utils.castView(view, R.id.ivAddPage, "field 'ivAddPage'", ImageView.class);
    viewAddPage = view;
    // A debouncing listener ignores clicks until the previous one has been handed off, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFrames = Utils.findRequiredViewAsType(source, R.id.rvFrames, "field 'rvFrames'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPagerFull = Utils.findRequiredViewAsType(source, R.id.viewPagerFull, "field 'viewPagerFull'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Remove, slideshow, save and back only need the click route, so no fragment field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.ivRemovePage, "method 'onClick'");
    viewRemovePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSlideShow, "method 'onClick'");
    viewSlideShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSave, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditFrag target = this.target;
    // target is nulled just below, so a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageCont = null;
    target.ivAddPage = null;
    target.rvFrames = null;
    target.viewPager = null;
    target.viewPagerFull = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Removing the listeners stops a late click from reaching a fragment whose fields are already
    // null.
    viewAddPage.setOnClickListener(null);
    viewAddPage = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewRemovePage.setOnClickListener(null);
    viewRemovePage = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSlideShow.setOnClickListener(null);
    viewSlideShow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
