/*
 * Holds typed references to the views of the cart_manage_tab_popup layout, whose root is a
 * FrameLayout. Either inflate overload creates the layout and hands the new root to bind. bind
 * looks up each required child by id in a fixed order. It then either builds the binding through
 * the private constructor or throws a NullPointerException naming the first id it could not find.
 * Callers keep the returned instance and reach the views through its public final fields, while
 * getRoot gives the FrameLayout to place on screen.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Toggle;

public final class CartManageTabPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same root view for this field and
   * for rootLayout, so both refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout arrowArea;

  @NonNull
  public final LinearLayout baseContainer;

  @NonNull
  public final ImageView btnHeaderArrow;

  @NonNull
  public final ImageView cartEmptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final Toggle rdsOosFilter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView oosFilterLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private CartManageTabPopupBinding(@NonNull FrameLayout root, @NonNull FrameLayout arrowArea,
      @NonNull LinearLayout baseContainer, @NonNull ImageView btnHeaderArrow,
      @NonNull ImageView cartEmptyIcon, @NonNull TextView emptyText,
      @NonNull LinearLayout llBottomBar, @NonNull CoupangProgressBar progressBar,
      @NonNull Toggle rdsOosFilter, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout, @NonNull TextView deleteText,
      @NonNull TextView oosFilterLabel, @NonNull TextView title, @NonNull LinearLayout emptyView) {
    this.root = root;
    this.arrowArea = arrowArea;
    this.baseContainer = baseContainer;
    this.btnHeaderArrow = btnHeaderArrow;
    this.cartEmptyIcon = cartEmptyIcon;
    this.emptyText = emptyText;
    this.llBottomBar = llBottomBar;
    this.progressBar = progressBar;
    this.rdsOosFilter = rdsOosFilter;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.deleteText = deleteText;
    this.oosFilterLabel = oosFilterLabel;
    this.title = title;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no container to build layout
   * params for the root from its layout attributes.
   */
  @NonNull
  public static CartManageTabPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attach false lets the inflater build layout params suited
   * to parent's type and leaves the attaching to this method. With attachToParent true, parent
   * must be non-null because addView is called on it. The view is added before bind runs, so if a
   * lookup then throws, the view stays in parent.
   */
  @NonNull
  public static CartManageTabPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_manage_tab_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView in the order of the fields. When several
   * views are missing the exception names only the first checked; with tv_title and view_empty
   * both absent, the message ends in the resource name of tv_title. rootView must be a
   * FrameLayout, or the cast throws ClassCastException, which happens only after recycler_view has
   * been found.
   */
  @NonNull
  public static CartManageTabPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_area;
      FrameLayout arrowArea = ViewBindings.findChildViewById(rootView, id);
      if (arrowArea == null) {
        break missingId;
      }

      id = R.id.base_container;
      LinearLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.btn_header_arrow;
      ImageView btnHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderArrow == null) {
        break missingId;
      }

      id = R.id.cart_empty_icon;
      ImageView cartEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartEmptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rds_oos_filter;
      Toggle rdsOosFilter = ViewBindings.findChildViewById(rootView, id);
      if (rdsOosFilter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches rootView's children and their subtrees but never matches
      // rootView itself, so the root is cast here instead of being searched by id.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_oos_filter_label;
      TextView oosFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (oosFilterLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new CartManageTabPopupBinding((FrameLayout) rootView, arrowArea, baseContainer,
          btnHeaderArrow, cartEmptyIcon, emptyText, llBottomBar, progressBar, rdsOosFilter,
          recyclerView, rootLayout, deleteText, oosFilterLabel, title, emptyView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
