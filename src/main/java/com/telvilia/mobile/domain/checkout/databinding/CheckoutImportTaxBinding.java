/*
 * Binds the import tax row layout: a ConstraintLayout root with eight required children, found by
 * ID in bind and stored in public final fields. inflate builds the tree from
 * R.layout.checkout_import_tax, optionally adds it to a parent, then delegates to bind. If any
 * child is missing, bind stops at the first miss in its lookup order and throws a
 * NullPointerException naming that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CheckoutImportTaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root by ID, distinct from rootView even though both share
   * the type.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * divider and titleDivider share the Divider type from the rds parts library and differ only by
   * the ID they are bound from.
   */
  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final Divider titleDivider;

  @NonNull
  public final TextView value;

  private CheckoutImportTaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull Divider divider, @NonNull ImageView icon,
      @NonNull TextView leftTitle, @NonNull TextView rightTitle,
      @NonNull LinearLayout titleContainer, @NonNull Divider titleDivider,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.icon = icon;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
    this.titleContainer = titleContainer;
    this.titleDivider = titleDivider;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutImportTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachment is requested, addView below does
    // it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_import_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutImportTaxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order, content_container first and value last. The first null
      // leaves its ID in id and breaks out.
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_divider;
      Divider titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all eight lookups, so a root of
      // another type fails with ClassCastException only when every child was found.
      return new CheckoutImportTaxBinding((ConstraintLayout) rootView, contentContainer, divider,
          icon, leftTitle, rightTitle, titleContainer, titleDivider, value);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
