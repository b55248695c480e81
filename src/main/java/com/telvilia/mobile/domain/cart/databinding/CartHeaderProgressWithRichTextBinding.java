/*
 * Binds the cart_header_progress_with_rich_text layout to a ProgressBar and two TextViews. inflate
 * attaches the layout's views into the given parent and binds that parent as the root. bind
 * resolves the left text, the progress bar and the right text in that order, and throws, naming
 * the id, at the first one it cannot find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartHeaderProgressWithRichTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView leftRichText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rightRichText;

  private CartHeaderProgressWithRichTextBinding(@NonNull View rootView,
      @NonNull TextView leftRichText, @NonNull ProgressBar progress,
      @NonNull TextView rightRichText) {
    this.rootView = rootView;
    this.leftRichText = leftRichText;
    this.progress = progress;
    this.rightRichText = rightRichText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHeaderProgressWithRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because the annotation does not enforce non-null at run time; the check precedes
    // inflation, so nothing is added on failure.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_header_progress_with_rich_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CartHeaderProgressWithRichTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // For example, if the progress bar alone is absent, id holds progress when the block is left
    // and the message names it; the right text is then never looked up.
    missingId: {
      id = R.id.left_rich_text;
      TextView leftRichText = ViewBindings.findChildViewById(rootView, id);
      if (leftRichText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_rich_text;
      TextView rightRichText = ViewBindings.findChildViewById(rootView, id);
      if (rightRichText == null) {
        break missingId;
      }

      return new CartHeaderProgressWithRichTextBinding(rootView, leftRichText, progress,
          rightRichText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
