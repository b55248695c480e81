/*
 * Binds the travel_gateway_chip_view layout: inflate creates it and delegates to bind. bind
 * resolves the chip text and the delete-icon layout by id and throws, naming the first one not
 * found.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelGatewayChipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView; bind reuses the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView chipText;

  @NonNull
  public final RelativeLayout deleteIconLayout;

  private TravelGatewayChipViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView chipText,
      @NonNull RelativeLayout deleteIconLayout) {
    this.rootView = rootView;
    this.container = container;
    this.chipText = chipText;
    this.deleteIconLayout = deleteIconLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params come from parent while the view stays detached; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_gateway_chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayChipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.chip_text;
      TextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      id = R.id.delete_icon_layout;
      RelativeLayout deleteIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconLayout == null) {
        break missingId;
      }

      return new TravelGatewayChipViewBinding((LinearLayout) rootView, container, chipText,
          deleteIconLayout);
    }
    // id holds R.id.chip_text or R.id.delete_icon_layout, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
