/*
 * Binds four views, a background View, a foreground image, a text label and a CardView thumb,
 * after inflating them directly into a parent supplied by the caller. inflate rejects a null
 * parent, adds the layout into it and binds against that parent, so the parent becomes the
 * binding's root. bind throws a NullPointerException naming the first of the four IDs it cannot
 * find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

import java.util.Objects;

public final class CheckoutViewSlideToActionV3Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View slideToActionBackground;

  @NonNull
  public final ImageView slideToActionForeground;

  @NonNull
  public final TextView slideToActionText;

  @NonNull
  public final CardView slideToActionThumb;

  private CheckoutViewSlideToActionV3Binding(@NonNull View rootView,
      @NonNull View slideToActionBackground, @NonNull ImageView slideToActionForeground,
      @NonNull TextView slideToActionText, @NonNull CardView slideToActionThumb) {
    this.rootView = rootView;
    this.slideToActionBackground = slideToActionBackground;
    this.slideToActionForeground = slideToActionForeground;
    this.slideToActionText = slideToActionText;
    this.slideToActionThumb = slideToActionThumb;
  }

  @NonNull
  public static CheckoutViewSlideToActionV3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.checkout_view_slide_to_action_v3, parent);
    // bind runs on parent because the two-argument inflate added the layout's views into parent
    // and returned parent itself.
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewSlideToActionV3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.slide_to_action_background;
      View slideToActionBackground = rootView.findViewById(id);
      if (slideToActionBackground == null) {
        break missingId;
      }

      id = R.id.slide_to_action_foreground;
      ImageView slideToActionForeground = rootView.findViewById(id);
      if (slideToActionForeground == null) {
        break missingId;
      }

      id = R.id.slide_to_action_text;
      TextView slideToActionText = rootView.findViewById(id);
      if (slideToActionText == null) {
        break missingId;
      }

      // The thumb must be a CardView; a view of another type under this ID fails the typed
      // assignment with ClassCastException rather than the missing-view error.
      id = R.id.slide_to_action_thumb;
      CardView slideToActionThumb = rootView.findViewById(id);
      if (slideToActionThumb == null) {
        break missingId;
      }

      // rootView here is the parent from inflate, or whatever view a direct caller of bind passed
      // in.
      return new CheckoutViewSlideToActionV3Binding(rootView, slideToActionBackground,
          slideToActionForeground, slideToActionText, slideToActionThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
