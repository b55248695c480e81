/*
 * Binds the empty-search item: a ConstraintLayout root that holds a main text view and a secondary
 * one. inflate() builds the item from its layout and bind() collects its views. The root is also
 * exposed as contentLayout, and only the two text views are looked up by ID. bind() throws when a
 * text view is missing, naming the first ID not found.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.global.domain.lightspeed.R;

public final class ItemSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root without an ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  private ItemSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subTextView = subTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the item only when requested. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEmptyBinding bind(@NonNull View rootView) {
    // Only the two text-view lookups update this, because the root needs no ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The secondary text is checked first, so if both text views are missing, the message names
      // sub_text_view.
      id = R.id.sub_text_view;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and contentLayout refer to the same object.
      return new ItemSearchEmptyBinding((ConstraintLayout) rootView, contentLayout, subTextView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
