/*
 * View binding for the bubble layout that exposes its end icon and text views. inflate merges the
 * layout into a required parent, then bind looks up each child by ID and throws on the first one
 * that is missing.
 */
package com.telvilia.mobile.domain.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.notification.R;

public final class BubbleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView text;

  private BubbleViewBinding(@NonNull View rootView, @NonNull ImageView endIcon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is needed because the layout is merged into it and the parent itself becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated children to parent, so
    // parent is the view handed to bind.
    inflater.inflate(R.layout.bubble_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BubbleViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BubbleViewBinding(rootView, endIcon, text);
    }
    // Turns the missing numeric ID into its resource name for the message; for example, a missing
    // text view gives a name ending in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
