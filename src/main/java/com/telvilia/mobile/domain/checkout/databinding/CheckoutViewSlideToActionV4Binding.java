/*
 * Binds a slide-to-action layout in merge style: inflate attaches the layout's children to the
 * given parent and binds that parent as root. It resolves ten required children in order, starting
 * with an extra touch area and including a LinearLayout that holds the thumb card, alongside the
 * thumb icon. Apart from those two, the IDs match the eight in CheckoutViewSlideToActionV1Binding.
 * Binding stops at the first ID not found and throws a NullPointerException naming it, so a
 * constructed binding holds every view.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewSlideToActionV4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Plain View type, so the lookup accepts any kind of view under the extra_touch_area ID.
   */
  @NonNull
  public final View extraTouchArea;

  @NonNull
  public final TextView slideBottomText;

  @NonNull
  public final FrameLayout slideContainer;

  @NonNull
  public final View slideToActionBackground;

  @NonNull
  public final ImageView slideToActionForeground;

  @NonNull
  public final TextView slideToActionForegroundText;

  @NonNull
  public final TextView slideToActionText;

  /**
   * The thumb must be a CardView in the layout, because the lookup's result is cast to this type
   * at assignment.
   */
  @NonNull
  public final CardView slideToActionThumb;

  /**
   * Unlike the V1 binding, this one also requires a thumb container, which must be a LinearLayout
   * or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout slideToActionThumbContainer;

  @NonNull
  public final ImageView slideToActionThumbIcon;

  private CheckoutViewSlideToActionV4Binding(@NonNull View rootView,
      @NonNull View extraTouchArea, @NonNull TextView slideBottomText,
      @NonNull FrameLayout slideContainer, @NonNull View slideToActionBackground,
      @NonNull ImageView slideToActionForeground, @NonNull TextView slideToActionForegroundText,
      @NonNull TextView slideToActionText, @NonNull CardView slideToActionThumb,
      @NonNull LinearLayout slideToActionThumbContainer,
      @NonNull ImageView slideToActionThumbIcon) {
    this.rootView = rootView;
    this.extraTouchArea = extraTouchArea;
    this.slideBottomText = slideBottomText;
    this.slideContainer = slideContainer;
    this.slideToActionBackground = slideToActionBackground;
    this.slideToActionForeground = slideToActionForeground;
    this.slideToActionForegroundText = slideToActionForegroundText;
    this.slideToActionText = slideToActionText;
    this.slideToActionThumb = slideToActionThumb;
    this.slideToActionThumbContainer = slideToActionThumbContainer;
    this.slideToActionThumbIcon = slideToActionThumbIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewSlideToActionV4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails immediately with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Children go straight into parent, which is why bind is called on parent and getRoot returns
    // the caller's view group.
    inflater.inflate(R.layout.checkout_view_slide_to_action_v4, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewSlideToActionV4Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // extra_touch_area is checked first, so a layout missing it is reported under that ID even
      // if other views are also absent.
      View extraTouchArea = ViewBindings.findChildViewById(rootView, R.id.extra_touch_area);
      if (extraTouchArea == null) {
        id = R.id.extra_touch_area;
        break missingId;
      }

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

      // Checked between the thumb card and the thumb icon; if both the container and the icon are
      // missing, only the container is named.
      LinearLayout slideToActionThumbContainer = ViewBindings.findChildViewById(rootView, R.id.slide_to_action_thumb_container);
      if (slideToActionThumbContainer == null) {
        id = R.id.slide_to_action_thumb_container;
        break missingId;
      }

      ImageView slideToActionThumbIcon = ViewBindings.findChildViewById(rootView, R.id.slide_to_action_thumb_icon);
      if (slideToActionThumbIcon == null) {
        id = R.id.slide_to_action_thumb_icon;
        break missingId;
      }

      return new CheckoutViewSlideToActionV4Binding(rootView, extraTouchArea, slideBottomText,
          slideContainer, slideToActionBackground, slideToActionForeground,
          slideToActionForegroundText, slideToActionText, slideToActionThumb,
          slideToActionThumbContainer, slideToActionThumbIcon);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
