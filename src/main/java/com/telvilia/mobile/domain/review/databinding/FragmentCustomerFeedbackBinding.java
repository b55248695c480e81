/*
 * Holds typed references to the views of the fragment_customer_feedback layout so callers look
 * them up only once. Either inflate overload inflates the layout and hands its root to bind, which
 * finds six required children by id in a fixed order and passes them, with the root, to the
 * private constructor. A missing child stops the lookups and becomes a NullPointerException naming
 * that id, so a returned binding has every field set.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.CustomerFeedbackEmptyView;
import com.telvilia.mobile.domain.review.presentation.view.widget.CustomerFeedbackTemplateView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class FragmentCustomerFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContainerButton buttonConfirm;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final CustomerFeedbackEmptyView viewEmpty;

  @NonNull
  public final CustomerFeedbackTemplateView viewFeedbackTemplate;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewTitleShadow;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCustomerFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerButton buttonConfirm, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull CustomerFeedbackEmptyView viewEmpty,
      @NonNull CustomerFeedbackTemplateView viewFeedbackTemplate, @NonNull View viewShadow,
      @NonNull View viewTitleShadow) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.snackBarContainer = snackBarContainer;
    this.viewEmpty = viewEmpty;
    this.viewFeedbackTemplate = viewFeedbackTemplate;
    this.viewShadow = viewShadow;
    this.viewTitleShadow = viewTitleShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the inflated root rather than the parent,
    // which bind needs; a given parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_customer_feedback, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception with id still set; for example, if view_empty is absent, the first
    // two lookups succeed and the message names view_empty.
    missingId: {
      id = R.id.button_confirm;
      ContainerButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.view_empty;
      CustomerFeedbackEmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_feedback_template;
      CustomerFeedbackTemplateView viewFeedbackTemplate = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackTemplate == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.view_title_shadow;
      View viewTitleShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleShadow == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a RelativeLayout throws ClassCastException
      // here even after all six children were found.
      return new FragmentCustomerFeedbackBinding((RelativeLayout) rootView, buttonConfirm,
          snackBarContainer, viewEmpty, viewFeedbackTemplate, viewShadow, viewTitleShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
