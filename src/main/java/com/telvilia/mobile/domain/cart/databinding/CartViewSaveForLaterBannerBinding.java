/*
 * Binds the save-for-later banner layout, a ConstraintLayout root with nine children, to public
 * fields: a barrier, a divider, a text button, a close image, an inner content layout, description
 * and ellipsis texts, an image component and a title. inflate builds the layout detached, adds it
 * to a parent only when asked, and passes the new root to bind. bind looks the nine IDs up in a
 * fixed order, keeps the ID of the one being looked up, and builds the binding only when all are
 * found.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CartViewSaveForLaterBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextButton button;

  /**
   * Bound from the ID close_btn, which differs from the field name.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView because findChildViewById
   * does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ellipsis;

  @NonNull
  public final ImageComponentView image;

  @NonNull
  public final TextView title;

  private CartViewSaveForLaterBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Divider bottomDivider, @NonNull TextButton button,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull TextView ellipsis,
      @NonNull ImageComponentView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomDivider = bottomDivider;
    this.button = button;
    this.closeButton = closeButton;
    this.content = content;
    this.description = description;
    this.ellipsis = ellipsis;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewSaveForLaterBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, is used only for layout params here; attachment is left to the flag below.
    View root = inflater.inflate(R.layout.cart_view_save_for_later_banner, parent, false);
    // A true flag requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewSaveForLaterBannerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means one lookup returned null, and id then holds that view's ID.
    // For example, if ellipsis is absent the first six lookups succeed and the message names
    // ellipsis, while image and title are not looked up.
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.button;
      TextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ellipsis;
      TextView ellipsis = ViewBindings.findChildViewById(rootView, id);
      if (ellipsis == null) {
        break missingId;
      }

      id = R.id.image;
      // The result is cast to ImageComponentView on assignment, so a view with this ID of another
      // type throws ClassCastException rather than breaking out.
      ImageComponentView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CartViewSaveForLaterBannerBinding((ConstraintLayout) rootView, bottomBarrier,
          bottomDivider, button, closeButton, content, description, ellipsis, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
