/*
 * Wraps the views of a popup layout whose root is a LinearLayoutCompat, exposing the content
 * container and the subtitle text as typed fields. Both inflate overloads load the layout and pass
 * its root to bind. bind looks up each required child by ID and calls the private constructor only
 * after all are found, so a built binding never holds a null view.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewMultiOrderedItemsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextView subTitle;

  private CheckoutViewMultiOrderedItemsPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.content = content;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewMultiOrderedItemsPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutViewMultiOrderedItemsPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching is done by the explicit addView below; the
    // parent still supplies layout params for the root. Passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.checkout_view_multi_ordered_items_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewMultiOrderedItemsPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
      if (subTitle == null) {
        id = R.id.sub_title;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; binding a root of any other type
      // fails with ClassCastException.
      return new CheckoutViewMultiOrderedItemsPopupBinding((LinearLayoutCompat) rootView, content,
          subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
