/*
 * Binds a layout whose ConstraintLayout root holds eight required child views, among them a
 * constraint Barrier and a LinearLayout wrapping the description. inflate creates the tree
 * detached from parent and hands the layout root to bind. bind resolves each child by ID in a
 * fixed order and either returns a fully populated binding or throws a NullPointerException naming
 * the first missing ID. The container field and the private root are one and the same object.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutOneClickPurchaseInformationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView contentAnchor;

  @NonNull
  public final TextView contents;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView icon;

  /**
   * Same instance as rootView: bind takes it from a cast of the root, not from an ID lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  private CheckoutOneClickPurchaseInformationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull Barrier barrier, @NonNull TextView contentAnchor,
      @NonNull TextView contents, @NonNull TextView description,
      @NonNull LinearLayout descriptionContainer, @NonNull ImageView icon,
      @NonNull ConstraintLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.barrier = barrier;
    this.contentAnchor = contentAnchor;
    this.contents = contents;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static CheckoutOneClickPurchaseInformationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; parent only supplies
    // layout params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_one_click_purchase_information_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneClickPurchaseInformationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The Barrier is looked up like any drawn child, so removing it from the layout makes bind
      // throw even though a Barrier renders nothing itself.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_anchor;
      TextView contentAnchor = rootView.findViewById(id);
      if (contentAnchor == null) {
        break missingId;
      }

      id = R.id.contents;
      TextView contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Casts the root itself with no ID lookup, so id stays at R.id.icon; a root that is not a
      // ConstraintLayout throws ClassCastException here, before title is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CheckoutOneClickPurchaseInformationViewBinding((ConstraintLayout) rootView,
          actionButton, barrier, contentAnchor, contents, description, descriptionContainer, icon,
          container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
