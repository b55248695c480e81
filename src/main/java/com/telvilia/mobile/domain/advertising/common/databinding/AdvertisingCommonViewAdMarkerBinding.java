/*
 * Binds an ad marker view, a LinearLayout root holding an ad title text and an ad icon image, to
 * typed fields. Only bind is provided, so the caller supplies a view tree that already exists.
 * bind finds both children by id and throws a NullPointerException naming the first missing one.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.common.R;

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
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Lookup order is adTitle then iconAd, so if both are missing the message names adTitle.
    missingId: {
      id = R.id.adTitle;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.iconAd;
      ImageView iconAd = rootView.findViewById(id);
      if (iconAd == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdvertisingCommonViewAdMarkerBinding((LinearLayout) rootView, adTitle, iconAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
