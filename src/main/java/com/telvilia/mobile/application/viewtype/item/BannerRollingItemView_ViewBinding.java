/*
 * Assigns BannerRollingItemView's bound fields and arrow click handlers from views found in a
 * source view, and undoes all of it in unbind. unbind clears the target reference and may be
 * called only once per binding.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;
import com.telvilia.mobile.design.pagination.PageIndicator;

public class BannerRollingItemView_ViewBinding implements Unbinder {
  private BannerRollingItemView target;

  private View leftArrowView;

  private View rightArrowView;

  public BannerRollingItemView_ViewBinding(final BannerRollingItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in the error message.
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.banner_pager_indicator, "field 'pageIndicator'", PageIndicator.class);
    target.pagerNavigator = Utils.findRequiredViewAsType(source, R.id.pager_navigator, "field 'pagerNavigator'", RelativeLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", ViewGroup.class);
    // Each arrow view is stored on the target and also here, so unbind can detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.left_arrow_layout, "field 'leftArrowLayout' and method 'movePageToLeftAndResetTiming'");
    target.leftArrowLayout = Utils.castView(view, R.id.left_arrow_layout, "field 'leftArrowLayout'", ViewGroup.class);
    leftArrowView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so
    // rapid taps do not fire several page moves at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.movePageToLeftAndResetTiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow_layout, "field 'rightArrowLayout' and method 'movePageToRightAndResetTiming'");
    target.rightArrowLayout = Utils.castView(view, R.id.right_arrow_layout, "field 'rightArrowLayout'", ViewGroup.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.movePageToRightAndResetTiming();
      }
    });
  }

  @Override
  public void unbind() {
    BannerRollingItemView target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageIndicator = null;
    target.pagerNavigator = null;
    target.bannerLayout = null;
    target.leftArrowLayout = null;
    target.rightArrowLayout = null;

    // Removing the listeners stops the arrow views from holding a reference to the target.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
  }
}
