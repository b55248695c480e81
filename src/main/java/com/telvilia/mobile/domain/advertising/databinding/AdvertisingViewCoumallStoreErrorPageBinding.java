/*
 * Inflates and binds an error-page layout whose root is a LinearLayout containing a TextButton
 * with id tv_refresh. inflate creates the tree unattached, adds it to the parent on request and
 * delegates to bind. bind exposes the button as refreshButton alongside the cast root.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class AdvertisingViewCoumallStoreErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButton refreshButton;

  private AdvertisingViewCoumallStoreErrorPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextButton refreshButton) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingViewCoumallStoreErrorPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, so bind searches under it rather
    // than under the parent.
    View root = inflater.inflate(R.layout.advertising_view_coumall_store_error_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingViewCoumallStoreErrorPageBinding bind(@NonNull View rootView) {
    // id tracks the view being resolved so a missing one can be reported by name.
    int id;
    missingId: {
      // The view with id tv_refresh is exposed under the field name refreshButton, so the field
      // name and the resource id differ.
      id = R.id.tv_refresh;
      TextButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after the lookup succeeds, so a wrong root type
      // fails here.
      return new AdvertisingViewCoumallStoreErrorPageBinding((LinearLayout) rootView, refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
