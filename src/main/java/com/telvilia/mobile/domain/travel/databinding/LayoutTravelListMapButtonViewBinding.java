/*
 * Binds the list map button layout, giving typed access to an icon, a text and the root container.
 * inflate creates the tree and delegates to bind, which requires both child ids and throws naming
 * the first missing one; the container field is the root cast to LinearLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class LayoutTravelListMapButtonViewBinding implements ViewBinding {
  /**
   * Root view, exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapIcon;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView mapText;

  private LayoutTravelListMapButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mapIcon, @NonNull LinearLayout container, @NonNull TextView mapText) {
    this.rootView = rootView;
    this.mapIcon = mapIcon;
    this.container = container;
    this.mapText = mapText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutTravelListMapButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travel_list_map_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is written before each lookup, so after a break it names the missing view; map_icon is
   * checked before map_text.
   */
  @NonNull
  public static LayoutTravelListMapButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_icon;
      ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      // The root cast happens before map_text is looked up, so a non-LinearLayout root throws
      // ClassCastException even if map_text is missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.map_text;
      TextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      return new LayoutTravelListMapButtonViewBinding((LinearLayout) rootView, mapIcon, container,
          mapText);
    }
    // Reached only through a break; the message carries the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
