/*
 * Binds the more view nudge layout, inflated into a parent the caller supplies. inflate adds the
 * layout's views to parent, and bind then collects the card view, content layout, right icon and
 * text view from that parent into final fields. The parent becomes the binding's root. If any of
 * the four is absent, binding stops with an exception naming the first one missing, in the order
 * card_view, content_layout, right_icon, text.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.google.android.material.card.MaterialCardView;

public final class MoreViewNudgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView text;

  private MoreViewNudgeBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView rightIcon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.rightIcon = rightIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreViewNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard: the annotation alone does not stop a null argument, and without this check
    // the failure would surface later, inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into parent is required because bind searches parent's children; views inflated
    // detached would not be found there.
    inflater.inflate(R.layout.more_view_nudge, parent);
    return bind(parent);
  }

  @NonNull
  public static MoreViewNudgeBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All four lookups succeeded; the root kept is the parent that was passed in, not a view
      // created here.
      return new MoreViewNudgeBinding(rootView, cardView, contentLayout, rightIcon, text);
    }
    // Converts the failing id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
