/*
 * Binds a price card list layout with a FrameLayout header slot and a LinearLayout that holds the
 * widgets, both under a LinearLayout root. inflate creates the tree detached, adds it to the
 * parent only when asked, and hands its root to bind. bind throws a NullPointerException naming
 * the first of the two ids it cannot find.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class PriceCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout widgetsContainer;

  private PriceCardListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull LinearLayout widgetsContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.widgetsContainer = widgetsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent cannot be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.price_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.widgets_container;
      LinearLayout widgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetsContainer == null) {
        break missingId;
      }

      return new PriceCardListBinding((LinearLayout) rootView, headerContainer, widgetsContainer);
    }
    // This is reached only after a break, so id still holds the id whose lookup returned null. For
    // example, it holds widgets_container when the header was found but the widgets container was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
