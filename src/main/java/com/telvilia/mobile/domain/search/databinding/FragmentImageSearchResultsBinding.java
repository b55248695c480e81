/*
 * Binds the image search results sheet, rooted at a LinearLayout, to typed fields. Three of those
 * fields are child bindings for the empty, error and loading state subtrees. bind walks twelve
 * child ids in alphabetical order, binds each state subtree as soon as its view is found, and
 * throws NullPointerException naming the first id that returns null. The root is stored twice, as
 * rootView and contentLayout. With no inflate method, callers bind a view that is already
 * inflated, as FragmentImageSearchBinding does with bottom_sheet_layout.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.ScreenRatioAdaptiveFrameLayout;
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView;

public final class FragmentImageSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeComponentView betaBadge;

  /**
   * The same object as rootView. bind casts the root into it instead of searching, so it has no id
   * that could be missing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A child binding over the subtree found under empty_state_view. errorStateView and
   * loadingStateView follow the same pattern.
   */
  @NonNull
  public final LayoutImageSearchEmptyStateBinding emptyStateView;

  @NonNull
  public final RecyclerView entityListRecyclerView;

  @NonNull
  public final LayoutImageSearchErrorStateBinding errorStateView;

  @NonNull
  public final RelativeLayout filterBarLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout fixedShortcutLayout;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final LayoutImageSearchLoadingStateBinding loadingStateView;

  @NonNull
  public final ScreenRatioAdaptiveFrameLayout stateContainer;

  /**
   * Private, so only bind can build an instance, and only after every lookup has passed.
   */
  private FragmentImageSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeComponentView betaBadge, @NonNull LinearLayout contentLayout,
      @NonNull LayoutImageSearchEmptyStateBinding emptyStateView,
      @NonNull RecyclerView entityListRecyclerView,
      @NonNull LayoutImageSearchErrorStateBinding errorStateView,
      @NonNull RelativeLayout filterBarLayout, @NonNull ImageView headerIcon,
      @NonNull LinearLayout headerSection, @NonNull TextView headerTitle,
      @NonNull LinearLayout fixedShortcutLayout, @NonNull LinearLayout shortcutLayout,
      @NonNull LayoutImageSearchLoadingStateBinding loadingStateView,
      @NonNull ScreenRatioAdaptiveFrameLayout stateContainer) {
    this.rootView = rootView;
    this.betaBadge = betaBadge;
    this.contentLayout = contentLayout;
    this.emptyStateView = emptyStateView;
    this.entityListRecyclerView = entityListRecyclerView;
    this.errorStateView = errorStateView;
    this.filterBarLayout = filterBarLayout;
    this.headerIcon = headerIcon;
    this.headerSection = headerSection;
    this.headerTitle = headerTitle;
    this.fixedShortcutLayout = fixedShortcutLayout;
    this.shortcutLayout = shortcutLayout;
    this.loadingStateView = loadingStateView;
    this.stateContainer = stateContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go through findChildViewById on rootView, so ids such as header_title are matched
   * among this sheet's descendants only. The first null ends the search: with both header_icon and
   * state_container absent, the message names header_icon.
   */
  @NonNull
  public static FragmentImageSearchResultsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.beta_badge;
      BadgeComponentView betaBadge = ViewBindings.findChildViewById(rootView, id);
      if (betaBadge == null) {
        break missingId;
      }

      // This cast comes after the beta_badge check, so a missing beta_badge is reported even when
      // the root has the wrong type. Otherwise, a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.empty_state_view;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at this point, before
      // entity_list_recycler_view is checked.
      LayoutImageSearchEmptyStateBinding binding_emptyStateView = LayoutImageSearchEmptyStateBinding.bind(emptyStateView);

      id = R.id.entity_list_recycler_view;
      RecyclerView entityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (entityListRecyclerView == null) {
        break missingId;
      }

      id = R.id.error_state_view;
      View errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }
      // The error state subtree is bound before filter_bar_layout and the header ids are looked
      // up, so a failure inside it is reported first.
      LayoutImageSearchErrorStateBinding binding_errorStateView = LayoutImageSearchErrorStateBinding.bind(errorStateView);

      id = R.id.filter_bar_layout;
      RelativeLayout filterBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterBarLayout == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_section;
      LinearLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.layout_fixed_shortcut;
      LinearLayout fixedShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedShortcutLayout == null) {
        break missingId;
      }

      id = R.id.layout_shortcut;
      LinearLayout shortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.loading_state_view;
      View loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }
      // The loading state subtree is bound last among the three; only state_container is checked
      // after it.
      LayoutImageSearchLoadingStateBinding binding_loadingStateView = LayoutImageSearchLoadingStateBinding.bind(loadingStateView);

      id = R.id.state_container;
      ScreenRatioAdaptiveFrameLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The three state fields hold the child
      // bindings, not the raw views that were found.
      return new FragmentImageSearchResultsBinding((LinearLayout) rootView, betaBadge, contentLayout,
          binding_emptyStateView, entityListRecyclerView, binding_errorStateView, filterBarLayout,
          headerIcon, headerSection, headerTitle, fixedShortcutLayout, shortcutLayout,
          binding_loadingStateView, stateContainer);
    }
    // id is the last value assigned, so it names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
