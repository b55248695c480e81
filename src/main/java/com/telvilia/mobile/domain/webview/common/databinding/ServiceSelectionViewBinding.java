/*
 * Ties the root of service_selection_view and its five required children to typed fields. inflate
 * creates the layout, optionally adds it to the parent, and calls bind. bind finds each child by
 * id in field order and passes them to the private constructor. The first missing id ends the
 * search with a NullPointerException naming it, so every instance holds all five views.
 */
package com.telvilia.mobile.domain.webview.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.webview.common.R;

/**
 * Binds service_selection_view: title, description, the group that the service's radio buttons
 * are added to, and the close and confirm buttons.
 */
public final class ServiceSelectionViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final RadioGroup serviceSelectionContainer;

  @NonNull
  public final TextView title;

  private ServiceSelectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView confirmButton,
      @NonNull TextView description, @NonNull RadioGroup serviceSelectionContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.serviceSelectionContainer = serviceSelectionContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the root is added below by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.service_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSelectionViewBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor straight to the error path, with
    // id still set to the id just searched.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.service_selection_container;
      RadioGroup serviceSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceSelectionContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ServiceSelectionViewBinding((LinearLayout) rootView, closeButton, confirmButton,
          description, serviceSelectionContainer, title);
    }
    // id is the last one assigned; for example, it is R.id.description when description is the
    // first view missing. getResourceName makes that id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
