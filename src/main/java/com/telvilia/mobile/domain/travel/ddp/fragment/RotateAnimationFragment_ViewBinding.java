/*
 * Binds a RotateAnimationFragment to its layout. The constructor stores the rotate animation view,
 * close button, guide container and guide image in the fragment's fields and routes close-button
 * taps to clickClose. The button is also kept in the binding, so unbind can remove its click
 * listener before clearing the fragment's fields. A second unbind throws.
 */
package com.telvilia.mobile.domain.travel.ddp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.RotateAnimationView;

public class RotateAnimationFragment_ViewBinding implements Unbinder {
  private RotateAnimationFragment target;

  /**
   * Held apart from the fragment's rotateCloseBtn field, which unbind nulls before detaching the
   * listener.
   */
  private View closeButtonView;

  @UiThread
  public RotateAnimationFragment_ViewBinding(final RotateAnimationFragment target, View source) {
    this.target = target;

    View view;
    target.rotateAnimationView = Utils.findRequiredViewAsType(source, R.id.rotate_animation_view, "field 'rotateAnimationView'", RotateAnimationView.class);
    view = Utils.findRequiredView(source, R.id.rotate_close_btn, "field 'rotateCloseBtn' and method 'clickClose'");
    target.rotateCloseBtn = view;
    closeButtonView = view;
    // Taps pass through the debouncing listener, which filters rapid repeats, before clickClose
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.rotateGuide = Utils.findRequiredView(source, R.id.rotate_guide, "field 'rotateGuide'");
    target.rotateGuideImage = Utils.findRequiredView(source, R.id.rotate_guide_image, "field 'rotateGuideImage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RotateAnimationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotateAnimationView = null;
    target.rotateCloseBtn = null;
    target.rotateGuide = null;
    target.rotateGuideImage = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
