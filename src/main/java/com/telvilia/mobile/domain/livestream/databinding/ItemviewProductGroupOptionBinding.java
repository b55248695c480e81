/*
 * Binds a group title TextView and a FlexboxLayout option container under one root. inflate adds
 * itemview_product_group_option into the parent and binds the parent. The title is looked up
 * first, so a layout that lacks both views reports group_title.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemviewProductGroupOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final FlexboxLayout optionContainer;

  private ItemviewProductGroupOptionBinding(@NonNull View rootView,
      @NonNull TextView groupTitle, @NonNull FlexboxLayout optionContainer) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.optionContainer = optionContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewProductGroupOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.option_container;
      // The result is assigned to a FlexboxLayout variable, so the view under option_container
      // must be of that class, or the assignment fails with ClassCastException.
      FlexboxLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      return new ItemviewProductGroupOptionBinding(rootView, groupTitle, optionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemviewProductGroupOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException whose message is parent, before
    // the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.itemview_product_group_option, parent);
    return bind(parent);
  }
}
