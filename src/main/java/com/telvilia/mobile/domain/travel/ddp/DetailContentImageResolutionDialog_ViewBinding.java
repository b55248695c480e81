/*
 * Wires a DetailContentImageResolutionDialog to its title, seek bar and two level images, and
 * routes five clickable views to four handlers. The root layout and the cancel button both go to
 * onClickCancel, so a tap on either takes the same path; apply and each description area reach
 * handlers of their own. Every click view is kept in a field so unbind can detach its listener,
 * and unbind clears everything once and throws if called again.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DetailContentImageResolutionDialog_ViewBinding implements Unbinder {
  private DetailContentImageResolutionDialog target;

  /**
   * Each stored click view exists only so unbind can find it again and drop the listener that
   * captures the dialog.
   */
  private View layoutRootView;

  private View buttonCancelView;

  private View buttonApplyView;

  private View descriptionLeftView;

  private View descriptionRightView;

  @UiThread
  public DetailContentImageResolutionDialog_ViewBinding(DetailContentImageResolutionDialog target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.resolution_seek_bar, "field 'seekBar'", SeekBar.class);
    target.resolutionLevelImage = Utils.findRequiredViewAsType(source, R.id.resolution_level_image, "field 'resolutionLevelImage'", ImageView.class);
    target.velocityLevelImage = Utils.findRequiredViewAsType(source, R.id.velocity_level_image, "field 'velocityLevelImage'", ImageView.class);
    // The root layout reuses onClickCancel, so touching it acts like the cancel button; the method
    // string only names this binding in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onClickCancel'");
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickCancel'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_apply, "method 'onClickApply'");
    buttonApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApply(v);
      }
    });
    // The left area calls onClickResolution and the right calls onClickVelocity; swapping these
    // ids would swap which handler each side triggers.
    view = Utils.findRequiredView(source, R.id.description_left, "method 'onClickResolution'");
    descriptionLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResolution(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.description_right, "method 'onClickVelocity'");
    descriptionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVelocity(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailContentImageResolutionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.seekBar = null;
    target.resolutionLevelImage = null;
    target.velocityLevelImage = null;

    // Detaching each listener drops the dialog reference it captured, which nulling the dialog's
    // own fields above does not reach.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonApplyView.setOnClickListener(null);
    buttonApplyView = null;
    descriptionLeftView.setOnClickListener(null);
    descriptionLeftView = null;
    descriptionRightView.setOnClickListener(null);
    descriptionRightView = null;
  }
}
