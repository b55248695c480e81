/*
 * Binds an already inflated ConstraintLayout tree that contains an expand_kps ImageView and a
 * properties TextView, exposing both as typed fields. No inflate method exists, so callers inflate
 * the view themselves and pass it to bind. bind looks the two ids up in order and throws with the
 * name of the first one not found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class CommonViewKpsCompactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandKps;

  @NonNull
  public final TextView properties;

  private CommonViewKpsCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandKps, @NonNull TextView properties) {
    this.rootView = rootView;
    this.expandKps = expandKps;
    this.properties = properties;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewKpsCompactBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // expand_kps is checked first, so when both ids are absent the message names expand_kps.
    missingId: {
      id = R.id.expand_kps;
      ImageView expandKps = rootView.findViewById(id);
      if (expandKps == null) {
        break missingId;
      }

      id = R.id.properties;
      TextView properties = rootView.findViewById(id);
      if (properties == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CommonViewKpsCompactBinding((ConstraintLayout) rootView, expandKps, properties);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
