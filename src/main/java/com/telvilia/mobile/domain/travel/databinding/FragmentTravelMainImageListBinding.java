/*
 * Binds the travel main image list layout. bind requires a close image view and a list view under
 * a RelativeLayout root and returns them as typed fields, throwing a NullPointerException that
 * names the first missing id. inflate creates the layout, optionally attaches it, and then calls
 * bind.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class FragmentTravelMainImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ListView imageListView;

  private FragmentTravelMainImageListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull ListView imageListView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageListView = imageListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelMainImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only sets layout parameters; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travel_main_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelMainImageListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // close_button is checked before image_list_view, so when both are missing, close_button is
      // the one reported.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_list_view;
      ListView imageListView = ViewBindings.findChildViewById(rootView, id);
      if (imageListView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentTravelMainImageListBinding((RelativeLayout) rootView, closeButton,
          imageListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
