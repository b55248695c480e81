/*
 * Binds the cart_oos_alternative_new_widgets layout, a LinearLayout root holding a carousel view,
 * an icon, an image layout, three item slots, a more button, a more layout and a title. bind finds
 * each child by id in field order. For item1, item2 and item3 it finds the slot view and hands it
 * to MiveLioAlternativeItemBinding.bind, which in turn binds that slot's tooltip, so one call
 * builds the whole tree of bindings. A missing id at any level throws a NullPointerException
 * naming it, and the outer binding is created only after every nested one has succeeded.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.presentation.view.widget.MiveLioAlternativeCarouselView;
import com.telvilia.mobile.rds.parts.TextButton;

/**
 * Holds a carousel plus three item slots. Each slot is a separate MiveLioAlternativeItemBinding
 * over the same item layout.
 */
public final class MiveLioAlternativeNewWidgetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MiveLioAlternativeCarouselView carouselView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * Each slot binding searches only its own subtree, so the three slots can reuse the same child
   * ids without finding each other's views.
   */
  @NonNull
  public final MiveLioAlternativeItemBinding item1;

  @NonNull
  public final MiveLioAlternativeItemBinding item2;

  @NonNull
  public final MiveLioAlternativeItemBinding item3;

  @NonNull
  public final TextButton moreButton;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found every view and built all three nested
   * item bindings.
   */
  private MiveLioAlternativeNewWidgetsBinding(@NonNull LinearLayout root,
      @NonNull MiveLioAlternativeCarouselView carouselView, @NonNull ImageView icon,
      @NonNull LinearLayout imageLayout, @NonNull MiveLioAlternativeItemBinding item1,
      @NonNull MiveLioAlternativeItemBinding item2, @NonNull MiveLioAlternativeItemBinding item3,
      @NonNull TextButton moreButton, @NonNull FrameLayout moreLayout, @NonNull TextView title) {
    this.root = root;
    this.carouselView = carouselView;
    this.icon = icon;
    this.imageLayout = imageLayout;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.moreButton = moreButton;
    this.moreLayout = moreLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it before
   * binding.
   */
  @NonNull
  public static MiveLioAlternativeNewWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_oos_alternative_new_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order carousel_view, icon, image_layout, item1, item2, item3, more_button,
   * more_layout, title. For example, if item2's subtree lacks its price view, the exception names
   * price, raised from the nested bind before item3 is even searched.
   */
  @NonNull
  public static MiveLioAlternativeNewWidgetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carousel_view;
      MiveLioAlternativeCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.item1;
      // The slot is fetched as a plain View; its type is checked only by the cast to
      // ConstraintLayout inside the nested bind.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      MiveLioAlternativeItemBinding binding_item1 = MiveLioAlternativeItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      MiveLioAlternativeItemBinding binding_item2 = MiveLioAlternativeItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      MiveLioAlternativeItemBinding binding_item3 = MiveLioAlternativeItemBinding.bind(item3);

      id = R.id.more_button;
      TextButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_layout;
      FrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, so a root of the wrong type fails only
      // after every child, nested ones included, has been found.
      return new MiveLioAlternativeNewWidgetsBinding((LinearLayout) rootView, carouselView, icon,
          imageLayout, binding_item1, binding_item2, binding_item3, moreButton, moreLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
