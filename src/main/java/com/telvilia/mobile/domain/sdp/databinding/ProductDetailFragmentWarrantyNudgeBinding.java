/*
 * Holds typed references to the views of the warranty nudge fragment layout so callers avoid
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by id, stops at the first one absent and throws, or else wraps the views in one
 * immutable holder. The root must be a ConstraintLayout, and it is exposed twice: through getRoot
 * and as contentLayout.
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
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonView;

public final class ProductDetailFragmentWarrantyNudgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonView bottomButton;

  @NonNull
  public final LinearLayout bottomWidgetsContainer;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of finding a child,
   * so a change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topWidgetsContainer;

  private ProductDetailFragmentWarrantyNudgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonView bottomButton, @NonNull LinearLayout bottomWidgetsContainer,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout topWidgetsContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomWidgetsContainer = bottomWidgetsContainer;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.topWidgetsContainer = topWidgetsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentWarrantyNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only lends its layout
    // parameters. Attachment, when asked for, is done by addView just below, and the detached
    // layout root is what bind receives.
    View root = inflater.inflate(R.layout.product_detail_fragment_warranty_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentWarrantyNudgeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before checking, so a break out of this block leaves id
    // naming the first missing view. The order is bottom button, bottom widgets, recycler view,
    // then top widgets.
    missingId: {
      id = R.id.bottom_button;
      BottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_widgets_container;
      LinearLayout bottomWidgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomWidgetsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; the later lookup
      // of top_widgets_container only runs after this cast succeeds.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.top_widgets_container;
      LinearLayout topWidgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetsContainer == null) {
        break missingId;
      }

      return new ProductDetailFragmentWarrantyNudgeBinding((ConstraintLayout) rootView, bottomButton,
          bottomWidgetsContainer, recyclerView, contentLayout, topWidgetsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
