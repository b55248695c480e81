/*
 * Binds the cart_interstitial_title_reco_view layout, a ConstraintLayout root, to a
 * RoundedImageView, a Tag and a title TextView. inflate builds the tree and passes the root to
 * bind. bind resolves all three by id before the private constructor runs, so a binding never
 * exists with a missing child.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class CartInterstitialTitleRecoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id image. The field name and the id differ, so renaming either side
   * needs both kept in mind.
   */
  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final Tag tag;

  @NonNull
  public final TextView title;

  private CartInterstitialTitleRecoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView roundedImage, @NonNull Tag tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.roundedImage = roundedImage;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartInterstitialTitleRecoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below on request, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.cart_interstitial_title_reco_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartInterstitialTitleRecoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A missing image view ends the block at once with id equal to R.id.image, so tag and title
      // are not searched.
      id = R.id.image;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.tag;
      Tag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new CartInterstitialTitleRecoViewBinding((ConstraintLayout) rootView, roundedImage,
          tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
