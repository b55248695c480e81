/*
 * Binds travel_basic_text_field to a background View, a currency TextView and an input EditText
 * under a LinearLayout root. inflate produces a detached tree, optionally attaches it, and passes
 * it to bind. bind requires all three IDs and throws NullPointerException naming the first missing
 * one.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelBasicTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final EditText inputEditText;

  private TravelBasicTextFieldBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull TextView currencyText, @NonNull EditText inputEditText) {
    this.rootView = rootView;
    this.background = background;
    this.currencyText = currencyText;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelBasicTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_basic_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelBasicTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: background, currency_text, input_edit_text. If currency_text is
    // absent the block stops there and input_edit_text is never searched.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      return new TravelBasicTextFieldBinding((LinearLayout) rootView, background, currencyText,
          inputEditText);
    }
    // Reached only by a break, so id always holds a real ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
