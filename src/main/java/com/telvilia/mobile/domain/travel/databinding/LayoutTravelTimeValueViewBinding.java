/*
 * Binds layout_travel_time_value_view. bind finds the RippleLinearLayout content_layout and the
 * TextView time_text by ID, and takes the root LinearLayout itself as container. A missing child
 * ends in a NullPointerException naming its ID; the container step cannot fail, so it sets no id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;

public final class LayoutTravelTimeValueViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleLinearLayout contentLayout;

  /**
   * This is the same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView timeText;

  private LayoutTravelTimeValueViewBinding(@NonNull LinearLayout rootView,
      @NonNull RippleLinearLayout contentLayout, @NonNull LinearLayout container,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelTimeValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_travel_time_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelTimeValueViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      RippleLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast sits between the two lookups and leaves id at content_layout. That is harmless
      // because the next step overwrites id before any break can occur.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new LayoutTravelTimeValueViewBinding((LinearLayout) rootView, contentLayout, container,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
