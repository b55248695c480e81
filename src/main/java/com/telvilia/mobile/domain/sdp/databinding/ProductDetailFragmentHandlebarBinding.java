/*
 * Binds a ConstraintLayout screen with a bottom button, a recycler list and two linear containers
 * for widgets above and below. inflate builds the layout, and bind resolves the four children that
 * have ids in field order, throwing with the first missing id's name. contentLayout is the root
 * itself rather than a child that is looked up.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.redesign.widget.bottombutton.BottomButtonView;

public final class ProductDetailFragmentHandlebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonView bottomButton;

  @NonNull
  public final LinearLayout bottomWidgetsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout topWidgetsContainer;

  private ProductDetailFragmentHandlebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonView bottomButton, @NonNull LinearLayout bottomWidgetsContainer,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout topWidgetsContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomWidgetsContainer = bottomWidgetsContainer;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.topWidgetsContainer = topWidgetsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentHandlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it; otherwise the
    // parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.product_detail_fragment_handlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentHandlebarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_button;
      // Each cast throws ClassCastException if a view with this id exists but has another type.
      BottomButtonView bottomButton = (BottomButtonView) rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_widgets_container;
      LinearLayout bottomWidgetsContainer = (LinearLayout) rootView.findViewById(id);
      if (bottomWidgetsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast sits between lookups but leaves id untouched; a failure here is a
      // ClassCastException, not the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.top_widgets_container;
      LinearLayout topWidgetsContainer = (LinearLayout) rootView.findViewById(id);
      if (topWidgetsContainer == null) {
        break missingId;
      }

      return new ProductDetailFragmentHandlebarBinding((ConstraintLayout) rootView, bottomButton,
          bottomWidgetsContainer, recyclerView, contentLayout, topWidgetsContainer);
    }
    // For example, with top_widgets_container absent, id was set to R.id.top_widgets_container
    // just before the break, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
