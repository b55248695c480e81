/*
 * Binds the select button layout to typed fields; it is rooted at a RippleRelativeLayout and holds
 * a TextView button, an inner RippleRelativeLayout and a ContainerButton. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves the three children by id in a
 * fixed order and throws NullPointerException naming the first one missing. Unlike several sibling
 * bindings, buttonSelectLayout is looked up as a child rather than taken from the root.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleRelativeLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class TravelGatewaySelectButtonViewBinding implements ViewBinding {
  @NonNull
  private final RippleRelativeLayout rootView;

  @NonNull
  public final TextView buttonSelect;

  /**
   * Comes from a findChildViewById lookup of button_select_layout under the root, not from the
   * root itself. The layout must contain a view with that id, or bind throws.
   */
  @NonNull
  public final RippleRelativeLayout buttonSelectLayout;

  @NonNull
  public final ContainerButton buttonSelectV2;

  private TravelGatewaySelectButtonViewBinding(@NonNull RippleRelativeLayout rootView,
      @NonNull TextView buttonSelect, @NonNull RippleRelativeLayout buttonSelectLayout,
      @NonNull ContainerButton buttonSelectV2) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.buttonSelectLayout = buttonSelectLayout;
    this.buttonSelectV2 = buttonSelectV2;
  }

  @Override
  @NonNull
  public RippleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewaySelectButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_gateway_select_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewaySelectButtonViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_select;
      TextView buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.button_select_layout;
      RippleRelativeLayout buttonSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectLayout == null) {
        break missingId;
      }

      id = R.id.button_select_v2;
      ContainerButton buttonSelectV2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectV2 == null) {
        break missingId;
      }

      // The root is cast to RippleRelativeLayout only here, after all three lookups succeed. Any
      // other root type throws ClassCastException at this point.
      return new TravelGatewaySelectButtonViewBinding((RippleRelativeLayout) rootView, buttonSelect,
          buttonSelectLayout, buttonSelectV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
