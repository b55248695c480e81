/*
 * Binds the short_background_text_view layout, which is merged into a caller-supplied parent, to
 * typed references for its rich_text and short_background children. inflate adds the layout's
 * children straight to the parent and then hands that parent to bind, which looks the two children
 * up by id and keeps them with the root. Because the root is the parent itself, getRoot returns
 * the caller's container rather than a view created from the layout, so the binding shares that
 * container with whatever else it holds.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ShortBackgroundTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView richText;

  @NonNull
  public final View shortBackground;

  private ShortBackgroundTextViewBinding(@NonNull View rootView, @NonNull TextView richText,
      @NonNull View shortBackground) {
    this.rootView = rootView;
    this.richText = richText;
    this.shortBackground = shortBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortBackgroundTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required in this form: the layout's children are attached to it and later
    // searched from it, so without a parent there is nothing to add them to or to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.short_background_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ShortBackgroundTextViewBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.rich_text;
      TextView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      id = R.id.short_background;
      View shortBackground = ViewBindings.findChildViewById(rootView, id);
      if (shortBackground == null) {
        break missingId;
      }

      return new ShortBackgroundTextViewBinding(rootView, richText, shortBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
