/*
 * Binds a spec highlight block and nests the purpose-description binding inside it. inflate builds
 * the layout detached and optionally adds it to parent. bind finds each child by id and passes the
 * found purpose-description view to SpecPurposeDescriptionBinding.bind, which resolves that view's
 * own children, then builds one holder. The root must be a LinearLayout, and it is exposed twice:
 * through getRoot and as linearSpecContainer.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class SpecHighlightContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBarWithLabelContainer;

  @NonNull
  public final LinearLayout linearSpecContainer;

  /**
   * A nested binding, not a view; its getRoot is the purpose-description view found under this
   * root.
   */
  @NonNull
  public final SpecPurposeDescriptionBinding linearSpecPurposeDescription;

  @NonNull
  public final View specHighlightContainerDivider;

  @NonNull
  public final TextView textSpecTitle;

  private SpecHighlightContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBarWithLabelContainer,
      @NonNull LinearLayout linearSpecContainer,
      @NonNull SpecPurposeDescriptionBinding linearSpecPurposeDescription,
      @NonNull View specHighlightContainerDivider, @NonNull TextView textSpecTitle) {
    this.rootView = rootView;
    this.linearBarWithLabelContainer = linearBarWithLabelContainer;
    this.linearSpecContainer = linearSpecContainer;
    this.linearSpecPurposeDescription = linearSpecPurposeDescription;
    this.specHighlightContainerDivider = specHighlightContainerDivider;
    this.textSpecTitle = textSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecHighlightContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated view; parent, if given, only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.spec_highlight_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecHighlightContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_bar_with_label_container;
      LinearLayout linearBarWithLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearBarWithLabelContainer == null) {
        break missingId;
      }

      // Not looked up by id: this field is the root itself cast to LinearLayout, so it is the same
      // object as getRoot, and a root of another class throws ClassCastException here.
      LinearLayout linearSpecContainer = (LinearLayout) rootView;

      id = R.id.linear_spec_purpose_description;
      View linearSpecPurposeDescription = ViewBindings.findChildViewById(rootView, id);
      if (linearSpecPurposeDescription == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a view inside the description is
      // missing, before the remaining lookups in this method run.
      SpecPurposeDescriptionBinding binding_linearSpecPurposeDescription = SpecPurposeDescriptionBinding.bind(linearSpecPurposeDescription);

      id = R.id.spec_highlight_container_divider;
      View specHighlightContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (specHighlightContainerDivider == null) {
        break missingId;
      }

      id = R.id.text_spec_title;
      TextView textSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSpecTitle == null) {
        break missingId;
      }

      return new SpecHighlightContainerBinding((LinearLayout) rootView,
          linearBarWithLabelContainer, linearSpecContainer,
          binding_linearSpecPurposeDescription, specHighlightContainerDivider, textSpecTitle);
    }
    // Resolve the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
