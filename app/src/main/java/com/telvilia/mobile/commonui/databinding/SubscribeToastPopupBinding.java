/*
 * Binds the subscribe_toast_popup layout, whose root is a CardView, to typed fields for its
 * container, image and text views. inflate builds the layout detached, adds it to parent only when
 * asked, and hands the new root to bind. bind looks up the three children in a fixed order and
 * fails on the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SubscribeToastPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private SubscribeToastPopupBinding(@NonNull CardView rootView, @NonNull LinearLayout container,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeToastPopupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, if container is present and image is absent, id holds R.id.image.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_View;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a CardView; any other root type throws
      // ClassCastException here.
      return new SubscribeToastPopupBinding((CardView) rootView, container, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubscribeToastPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A null parent is accepted
    // unless attachToParent is true, because addView then needs it.
    View root = inflater.inflate(R.layout.subscribe_toast_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
