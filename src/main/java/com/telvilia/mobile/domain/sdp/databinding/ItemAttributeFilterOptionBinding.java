/*
 * Binds a ConstraintLayout row that holds an option title and a nested RecyclerView of option
 * items. inflate creates the row from its layout and hands it to bind, which finds both children
 * by id and then casts the root. The layout's root must therefore be a ConstraintLayout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

public final class ItemAttributeFilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final RecyclerView recyclerViewOptionItem;

  private ItemAttributeFilterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionTitle, @NonNull RecyclerView recyclerViewOptionItem) {
    this.rootView = rootView;
    this.optionTitle = optionTitle;
    this.recyclerViewOptionItem = recyclerViewOptionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without adding it; the add happens below only when asked, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_attribute_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeFilterOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.option_title;
      TextView optionTitle = (TextView) rootView.findViewById(id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_option_item;
      RecyclerView recyclerViewOptionItem = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewOptionItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout, even when both children are found.
      return new ItemAttributeFilterOptionBinding((ConstraintLayout) rootView, optionTitle,
          recyclerViewOptionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
