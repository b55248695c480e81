/*
 * Binds the views of the mlp_image_group_view layout, whose inflate call adds the layout's
 * children straight into a caller's parent and then treats that parent as the root. bind looks up
 * four required child views in a fixed order: two frame containers, a sale-state label and a
 * timer. It stops at the first one that is absent and throws a NullPointerException naming that
 * view's resource. Otherwise it passes all four to the private constructor, so every public field
 * of a returned binding is non-null.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.common.MlpEnhancedFrameLayout;

public final class MlpImageGroupViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was handed to bind; it is not cast, so any
   * View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout imageGroupViewContainer;

  @NonNull
  public final MlpEnhancedFrameLayout imageGroupViewContainerNew;

  @NonNull
  public final TextView saleStateText;

  @NonNull
  public final TextView timer;

  private MlpImageGroupViewBinding(@NonNull View rootView,
      @NonNull FrameLayout imageGroupViewContainer,
      @NonNull MlpEnhancedFrameLayout imageGroupViewContainerNew, @NonNull TextView saleStateText,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.imageGroupViewContainer = imageGroupViewContainer;
    this.imageGroupViewContainerNew = imageGroupViewContainerNew;
    this.saleStateText = saleStateText;
    this.timer = timer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpImageGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into the parent itself, so a null parent is rejected up front with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind then
    // searches parent rather than a separate inflated root.
    inflater.inflate(R.layout.mlp_image_group_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MlpImageGroupViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.image_group_view_container;
      FrameLayout imageGroupViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupViewContainer == null) {
        break missingId;
      }

      id = R.id.image_group_view_container_new;
      MlpEnhancedFrameLayout imageGroupViewContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupViewContainerNew == null) {
        break missingId;
      }

      id = R.id.saleStateText;
      TextView saleStateText = ViewBindings.findChildViewById(rootView, id);
      if (saleStateText == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new MlpImageGroupViewBinding(rootView, imageGroupViewContainer,
          imageGroupViewContainerNew, saleStateText, timer);
    }
    // id still holds the lookup that failed; if only timer is absent, the first three lookups pass
    // and the message ends with the resource name of R.id.timer, such as package:id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
