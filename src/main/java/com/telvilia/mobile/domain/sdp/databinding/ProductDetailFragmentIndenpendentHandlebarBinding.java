/*
 * Binds the product_detail_fragment_indenpendent_handlebar layout, whose ConstraintLayout root
 * holds a bottom button, top and bottom widget containers, an empty view, a content group and a
 * recycler view. inflate creates the tree and passes its root to bind, which resolves each child
 * by ID in field order and stops at the first one that is absent. Only a fully resolved tree
 * reaches the private constructor, so every public field is non-null once a binding exists.
 * rootContainer and the private root hold the same object.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.widget.HandleBarEmptyView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonView;

public final class ProductDetailFragmentIndenpendentHandlebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonView bottomButton;

  @NonNull
  public final LinearLayout bottomWidgetsContainer;

  @NonNull
  public final HandleBarEmptyView emptyView;

  /**
   * A ConstraintLayout helper that refers to other views by ID; it is still looked up like any
   * child, so the layout must declare it or bind fails.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout topWidgetsContainer;

  private ProductDetailFragmentIndenpendentHandlebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonView bottomButton, @NonNull LinearLayout bottomWidgetsContainer,
      @NonNull HandleBarEmptyView emptyView, @NonNull Group groupContent,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootContainer,
      @NonNull LinearLayout topWidgetsContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomWidgetsContainer = bottomWidgetsContainer;
    this.emptyView = emptyView;
    this.groupContent = groupContent;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.topWidgetsContainer = topWidgetsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentIndenpendentHandlebarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent for layout params; the manual
    // addView below runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_detail_fragment_indenpendent_handlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentIndenpendentHandlebarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id holding that view's ID; for example, with the first
    // four views present and recycler_view missing, the error names recycler_view and
    // top_widgets_container is never searched.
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

      id = R.id.empty_view;
      HandleBarEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootContainer is the root itself cast to ConstraintLayout, not a child lookup, so it needs
      // no null check and can never be the ID reported as missing.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.top_widgets_container;
      LinearLayout topWidgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetsContainer == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order; two LinearLayouts and two
      // ConstraintLayouts share types, so a swap would still compile but wire the wrong views.
      return new ProductDetailFragmentIndenpendentHandlebarBinding((ConstraintLayout) rootView,
          bottomButton, bottomWidgetsContainer, emptyView, groupContent, recyclerView,
          rootContainer, topWidgetsContainer);
    }
    // getResourceName gives the package:type/entry form of the failing ID, and itself throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
