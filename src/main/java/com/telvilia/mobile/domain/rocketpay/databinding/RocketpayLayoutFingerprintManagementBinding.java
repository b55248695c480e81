/*
 * View binding for the fingerprint management layout: it holds the LinearLayout root plus the
 * container, label and switch inside it. It is built either by inflating the layout or by looking
 * the three views up in an existing hierarchy. inflate always ends in bind, so the lookup and its
 * missing-view check run on both paths.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.rocketpay.R;

public final class RocketpayLayoutFingerprintManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fingerprintContainer;

  @NonNull
  public final TextView fingerprintTextview;

  @NonNull
  public final SwitchCompat fingerprintToggle;

  private RocketpayLayoutFingerprintManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fingerprintContainer, @NonNull TextView fingerprintTextview,
      @NonNull SwitchCompat fingerprintToggle) {
    this.rootView = rootView;
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprintTextview = fingerprintTextview;
    this.fingerprintToggle = fingerprintToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketpayLayoutFingerprintManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rocketpay_layout_fingerprint_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketpayLayoutFingerprintManagementBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that comes back null records its id and breaks out. The first
    // missing view, in the order container, text view, toggle, is the one named in the exception.
    // Reaching the return skips the throw below.
    missingId: {
      RelativeLayout fingerprintContainer = rootView.findViewById(R.id.fingerprint_container);
      if (fingerprintContainer == null) {
        id = R.id.fingerprint_container;
        break missingId;
      }

      TextView fingerprintTextview = rootView.findViewById(R.id.fingerprint_textview);
      if (fingerprintTextview == null) {
        id = R.id.fingerprint_textview;
        break missingId;
      }

      SwitchCompat fingerprintToggle = rootView.findViewById(R.id.fingerprint_toggle);
      if (fingerprintToggle == null) {
        id = R.id.fingerprint_toggle;
        break missingId;
      }

      // The root itself is cast, so bind needs a LinearLayout root or the cast throws
      // ClassCastException.
      return new RocketpayLayoutFingerprintManagementBinding((LinearLayout) rootView,
          fingerprintContainer, fingerprintTextview, fingerprintToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
