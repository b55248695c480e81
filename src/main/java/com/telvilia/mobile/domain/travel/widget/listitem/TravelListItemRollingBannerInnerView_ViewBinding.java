/*
 * Binds the single image view of a rolling banner list item into the view's itemImage field,
 * failing at construction if the id is missing or the view is not an ImageView. Unbind nulls the
 * field and the target, so calling it twice throws.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListItemRollingBannerInnerView_ViewBinding implements Unbinder {
  private TravelListItemRollingBannerInnerView target;

  @UiThread
  public TravelListItemRollingBannerInnerView_ViewBinding(
      TravelListItemRollingBannerInnerView target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListItemRollingBannerInnerView target = this.target;
    // The null check doubles as the guard against a second unbind, since the target is cleared
    // right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
  }
}
