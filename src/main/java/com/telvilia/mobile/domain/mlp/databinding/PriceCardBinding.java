/*
 * Binds a price card layout, rooted at a LinearLayout, holding a header row, header and price text
 * views and an RdsRadioButtonV2. inflate builds the tree detached, adds it to parent only when
 * asked and passes the inflated root to bind. bind resolves the four views in order and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class PriceCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  private PriceCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull TextView headerTextView, @NonNull TextView priceTextView,
      @NonNull RdsRadioButtonV2 radioButton) {
    this.rootView = rootView;
    this.header = header;
    this.headerTextView = headerTextView;
    this.priceTextView = priceTextView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while still returning the
    // card's own root for bind. A null parent combined with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.price_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // This id is written in camelCase, radioButton, unlike the snake_case ids around it, so a
      // search for radio_button will not find it.
      id = R.id.radioButton;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since other types fail the cast with ClassCastException
      // after all four lookups succeed.
      return new PriceCardBinding((LinearLayout) rootView, header, headerTextView, priceTextView,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
