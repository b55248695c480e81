/*
 * Binds the price-drop filter row, which is a checkbox, an info icon, a label and a touch area
 * under one root. inflate adds the layout straight into a parent and then binds that parent. bind
 * resolves each required child in order and throws with the resource name of the first one that is
 * missing.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class FbiPriceDropFilterBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent ViewGroup passed in and not a view
   * from the layout, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 priceDropCheckbox;

  @NonNull
  public final ImageComponentView priceDropInfoIcon;

  @NonNull
  public final TextView priceDropText;

  @NonNull
  public final LinearLayout priceDropTouchArea;

  private FbiPriceDropFilterBinding(@NonNull View rootView, @NonNull RdsCheckBoxV2 priceDropCheckbox,
      @NonNull ImageComponentView priceDropInfoIcon, @NonNull TextView priceDropText,
      @NonNull LinearLayout priceDropTouchArea) {
    this.rootView = rootView;
    this.priceDropCheckbox = priceDropCheckbox;
    this.priceDropInfoIcon = priceDropInfoIcon;
    this.priceDropText = priceDropText;
    this.priceDropTouchArea = priceDropTouchArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FbiPriceDropFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the failed ID after a break.
    int id;
    // Each lookup sets id before searching. If price_drop_text is missing, the block exits with id
    // equal to R.id.price_drop_text, and that name goes into the message.
    missingId: {
      id = R.id.price_drop_checkbox;
      RdsCheckBoxV2 priceDropCheckbox = (RdsCheckBoxV2) ViewBindings.findChildViewById(rootView, id);
      if (priceDropCheckbox == null) {
        break missingId;
      }

      id = R.id.price_drop_info_icon;
      ImageComponentView priceDropInfoIcon = (ImageComponentView) ViewBindings.findChildViewById(rootView, id);
      if (priceDropInfoIcon == null) {
        break missingId;
      }

      id = R.id.price_drop_text;
      TextView priceDropText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceDropText == null) {
        break missingId;
      }

      id = R.id.price_drop_touch_area;
      LinearLayout priceDropTouchArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceDropTouchArea == null) {
        break missingId;
      }

      return new FbiPriceDropFilterBinding(rootView, priceDropCheckbox, priceDropInfoIcon,
          priceDropText, priceDropTouchArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FbiPriceDropFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so the children are found by binding
    // parent itself.
    inflater.inflate(R.layout.fbi_price_drop_filter, parent);
    return FbiPriceDropFilterBinding.bind(parent);
  }
}
