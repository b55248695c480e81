/*
 * Binds the cut badge layout, a LinearLayout root holding an image and a text view, to typed
 * references. inflate loads R.layout.cart_additional_cut_badge_view, optionally adds it to a
 * parent, and calls bind. bind requires both children and throws with the resource name of the
 * first one missing.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartAdditionalCutBadgeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cutBadgeImage;

  @NonNull
  public final TextView cutBadgeText;

  private CartAdditionalCutBadgeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cutBadgeImage, @NonNull TextView cutBadgeText) {
    this.rootView = rootView;
    this.cutBadgeImage = cutBadgeImage;
    this.cutBadgeText = cutBadgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument inflate here, so callers always pass a parent (which may be null)
   * and an attach flag. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static CartAdditionalCutBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_additional_cut_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartAdditionalCutBadgeViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A break leaves the block with id set to the lookup that failed, so the throw below can
    // report it.
    missingId: {
      id = R.id.cut_badge_image;
      ImageView cutBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (cutBadgeImage == null) {
        break missingId;
      }

      id = R.id.cut_badge_text;
      TextView cutBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (cutBadgeText == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast needs the layout root to be a
      // LinearLayout.
      return new CartAdditionalCutBadgeViewBinding((LinearLayout) rootView, cutBadgeImage,
          cutBadgeText);
    }
    // Example: if cut_badge_text is absent, id is R.id.cut_badge_text here, and the message ends
    // with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
