/*
 * Binds the title, subtitle and two buttons of an error view. inflate attaches the layout's views
 * to a required parent and passes that parent to bind, so the parent becomes the root. bind checks
 * four ids in a fixed order; it returns a binding holding all four views, or throws an exception
 * naming the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CommonViewErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton firstButton;

  @NonNull
  public final ContainerButton secondButton;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private CommonViewErrorBinding(@NonNull View rootView, @NonNull ContainerButton firstButton,
      @NonNull ContainerButton secondButton, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at run time because the views are attached to it and bind searches
    // inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Only the attachment matters here; the returned view is not used because bind searches
    // parent.
    inflater.inflate(R.layout.common_view_error, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons are checked before the texts, so when both the first button and the title are
      // missing, the error names error_view_first_button.
      id = R.id.error_view_first_button;
      ContainerButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.error_view_second_button;
      ContainerButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.error_view_sub_title;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.error_view_title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CommonViewErrorBinding(rootView, firstButton, secondButton, subTitleTextView,
          titleTextView);
    }
    // id still holds the failed lookup's id, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
