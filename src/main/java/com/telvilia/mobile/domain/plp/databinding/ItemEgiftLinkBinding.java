/*
 * Binds the views of item_egift_link, which are inflated straight into a caller's ViewGroup, so
 * the parent itself acts as the root. inflate attaches the layout's views to parent and calls bind
 * on parent. bind finds four children by id in a fixed order, thumbnail and title last, and throws
 * naming the first one absent.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.plp.R;

public final class ItemEgiftLinkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView gotoHomeIcon;

  @NonNull
  public final TextView gotoHomeText;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final TextView title;

  private ItemEgiftLinkBinding(@NonNull View rootView, @NonNull ImageView gotoHomeIcon,
      @NonNull TextView gotoHomeText, @NonNull RoundedImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.gotoHomeIcon = gotoHomeIcon;
    this.gotoHomeText = gotoHomeText;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEgiftLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message parent, before any
    // inflation. The layout's views must land inside a container for bind to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_egift_link, parent);
    // bind gets parent rather than a separate root, because the two-argument inflate attaches the
    // layout's views into a non-null root.
    return bind(parent);
  }

  @NonNull
  public static ItemEgiftLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goto_home_ic;
      ImageView gotoHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (gotoHomeIcon == null) {
        break missingId;
      }

      id = R.id.goto_home_tv;
      TextView gotoHomeText = ViewBindings.findChildViewById(rootView, id);
      if (gotoHomeText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView stays typed as View, so unlike the flag-based bindings no cast is made and any
      // container can serve as the root.
      return new ItemEgiftLinkBinding(rootView, gotoHomeIcon, gotoHomeText, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
