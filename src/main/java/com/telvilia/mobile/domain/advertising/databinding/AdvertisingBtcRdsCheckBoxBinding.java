/*
 * Binds the layout's RdsCheckBoxV2 under a root view and keeps the root and the checkbox together;
 * inflate places the layout directly in a required parent and binds that parent.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

import java.util.Objects;

public final class AdvertisingBtcRdsCheckBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 btcCheckBox;

  private AdvertisingBtcRdsCheckBoxBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 btcCheckBox) {
    this.rootView = rootView;
    this.btcCheckBox = btcCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingBtcRdsCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // If the checkbox is absent, the break skips construction and the NullPointerException names
    // the ID, rather than a binding being returned with a null field.
    missingId: {
      id = R.id.btc_check_box;
      RdsCheckBoxV2 btcCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (btcCheckBox == null) {
        break missingId;
      }

      return new AdvertisingBtcRdsCheckBoxBinding(rootView, btcCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdvertisingBtcRdsCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is checked first, so a null parent fails with the message "parent" before the inflater
    // runs; after inflation, the parent is passed to bind as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.advertising_btc_rds_check_box, parent);
    return bind(parent);
  }
}
