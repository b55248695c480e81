/*
 * Fills the view fields of a VfpBannerView from a layout and clears them again, using
 * ButterKnife's Unbinder contract. The constructor looks up each required child of the source view
 * by resource id, and unbind() nulls the same fields. Call unbind() only once per binding.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public class VfpBannerView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled; it is set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private VfpBannerView target;

  @UiThread
  public VfpBannerView_ViewBinding(VfpBannerView target, View source) {
    this.target = target;

    // Required lookups fail if the id is absent; the typed form also checks the view's class, and
    // the quoted field name labels the error message.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", RoundedImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.vfpBanner = Utils.findRequiredView(source, R.id.vfp_banner, "field 'vfpBanner'");
    target.arrowView = Utils.findRequiredView(source, R.id.arrow, "field 'arrowView'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VfpBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.description = null;
    target.title = null;
    target.condition = null;
    target.vfpBanner = null;
    target.arrowView = null;
    target.content = null;
  }
}
