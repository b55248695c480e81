/*
 * Holds typed references to the views of a popup layout rooted in a FrameLayout: a header row with
 * an arrow, two select-all checkboxes, a YieldScrollRecyclerView with a progress bar and an empty
 * view, and a bottom bar with add, delete and sum TextViews. Both inflate overloads inflate the
 * layout resource and pass its root to bind. bind resolves each child by id in a fixed order and
 * stops at the first one that is absent. All fields are final and set once in the private
 * constructor, so callers read them directly after bind returns.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.presentation.view.widget.YieldScrollRecyclerView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class CartBuyLaterListPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout arrowArea;

  @NonNull
  public final LinearLayout baseContainer;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView headerArrowButton;

  /**
   * A plain CheckBox and an RdsCheckBoxV2 are both required, so bind fails if the layout drops
   * either one.
   */
  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final RdsCheckBoxV2 selectAllRdsCheckBox;

  /**
   * This is the same object as rootView, not a separate child, because bind casts the root for
   * this field.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final YieldScrollRecyclerView recyclerView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView sumText;

  /**
   * The parameters come in a different order from the field declarations (bottomBar after the
   * checkboxes, contentContainer after recyclerView, emptyView last), so callers must follow this
   * signature and not the field list.
   */
  private CartBuyLaterListPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout arrowArea, @NonNull LinearLayout baseContainer,
      @NonNull Divider bottomDivider, @NonNull ImageView headerArrowButton,
      @NonNull CheckBox selectAllCheckBox, @NonNull RdsCheckBoxV2 selectAllRdsCheckBox,
      @NonNull LinearLayout bottomBar, @NonNull CoupangProgressBar progressBar,
      @NonNull YieldScrollRecyclerView recyclerView, @NonNull FrameLayout contentContainer,
      @NonNull TextView addButton, @NonNull TextView deleteButton, @NonNull TextView headerText,
      @NonNull TextView sumText, @NonNull FrameLayout emptyView) {
    this.rootView = rootView;
    this.arrowArea = arrowArea;
    this.baseContainer = baseContainer;
    this.bottomDivider = bottomDivider;
    this.headerArrowButton = headerArrowButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllRdsCheckBox = selectAllRdsCheckBox;
    this.bottomBar = bottomBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.headerText = headerText;
    this.sumText = sumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no container layout params and is not attached
   * anywhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static CartBuyLaterListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBuyLaterListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root the
    // layout's own FrameLayout, which bind then casts.
    View root = inflater.inflate(R.layout.cart_buy_later_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes fourteen id lookups in order; the first null ends the block. For example, if cb_all_rds
   * is missing, the five views before it are found, id equals R.id.cb_all_rds, and the exception
   * names it.
   */
  @NonNull
  public static CartBuyLaterListPopupBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_area;
      LinearLayout arrowArea = ViewBindings.findChildViewById(rootView, id);
      if (arrowArea == null) {
        break missingId;
      }

      id = R.id.base_container;
      LinearLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_header_arrow;
      ImageView headerArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (headerArrowButton == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_all_rds;
      RdsCheckBoxV2 selectAllRdsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllRdsCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      YieldScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated, so a missing view can never be reported as
      // the content container; the cast throws ClassCastException instead if the root is not a
      // FrameLayout.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = R.id.tv_add;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView sumText = ViewBindings.findChildViewById(rootView, id);
      if (sumText == null) {
        break missingId;
      }

      id = R.id.view_empty;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for contentContainer, so getRoot() and
      // contentContainer are the same object.
      return new CartBuyLaterListPopupBinding((FrameLayout) rootView, arrowArea, baseContainer,
          bottomDivider, headerArrowButton, selectAllCheckBox, selectAllRdsCheckBox, bottomBar,
          progressBar, recyclerView, contentContainer, addButton, deleteButton,
          headerText, sumText, emptyView);
    }
    // id is whatever the failing lookup set last, so the message names exactly one view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
