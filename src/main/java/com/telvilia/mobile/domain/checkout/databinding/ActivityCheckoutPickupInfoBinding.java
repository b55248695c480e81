/*
 * Binds the pickup info layout. Its RelativeLayout root also serves as the content layout and
 * holds an error view, an included title bar, a progress container, a list and a save button.
 * inflate builds the tree and passes it to bind, which resolves each view in order, wraps the
 * title bar in its own binding and throws, naming the first missing id. contentLayout and the
 * private root are one object, so changes made through either affect the same view.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.databinding.TitlebarLayoutBinding;
import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ActivityCheckoutPickupInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonErrorView errorView;

  /**
   * Same object as rootView; bind takes it from the root by cast instead of by lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContainerButton saveButton;

  private ActivityCheckoutPickupInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonErrorView errorView, @NonNull RelativeLayout contentLayout,
      @NonNull TitlebarLayoutBinding titleBar, @NonNull FrameLayout progressContainer,
      @NonNull RecyclerView recyclerView, @NonNull ContainerButton saveButton) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutPickupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPickupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; parent, when non-null, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_checkout_pickup_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPickupInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The error view is checked first, so when several views are absent the message names
      // errorView.
      id = R.id.errorView;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root itself is the content layout, so this step needs no lookup, cannot trip the
      // missing-view path and leaves id untouched. Because the cast runs here, a root that is not
      // a RelativeLayout throws ClassCastException before the remaining lookups run.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The title bar view is wrapped only after it is found, so a missing include is reported as
      // layout_title_bar.
      TitlebarLayoutBinding titleBar = TitlebarLayoutBinding.bind(layoutTitleBar);

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      ContainerButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as contentLayout.
      return new ActivityCheckoutPickupInfoBinding((RelativeLayout) rootView, errorView,
          contentLayout, titleBar, progressContainer, recyclerView, saveButton);
    }
    // id still holds the id whose lookup failed; getResourceName renders it as a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
