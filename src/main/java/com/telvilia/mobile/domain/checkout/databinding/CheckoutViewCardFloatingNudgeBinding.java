/*
 * Gives typed access to the card floating nudge layout, whose root is a ConstraintLayout. inflate
 * builds R.layout.checkout_view_card_floating_nudge, and bind finds five required children by id
 * in a fixed order before calling the private constructor. If any child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewCardFloatingNudgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardFloatingNudge;

  @NonNull
  public final ConstraintLayout cardFloatingNudgeAnimationContainer;

  @NonNull
  public final ImageView cardFloatingNudgeArrowDown;

  @NonNull
  public final ImageView cardFloatingNudgeArrowUp;

  @NonNull
  public final TextView cardFloatingNudgeText;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private CheckoutViewCardFloatingNudgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardFloatingNudge,
      @NonNull ConstraintLayout cardFloatingNudgeAnimationContainer,
      @NonNull ImageView cardFloatingNudgeArrowDown, @NonNull ImageView cardFloatingNudgeArrowUp,
      @NonNull TextView cardFloatingNudgeText) {
    this.rootView = rootView;
    this.cardFloatingNudge = cardFloatingNudge;
    this.cardFloatingNudgeAnimationContainer = cardFloatingNudgeAnimationContainer;
    this.cardFloatingNudgeArrowDown = cardFloatingNudgeArrowDown;
    this.cardFloatingNudgeArrowUp = cardFloatingNudgeArrowUp;
    this.cardFloatingNudgeText = cardFloatingNudgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewCardFloatingNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root, and parent only supplies its layout
    // params; attachToParent true makes parent required.
    View root = inflater.inflate(R.layout.checkout_view_card_floating_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewCardFloatingNudgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both arrow views absent, the break happens
      // at card_floating_nudge_arrow_down, and that name appears in the error.
      id = R.id.card_floating_nudge;
      ConstraintLayout cardFloatingNudge = ViewBindings.findChildViewById(rootView, id);
      if (cardFloatingNudge == null) {
        break missingId;
      }

      id = R.id.card_floating_nudge_animation_container;
      ConstraintLayout cardFloatingNudgeAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFloatingNudgeAnimationContainer == null) {
        break missingId;
      }

      id = R.id.card_floating_nudge_arrow_down;
      ImageView cardFloatingNudgeArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (cardFloatingNudgeArrowDown == null) {
        break missingId;
      }

      id = R.id.card_floating_nudge_arrow_up;
      ImageView cardFloatingNudgeArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (cardFloatingNudgeArrowUp == null) {
        break missingId;
      }

      id = R.id.card_floating_nudge_text;
      TextView cardFloatingNudgeText = ViewBindings.findChildViewById(rootView, id);
      if (cardFloatingNudgeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException rather than the missing-view error.
      return new CheckoutViewCardFloatingNudgeBinding((ConstraintLayout) rootView, cardFloatingNudge,
          cardFloatingNudgeAnimationContainer, cardFloatingNudgeArrowDown, cardFloatingNudgeArrowUp,
          cardFloatingNudgeText);
    }
    // Turns the numeric id into its resource name, for example ending in
    // id/card_floating_nudge_text when the text view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
