/*
 * Binds the top promotion nudge, a LinearLayout holding a divider, two FlexboxLayouts and two
 * gradient views. inflate creates the layout and passes its root to bind, which resolves each
 * child by id and fails fast if any is missing, so every public field of a built binding is
 * non-null. The root LinearLayout is stored twice, as rootView and as container.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class CartViewTopPromotionNudgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FlexboxLayout topPromotionNudgeFlexbox1;

  @NonNull
  public final FlexboxLayout topPromotionNudgeFlexbox2;

  @NonNull
  public final View topPromotionNudgeGradientBottom;

  @NonNull
  public final View topPromotionNudgeGradientTop;

  private CartViewTopPromotionNudgeBinding(@NonNull LinearLayout rootView,
      @NonNull Divider bottomDivider, @NonNull LinearLayout container,
      @NonNull FlexboxLayout topPromotionNudgeFlexbox1,
      @NonNull FlexboxLayout topPromotionNudgeFlexbox2,
      @NonNull View topPromotionNudgeGradientBottom,
      @NonNull View topPromotionNudgeGradientTop) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.topPromotionNudgeFlexbox1 = topPromotionNudgeFlexbox1;
    this.topPromotionNudgeFlexbox2 = topPromotionNudgeFlexbox2;
    this.topPromotionNudgeGradientBottom = topPromotionNudgeGradientBottom;
    this.topPromotionNudgeGradientTop = topPromotionNudgeGradientTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewTopPromotionNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the view stays
    // detached; it is added below only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cart_view_top_promotion_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewTopPromotionNudgeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id still
    // holds that view's id. For example, if both flexboxes are found but the bottom gradient is
    // not, the exception names top_promotion_nudge_gradient_bottom.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The container is the root itself, cast without a lookup; a root that isn't a LinearLayout
      // throws ClassCastException here, after the divider check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.top_promotion_nudge_flexbox_1;
      FlexboxLayout topPromotionNudgeFlexbox1 = ViewBindings.findChildViewById(rootView, id);
      if (topPromotionNudgeFlexbox1 == null) {
        break missingId;
      }

      id = R.id.top_promotion_nudge_flexbox_2;
      FlexboxLayout topPromotionNudgeFlexbox2 = ViewBindings.findChildViewById(rootView, id);
      if (topPromotionNudgeFlexbox2 == null) {
        break missingId;
      }

      id = R.id.top_promotion_nudge_gradient_bottom;
      View topPromotionNudgeGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (topPromotionNudgeGradientBottom == null) {
        break missingId;
      }

      id = R.id.top_promotion_nudge_gradient_top;
      View topPromotionNudgeGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (topPromotionNudgeGradientTop == null) {
        break missingId;
      }

      return new CartViewTopPromotionNudgeBinding(container, bottomDivider, container,
          topPromotionNudgeFlexbox1, topPromotionNudgeFlexbox2, topPromotionNudgeGradientBottom,
          topPromotionNudgeGradientTop);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
