/*
 * Binds the item_subscribe_selected_option_view layout, a RelativeLayout root with one title
 * TextView, to typed fields. inflate inflates the layout unattached, adds it to the parent only
 * when asked, then passes it to bind. bind finds the subscription_option_title child and either
 * builds the binding or throws a NullPointerException carrying the missing view's resource name.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class ItemSubscribeSelectedOptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subscriptionOptionTitle;

  private ItemSubscribeSelectedOptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subscriptionOptionTitle) {
    this.rootView = rootView;
    this.subscriptionOptionTitle = subscriptionOptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeSelectedOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_subscribe_selected_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeSelectedOptionViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required child view is missing.
    int id;
    missingId: {
      id = R.id.subscription_option_title;
      TextView subscriptionOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOptionTitle == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemSubscribeSelectedOptionViewBinding((RelativeLayout) rootView,
          subscriptionOptionTitle);
    }
    // Reached only when subscription_option_title is absent, so id holds that ID and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
