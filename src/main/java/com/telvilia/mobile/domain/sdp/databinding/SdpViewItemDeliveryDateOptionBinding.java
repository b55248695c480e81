/*
 * Binds a restock button and a content list item from a layout that is inflated straight into the
 * caller's parent group. inflate attaches the layout's content to the parent and passes the parent
 * to bind, so the root is that parent. bind finds the button, then the list item, by id and
 * throws, naming the first id not found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.list.ListItem;

import java.util.Objects;

public final class SdpViewItemDeliveryDateOptionBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the caller's parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button restockButton;

  @NonNull
  public final ListItem contentItem;

  private SdpViewItemDeliveryDateOptionBinding(@NonNull View rootView,
      @NonNull Button restockButton, @NonNull ListItem contentItem) {
    this.rootView = rootView;
    this.restockButton = restockButton;
    this.contentItem = contentItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewItemDeliveryDateOptionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The field is called restockButton but the id looked up is button_restock; the two names
      // must stay paired if either changes.
      id = R.id.button_restock;
      Button restockButton = rootView.findViewById(id);
      if (restockButton == null) {
        break missingId;
      }

      id = R.id.content_item;
      ListItem contentItem = rootView.findViewById(id);
      if (contentItem == null) {
        break missingId;
      }

      return new SdpViewItemDeliveryDateOptionBinding(rootView, restockButton, contentItem);
    }
    // id still holds the failed lookup, so the message names button_restock when both views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SdpViewItemDeliveryDateOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the layout's content goes into it and it becomes the bound
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sdp_view_item_delivery_date_option, parent);
    return bind(parent);
  }
}
