/*
 * Binds the tab categories layout, whose root is a LinearLayout, to a binding with a single
 * container field. inflate creates the tree from the layout resource and passes it to bind. bind
 * looks up no children, so it only checks for null and casts the root.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.R;

public final class TravelGatewayTabCategoriesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private TravelGatewayTabCategoriesViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayTabCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_gateway_tab_categories_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayTabCategoriesViewBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root gets its own NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are the same LinearLayout. A root of another type throws
    // ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new TravelGatewayTabCategoriesViewBinding((LinearLayout) rootView, container);
  }
}
