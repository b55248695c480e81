/*
 * Binds an ad marker row: an ad title text and an ad icon inside a LinearLayout root. Only bind is
 * offered, so the caller supplies an already inflated view.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;

public final class AdvertisingCommonViewAdMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView iconAd;

  private AdvertisingCommonViewAdMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adTitle, @NonNull ImageView iconAd) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.iconAd = iconAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingCommonViewAdMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked before the icon; if both are missing, only adTitle's ID appears in
      // the exception.
      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.iconAd;
      ImageView iconAd = ViewBindings.findChildViewById(rootView, id);
      if (iconAd == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here, after both lookups have passed.
      return new AdvertisingCommonViewAdMarkerBinding((LinearLayout) rootView, adTitle, iconAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
