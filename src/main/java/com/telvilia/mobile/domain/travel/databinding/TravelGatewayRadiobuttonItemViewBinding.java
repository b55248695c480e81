/*
 * Binds the radio button item layout, a LinearLayout with a RadioButton and a TravelTextView
 * label, to typed fields. inflate creates the tree from the layout resource and then calls bind.
 * bind resolves both children by id in order, radio first, and builds the binding. bind may also
 * wrap a tree inflated elsewhere.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelGatewayRadiobuttonItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton itemRadio;

  @NonNull
  public final TravelTextView itemText;

  private TravelGatewayRadiobuttonItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton itemRadio, @NonNull TravelTextView itemText) {
    this.rootView = rootView;
    this.itemRadio = itemRadio;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayRadiobuttonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call that follows rather than by the inflater, so
    // the root is added only after inflation and before bind runs.
    View root = inflater.inflate(R.layout.travel_gateway_radiobutton_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayRadiobuttonItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides the error. If both children are missing, id still holds item_radio when
    // the block is left, so only that one is reported.
    missingId: {
      id = R.id.item_radio;
      RadioButton itemRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemRadio == null) {
        break missingId;
      }

      id = R.id.item_text;
      TravelTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // shows as ClassCastException rather than the missing-view message.
      return new TravelGatewayRadiobuttonItemViewBinding((LinearLayout) rootView, itemRadio,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
