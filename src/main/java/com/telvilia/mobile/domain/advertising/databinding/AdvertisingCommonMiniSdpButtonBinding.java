/*
 * Binds a single label TextView in a button layout; inflate places the layout directly into a
 * required parent, which becomes the root that bind searches.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;

import java.util.Objects;

public final class AdvertisingCommonMiniSdpButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  private AdvertisingCommonMiniSdpButtonBinding(@NonNull View rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingCommonMiniSdpButtonBinding bind(@NonNull View rootView) {
    int id;
    // A missing label breaks out of the block and ends in a NullPointerException naming the
    // label's resource; a binding with a null label is never returned.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new AdvertisingCommonMiniSdpButtonBinding(rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdvertisingCommonMiniSdpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the layout has no other place to attach.
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because the parent is non-null, so getRoot later returns that parent.
    inflater.inflate(R.layout.advertising_common_mini_sdp_button, parent);
    return bind(parent);
  }
}
