/*
 * Binds a layout holding two ImageViews, an authenticity badge and a brand logo, to typed fields.
 * inflate puts the layout straight into a caller-supplied parent and hands that parent to bind.
 * bind looks up each view by id and either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewBrandAuthenticityDetailInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView authenticityBadge;

  @NonNull
  public final ImageView brandLogo;

  private ViewBrandAuthenticityDetailInfoBinding(@NonNull View rootView,
      @NonNull ImageView authenticityBadge, @NonNull ImageView brandLogo) {
    this.rootView = rootView;
    this.authenticityBadge = authenticityBadge;
    this.brandLogo = brandLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandAuthenticityDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because bind below uses the parent as its root and the
    // two-argument inflate would attach nothing without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_brand_authenticity_detail_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBrandAuthenticityDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authenticity_badge;
      ImageView authenticityBadge = ViewBindings.findChildViewById(rootView, id);
      if (authenticityBadge == null) {
        break missingId;
      }

      id = R.id.brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      return new ViewBrandAuthenticityDetailInfoBinding(rootView, authenticityBadge, brandLogo);
    }
    // id still holds the id whose lookup failed, so the message names it; for example, an absent
    // brand_logo gives a message ending in its resource name, in package:id/brand_logo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
