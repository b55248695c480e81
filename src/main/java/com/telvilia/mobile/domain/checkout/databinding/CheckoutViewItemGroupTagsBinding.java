/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent: a Barrier, an
 * icon, two text views and a FlexboxLayout of tags. inflate attaches the layout's views to parent
 * and then binds against parent, so the parent is the root that getRoot returns. bind looks up the
 * five children by id in a fixed order. It either builds the binding or throws, naming the first
 * absent id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemGroupTagsBinding implements ViewBinding {
  /**
   * This is typed as plain View because the root is whatever parent was passed to inflate or
   * whatever view was given to bind; no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView richTextTagsView;

  @NonNull
  public final FlexboxLayout tagsContainer;

  @NonNull
  public final TextView title;

  private CheckoutViewItemGroupTagsBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ImageView icon, @NonNull TextView richTextTagsView,
      @NonNull FlexboxLayout tagsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.icon = icon;
    this.richTextTagsView = richTextTagsView;
    this.tagsContainer = tagsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemGroupTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the new views to parent, so bind runs on parent rather than on
    // a separate root.
    inflater.inflate(R.layout.checkout_view_item_group_tags, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemGroupTagsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the error.
    int id;
    missingId: {
      // barrier is checked first, so if it and title are both absent, the message names barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rich_text_tags_view;
      TextView richTextTagsView = ViewBindings.findChildViewById(rootView, id);
      if (richTextTagsView == null) {
        break missingId;
      }

      id = R.id.tags_container;
      FlexboxLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckoutViewItemGroupTagsBinding(rootView, barrier, icon, richTextTagsView,
          tagsContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
