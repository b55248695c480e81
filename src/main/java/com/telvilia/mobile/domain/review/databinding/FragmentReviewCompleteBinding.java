/*
 * Binds eleven child views of the fragment_review_complete layout, under a ConstraintLayout root,
 * to public final fields. The one-argument inflate creates a detached tree and defers to the
 * three-argument form. That form inflates the layout resource, optionally adds it to the parent
 * and then calls bind. bind resolves each id in turn and builds the binding only when every view
 * exists; otherwise it throws with the name of the first missing id.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.domain.review.R;

public final class FragmentReviewCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout productContainer;

  /**
   * This ScrollView is a descendant found by id, not the root. getRoot returns the
   * ConstraintLayout above it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoordinatorLayout snackbarLayout;

  /**
   * Its id is spelled subTitle in camel case, unlike the snake_case ids around it, so
   * R.id.subTitle must keep that exact name.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Only bind calls this, after all eleven lookups have succeeded. The three TextView parameters
   * (description, subTitle, title) sit in different positions, so reordering arguments would still
   * compile but swap the text views.
   */
  private FragmentReviewCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull CommonErrorView errorView,
      @NonNull ConstraintLayout headerContainer, @NonNull RelativeLayout layoutTitleBar,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout productContainer,
      @NonNull ScrollView scrollView, @NonNull CoordinatorLayout snackbarLayout,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.description = description;
    this.errorView = errorView;
    this.headerContainer = headerContainer;
    this.layoutTitleBar = layoutTitleBar;
    this.lottieAnimationView = lottieAnimationView;
    this.productContainer = productContainer;
    this.scrollView = scrollView;
    this.snackbarLayout = snackbarLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, LayoutInflater builds no layout
   * params for the root, so whoever later adds getRoot() must supply them.
   */
  @NonNull
  public static FragmentReviewCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root params that fit parent. The
    // explicit addView below attaches only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_review_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewCompleteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so on a break it names the lookup that returned null.
    // For example, with description present and error_view absent, the message reports error_view,
    // and later ids such as title are never tried.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.snackbar_layout;
      CoordinatorLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout rather than found by id, so a layout whose root has
      // another class fails with ClassCastException here.
      return new FragmentReviewCompleteBinding((ConstraintLayout) rootView, description, errorView,
          headerContainer, layoutTitleBar, lottieAnimationView, productContainer, scrollView,
          snackbarLayout, subTitle, title, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
