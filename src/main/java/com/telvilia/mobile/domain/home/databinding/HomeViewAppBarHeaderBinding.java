/*
 * Binds an AppBarLayout root and seven named children to public final fields. Two of the children
 * are ViewStub placeholders. Only bind is offered, so the layout must already be inflated by the
 * caller before it is bound. bind casts the given view to AppBarLayout first and then finds each
 * child, throwing NullPointerException naming the first missing ID. The root is exposed twice, as
 * the private rootView behind getRoot and as the public appBar field, and both refer to the same
 * object.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.searchbar.UnfinishedIntentQuerySearchBar;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.presentation.view.widget.header.HomeTitleBar;
import com.telvilia.mobile.rds.units.search.SearchBar;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeViewAppBarHeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * This is the same object as rootView, also reachable through a public field.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final HomeTitleBar homeTitleBar;

  @NonNull
  public final SearchBar rdsSearchBar;

  @NonNull
  public final FrameLayout searchBarContainer;

  /**
   * The ViewStub reference is held as found. Inflating a ViewStub replaces it in its parent, so
   * after that this field points at the removed stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub styleableSearchBarStub;

  @NonNull
  public final UnfinishedIntentQuerySearchBar uiqSearchBar;

  /**
   * Like the other stub, this refers to the placeholder as it was when bind ran.
   */
  @NonNull
  public final ViewStub unfinishedCategorySearchBarStub;

  private HomeViewAppBarHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View statusBarPlaceholder,
      @NonNull HomeTitleBar homeTitleBar, @NonNull SearchBar rdsSearchBar,
      @NonNull FrameLayout searchBarContainer, @NonNull ViewStub styleableSearchBarStub,
      @NonNull UnfinishedIntentQuerySearchBar uiqSearchBar,
      @NonNull ViewStub unfinishedCategorySearchBarStub) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.homeTitleBar = homeTitleBar;
    this.rdsSearchBar = rdsSearchBar;
    this.searchBarContainer = searchBarContainer;
    this.styleableSearchBarStub = styleableSearchBarStub;
    this.uiqSearchBar = uiqSearchBar;
    this.unfinishedCategorySearchBarStub = unfinishedCategorySearchBarStub;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * The cast of rootView to AppBarLayout happens before any child lookup. A root of another type
   * therefore fails with ClassCastException rather than the missing-view error, and a correct root
   * with a missing child fails with NullPointerException.
   */
  @NonNull
  public static HomeViewAppBarHeaderBinding bind(@NonNull View rootView) {
    // The root itself is the app bar; the remaining children are looked up in turn and
    // the first missing one is reported by its ID name.
    AppBarLayout appBar = (AppBarLayout) rootView;

    int id;
    // Each break leaves id at the ID just tried. For example, if rds_searchbar_layout is absent,
    // the first two lookups succeed, id equals R.id.rds_searchbar_layout, and that name appears in
    // the message.
    missingId: {
      id = R.id.app_bar_status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.home_title_bar;
      HomeTitleBar homeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBar == null) {
        break missingId;
      }

      id = R.id.rds_searchbar_layout;
      SearchBar rdsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rdsSearchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      FrameLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.styleable_search_bar_view_stub;
      ViewStub styleableSearchBarStub = ViewBindings.findChildViewById(rootView, id);
      if (styleableSearchBarStub == null) {
        break missingId;
      }

      id = R.id.uiq_search_bar;
      UnfinishedIntentQuerySearchBar uiqSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (uiqSearchBar == null) {
        break missingId;
      }

      id = R.id.unfinished_category_search_bar_view_stub;
      ViewStub unfinishedCategorySearchBarStub = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedCategorySearchBarStub == null) {
        break missingId;
      }

      // This second cast is on the same object already cast above, so it cannot fail at this
      // point. rootView and appBar end up as one reference.
      return new HomeViewAppBarHeaderBinding((AppBarLayout) rootView, appBar, statusBarPlaceholder,
          homeTitleBar, rdsSearchBar, searchBarContainer, styleableSearchBarStub, uiqSearchBar,
          unfinishedCategorySearchBarStub);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
