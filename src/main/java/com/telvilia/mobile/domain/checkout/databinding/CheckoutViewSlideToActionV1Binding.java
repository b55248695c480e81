/*
 * Binds a slide-to-action layout in merge style: inflate adds the layout's children to the given
 * parent and binds that parent as the root. Eight required children are looked up in sequence: the
 * bottom text, the container, a background, a foreground image with its text, the main text, a
 * card used as the thumb, and the thumb's icon. The first ID not found stops the search and is
 * reported by resource name in a NullPointerException. The private constructor runs only when all
 * eight resolve, so every public field is set and final.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewSlideToActionV1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView slideBottomText;

  @NonNull
  public final FrameLayout slideContainer;

  /**
   * Declared as a plain View, so any view type in the layout satisfies this lookup.
   */
  @NonNull
  public final View slideToActionBackground;

  @NonNull
  public final ImageView slideToActionForeground;

  @NonNull
  public final TextView slideToActionForegroundText;

  @NonNull
  public final TextView slideToActionText;

  /**
   * Typed as CardView, so the thumb in the layout must be a CardView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView slideToActionThumb;

  @NonNull
  public final ImageView slideToActionThumbIcon;

  private CheckoutViewSlideToActionV1Binding(@NonNull View rootView,
      @NonNull TextView slideBottomText, @NonNull FrameLayout slideContainer,
      @NonNull View slideToActionBackground, @NonNull ImageView slideToActionForeground,
      @NonNull TextView slideToActionForegroundText, @NonNull TextView slideToActionText,
      @NonNull CardView slideToActionThumb, @NonNull ImageView slideToActionThumbIcon) {
    this.rootView = rootView;
    this.slideBottomText = slideBottomText;
    this.slideContainer = slideContainer;
    this.slideToActionBackground = slideToActionBackground;
    this.slideToActionForeground = slideToActionForeground;
    this.slideToActionForegroundText = slideToActionForegroundText;
    this.slideToActionText = slideToActionText;
    this.slideToActionThumb = slideToActionThumb;
    this.slideToActionThumbIcon = slideToActionThumbIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewSlideToActionV1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before inflating; the children need a
    // container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means bind must search parent, so the binding's root is the caller's
    // view group rather than a new view.
    inflater.inflate(R.layout.checkout_view_slide_to_action_v1, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewSlideToActionV1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns to a typed local, where the generic helper's result is cast. A view
      // with the right ID but the wrong class therefore throws ClassCastException instead of being
      // recorded as a missing ID.
      TextView slideBottomText = ViewBindings.findChildViewById(rootView, R.id.slide_bottom_text);
      if (slideBottomText == null) {
        id = R.id.slide_bottom_text;
        break missingId;
      }

      FrameLayout slideContainer = ViewBindings.findChildViewById(rootView, R.id.slide_container);
      if (slideContainer == null) {
        id = R.id.slide_container;
        break missingId;
      }

      View slideToActionBackground = ViewBindings.findChildViewById(rootView, R.id.slide_to_action_background);
      if (slideToActionBackground == null) {
        id = R.id.slide_to_action_background;
        break missingId;
      }

      ImageView slideToActionForeground = ViewBindings.findChildViewById(rootView, R.id.slide_to_action_foreground);
      if (slideToActionForeground == null) {
        id = R.id.slide_to_action_foreground;
        break missingId;
      }

      TextView slideToActionForegroundText = ViewBindings.findChildViewById(rootView, R.id.slide_to_action_foreground_text);
      if (slideToActionForegroundText == null) {
        id = R.id.slide_to_action_foreground_text;
        break missingId;
      }

      TextView slideToActionText = ViewBindings.findChildViewById(rootView, R.id.slide_to_action_text);
      if (slideToActionText == null) {
        id = R.id.slide_to_action_text;
        break missingId;
      }

      CardView slideToActionThumb = ViewBindings.findChildViewById(rootView, R.id.slide_to_action_thumb);
      if (slideToActionThumb == null) {
        id = R.id.slide_to_action_thumb;
        break missingId;
      }

      ImageView slideToActionThumbIcon = ViewBindings.findChildViewById(rootView, R.id.slide_to_action_thumb_icon);
      if (slideToActionThumbIcon == null) {
        id = R.id.slide_to_action_thumb_icon;
        break missingId;
      }

      return new CheckoutViewSlideToActionV1Binding(rootView, slideBottomText, slideContainer,
          slideToActionBackground, slideToActionForeground, slideToActionForegroundText,
          slideToActionText, slideToActionThumb, slideToActionThumbIcon);
    }
    // Example: if slide_container is absent, the bottom text lookup passes and the second check
    // breaks out. The message then names slide_container's resource, and no later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
