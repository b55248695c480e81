/*
 * Binds the fragment_review_list layout, whose root is a FrameLayout, to nineteen public fields:
 * seventeen views plus two nested bindings built from included layouts. inflate creates the tree
 * and calls bind. bind looks up each id in sequence, wraps the two included roots using their own
 * binding classes' bind, and constructs this object only after every step has succeeded; otherwise
 * it throws with the first missing id's resource name. rootContainer and getRoot() return the same
 * object, because bind takes rootContainer from the root instead of looking it up.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.QuestBottomSheetView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView;
import com.telvilia.mobile.domain.review.presentation.view.widget.footer.BottomContainerButtonListView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.MessageBox;

public final class FragmentReviewListBinding implements ViewBinding {
  /**
   * Holds the same FrameLayout instance as rootContainer, since both are set from the root passed
   * to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DcoHorizontalScrollContainerView advertisementView;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final BottomContainerButtonListView bottomContainerButtons;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final RelativeLayout emptyWarnLayout;

  @NonNull
  public final LinearLayout floatingContainer;

  @NonNull
  public final MessageBox floatingMessageBox;

  @NonNull
  public final Divider horizontalDivider;

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final RelativeLayout listRefreshLayoutContainer;

  @NonNull
  public final QuestBottomSheetView questBottomSheet;

  @NonNull
  public final RelativeLayout reviewListBody;

  /**
   * Bound from R.id.review_listview, whose spelling runs list and view together, so search by that
   * id when tracing this field in the layout.
   */
  @NonNull
  public final ReviewListView reviewListView;

  /**
   * Not looked up by id. bind fills it with the root cast to FrameLayout, so it is the same view
   * getRoot returns and cannot differ from it.
   */
  @NonNull
  public final FrameLayout rootContainer;

  /**
   * A nested binding rather than a view, built by ReviewTopDownBtnLayoutBinding.bind from the view
   * under R.id.review_top_button_layout.
   */
  @NonNull
  public final ReviewTopDownBtnLayoutBinding reviewTopButtonLayout;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final LinearLayout stickyHeaderContainer;

  /**
   * Also a nested binding, made by ReviewWritableButtonBinding.bind from the view under
   * R.id.writable_container. Despite the Container in its name, this field holds a binding, not a
   * layout view.
   */
  @NonNull
  public final ReviewWritableButtonBinding writableContainer;

  /**
   * Called only from bind. Parameters follow field order, and rootContainer receives the same
   * object as rootView.
   */
  private FragmentReviewListBinding(@NonNull FrameLayout rootView,
      @NonNull DcoHorizontalScrollContainerView advertisementView,
      @NonNull LinearLayout bottomButtonsContainer,
      @NonNull BottomContainerButtonListView bottomContainerButtons,
      @NonNull TextView emptyListText, @NonNull ListEmptyView emptyView,
      @NonNull RelativeLayout emptyWarnLayout, @NonNull LinearLayout floatingContainer,
      @NonNull MessageBox floatingMessageBox, @NonNull Divider horizontalDivider,
      @NonNull SwipeRefreshLayout listRefreshLayout,
      @NonNull RelativeLayout listRefreshLayoutContainer,
      @NonNull QuestBottomSheetView questBottomSheet, @NonNull RelativeLayout reviewListBody,
      @NonNull ReviewListView reviewListView, @NonNull FrameLayout rootContainer,
      @NonNull ReviewTopDownBtnLayoutBinding reviewTopButtonLayout,
      @NonNull CoordinatorLayout snackBarContainer,
      @NonNull LinearLayout stickyHeaderContainer,
      @NonNull ReviewWritableButtonBinding writableContainer) {
    this.rootView = rootView;
    this.advertisementView = advertisementView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.bottomContainerButtons = bottomContainerButtons;
    this.emptyListText = emptyListText;
    this.emptyView = emptyView;
    this.emptyWarnLayout = emptyWarnLayout;
    this.floatingContainer = floatingContainer;
    this.floatingMessageBox = floatingMessageBox;
    this.horizontalDivider = horizontalDivider;
    this.listRefreshLayout = listRefreshLayout;
    this.listRefreshLayoutContainer = listRefreshLayoutContainer;
    this.questBottomSheet = questBottomSheet;
    this.reviewListBody = reviewListBody;
    this.reviewListView = reviewListView;
    this.rootContainer = rootContainer;
    this.reviewTopButtonLayout = reviewTopButtonLayout;
    this.snackBarContainer = snackBarContainer;
    this.stickyHeaderContainer = stickyHeaderContainer;
    this.writableContainer = writableContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached here. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup records its id first, so a break reports the one that returned null. For
    // example, a tree lacking both empty_view and quest_bottom_sheet produces a message naming
    // empty_view, because empty_view is looked up earlier.
    missingId: {
      id = R.id.advertisement_view;
      DcoHorizontalScrollContainerView advertisementView = ViewBindings.findChildViewById(rootView, id);
      if (advertisementView == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_container;
      LinearLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container_buttons;
      BottomContainerButtonListView bottomContainerButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerButtons == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_warn_layout;
      RelativeLayout emptyWarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyWarnLayout == null) {
        break missingId;
      }

      id = R.id.floating_container;
      LinearLayout floatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingContainer == null) {
        break missingId;
      }

      id = R.id.floating_message_box;
      MessageBox floatingMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (floatingMessageBox == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      Divider horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.list_refresh_layout;
      SwipeRefreshLayout listRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshLayout == null) {
        break missingId;
      }

      id = R.id.list_refresh_layout_container;
      RelativeLayout listRefreshLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshLayoutContainer == null) {
        break missingId;
      }

      id = R.id.quest_bottom_sheet;
      QuestBottomSheetView questBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (questBottomSheet == null) {
        break missingId;
      }

      id = R.id.review_list_body;
      RelativeLayout reviewListBody = ViewBindings.findChildViewById(rootView, id);
      if (reviewListBody == null) {
        break missingId;
      }

      id = R.id.review_listview;
      ReviewListView reviewListView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListView == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so there is no id check for it. A root of
      // another class throws ClassCastException here, before the remaining lookups run.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.review_top_button_layout;
      // Typed as a plain View because it is passed straight to the nested binding's bind rather
      // than stored. A null result is reported under review_top_button_layout like any other
      // missing view.
      View reviewTopButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewTopButtonLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and is not caught here. Any exception it
      // throws leaves this method without the missing-view message built below.
      ReviewTopDownBtnLayoutBinding binding_reviewTopButtonLayout = ReviewTopDownBtnLayoutBinding.bind(reviewTopButtonLayout);

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.sticky_header_container;
      LinearLayout stickyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.writable_container;
      View writableContainer = ViewBindings.findChildViewById(rootView, id);
      if (writableContainer == null) {
        break missingId;
      }
      // Same pattern for the second included layout: the constructor stores the resulting binding,
      // not the raw view, in writableContainer.
      ReviewWritableButtonBinding binding_writableContainer = ReviewWritableButtonBinding.bind(writableContainer);

      // rootView and rootContainer both receive the root, once cast directly and once through the
      // earlier local.
      return new FragmentReviewListBinding((FrameLayout) rootView, advertisementView,
          bottomButtonsContainer, bottomContainerButtons, emptyListText, emptyView, emptyWarnLayout,
          floatingContainer, floatingMessageBox, horizontalDivider, listRefreshLayout,
          listRefreshLayoutContainer, questBottomSheet, reviewListBody, reviewListView,
          rootContainer, binding_reviewTopButtonLayout, snackBarContainer, stickyHeaderContainer,
          binding_writableContainer);
    }
    // Reached only after a break, with id still holding the failed lookup's value. getResourceName
    // turns that value into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
