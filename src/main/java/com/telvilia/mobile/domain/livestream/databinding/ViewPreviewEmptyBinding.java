/*
 * Binds the icon and tip text of the view_preview_empty layout. inflate attaches that layout to a
 * parent and binds the parent, so getRoot returns the caller's container. bind alone works on any
 * view that already contains both IDs, and throws if either is missing.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewPreviewEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTip;

  private ViewPreviewEmptyBinding(@NonNull View rootView, @NonNull ImageView emptyIcon,
      @NonNull TextView emptyTip) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyTip = emptyTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A second call on the same parent adds another copy. Lookups then return the first match, which
   * can come from the earlier copy.
   */
  @NonNull
  public static ViewPreviewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_preview_empty, parent);
    return bind(parent);
  }

  /**
   * The icon is looked up before the tip, so if both are missing the exception names empty_icon.
   */
  @NonNull
  public static ViewPreviewEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      return new ViewPreviewEmptyBinding(rootView, emptyIcon, emptyTip);
    }
    // Only reached through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
