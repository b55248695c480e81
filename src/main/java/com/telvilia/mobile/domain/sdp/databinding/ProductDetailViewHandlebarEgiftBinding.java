/*
 * Binds the e-gift handlebar layout to typed references for a checkbox, its container, two icons,
 * a text view, a tooltip with its container, and a top divider. inflate attaches the layout to a
 * caller's parent and binds that parent, so the parent is the root. bind resolves the eight
 * children in a fixed order and builds the binding only when all exist; otherwise it throws naming
 * the first missing ID.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class ProductDetailViewHandlebarEgiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 checkBoxV2;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView text;

  /**
   * The tooltip and tooltipContainer fields set this binding apart from
   * ProductDetailViewHandlebarEgiftInfoBinding, which needs the other six children with the same
   * IDs. A layout without the tooltip IDs can be bound by that class but fails here.
   */
  @NonNull
  public final TooltipV2 tooltip;

  @NonNull
  public final LinearLayout tooltipContainer;

  @NonNull
  public final View topDivider;

  /**
   * Private, so the only route to an instance is bind, after every lookup has returned a non-null
   * view.
   */
  private ProductDetailViewHandlebarEgiftBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkBoxV2, @NonNull LinearLayout checkboxContainer,
      @NonNull ImageView icon, @NonNull ImageView infoIcon, @NonNull TextView text,
      @NonNull TooltipV2 tooltip, @NonNull LinearLayout tooltipContainer,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.checkBoxV2 = checkBoxV2;
    this.checkboxContainer = checkboxContainer;
    this.icon = icon;
    this.infoIcon = infoIcon;
    this.text = text;
    this.tooltip = tooltip;
    this.tooltipContainer = tooltipContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewHandlebarEgiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation and does not stop a null argument
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached under parent rather than returned as a new root, so bind is given
    // parent itself.
    inflater.inflate(R.layout.product_detail_view_handlebar_egift, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewHandlebarEgiftBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // Lookups run in the order the fields are declared. id always holds the most recent ID tried,
    // which is the one reported if its lookup returns null.
    missingId: {
      id = R.id.check_box_v2;
      RdsCheckBoxV2 checkBoxV2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxV2 == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The two tooltip lookups come after the six IDs shared with the info binding. With only the
      // tooltip missing, id is R.id.tooltip when the block exits.
      id = R.id.tooltip;
      TooltipV2 tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tooltip_container;
      LinearLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewHandlebarEgiftBinding(rootView, checkBoxV2, checkboxContainer,
          icon, infoIcon, text, tooltip, tooltipContainer, topDivider);
    }
    // getResourceName gives the ID's readable name, so the message points to the missing layout
    // child instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
