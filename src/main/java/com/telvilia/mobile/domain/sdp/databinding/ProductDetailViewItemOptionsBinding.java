/*
 * Binds the options item layout. inflate attaches the layout to the caller's parent and binds that
 * parent. bind requires four views (a help icon, a help link text, a FlexboxLayout option list and
 * a title) before building the binding through its private constructor. A missing view ends bind
 * with a NullPointerException carrying the id's resource name.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView helpLink;

  /**
   * Declared as FlexboxLayout, so the view under R.id.option_list must be one; otherwise bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout optionList;

  @NonNull
  public final TextView title;

  private ProductDetailViewItemOptionsBinding(@NonNull View rootView,
      @NonNull ImageView helpIcon, @NonNull TextView helpLink, @NonNull FlexboxLayout optionList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.helpIcon = helpIcon;
    this.helpLink = helpLink;
    this.optionList = optionList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, which is why parent, not the inflated layout, is what bind searches.
    inflater.inflate(R.layout.product_detail_view_item_options, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Searched in the order help_icon, help_link, option_list, title. If help_icon is absent, id
    // still holds R.id.help_icon at the break, the other three are not searched, and the message
    // names help_icon.
    missingId: {
      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.help_link;
      TextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = R.id.option_list;
      FlexboxLayout optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewItemOptionsBinding(rootView, helpIcon, helpLink, optionList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
