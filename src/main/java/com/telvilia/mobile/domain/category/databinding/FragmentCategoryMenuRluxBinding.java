/*
 * Typed access to the fragment_category_menu_rlux layout. inflate creates the tree and defers to
 * bind, which resolves thirteen children by id in a fixed order. One of them, the title bar, is
 * wrapped in its own nested binding. Together with the CoordinatorLayout root, these fill a
 * binding whose fields are all final. The first lookup that returns null ends the search and
 * triggers a NullPointerException naming that id. Later views are then never looked up.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.databinding.TitlebarLayoutBinding;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.rds.units.TextTab;
import com.telvilia.mobile.rds.units.search.SearchBar;

public final class FragmentCategoryMenuRluxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final RecyclerView firstCategoryList;

  /**
   * Typed only as View, so the layout may use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View keyboardMask;

  /**
   * Holds the binding of an included layout rather than a raw view. Children of the title bar are
   * therefore reached through this object.
   */
  @NonNull
  public final TitlebarLayoutBinding titlebarLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout searchBarLayout;

  @NonNull
  public final ImageView searchEmptyImage;

  @NonNull
  public final TextView searchEmptyText;

  @NonNull
  public final ConstraintLayout searchEmptyView;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final RecyclerView subCategoryList;

  @NonNull
  public final ConstraintLayout subCategoryListContainer;

  @NonNull
  public final TextTab tabLayout;

  private FragmentCategoryMenuRluxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListEmptyView emptyView, @NonNull RecyclerView firstCategoryList,
      @NonNull View keyboardMask, @NonNull TitlebarLayoutBinding titlebarLayout,
      @NonNull SearchBar searchBar, @NonNull FrameLayout searchBarLayout,
      @NonNull ImageView searchEmptyImage, @NonNull TextView searchEmptyText,
      @NonNull ConstraintLayout searchEmptyView, @NonNull RecyclerView searchResultList,
      @NonNull RecyclerView subCategoryList,
      @NonNull ConstraintLayout subCategoryListContainer, @NonNull TextTab tabLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.firstCategoryList = firstCategoryList;
    this.keyboardMask = keyboardMask;
    this.titlebarLayout = titlebarLayout;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
    this.searchEmptyImage = searchEmptyImage;
    this.searchEmptyText = searchEmptyText;
    this.searchEmptyView = searchEmptyView;
    this.searchResultList = searchResultList;
    this.subCategoryList = subCategoryList;
    this.subCategoryListContainer = subCategoryListContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryMenuRluxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. attachToParent true with a null parent
    // throws NullPointerException when addView runs.
    View root = inflater.inflate(R.layout.fragment_category_menu_rlux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryMenuRluxBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so a failed lookup leaves the name of the missing view ready
    // for the error message after the block.
    int id;
    missingId: {
      id = R.id.empty_view;
      ListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.first_category_list;
      RecyclerView firstCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (firstCategoryList == null) {
        break missingId;
      }

      id = R.id.keyboardMask;
      View keyboardMask = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMask == null) {
        break missingId;
      }

      // The Java field is titlebarLayout but the layout id is layout_title_bar, so renaming either
      // side breaks this lookup. A null here breaks out before any nested binding is attempted.
      id = R.id.layout_title_bar;
      View titlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLayout == null) {
        break missingId;
      }
      // The raw view found for the title bar is wrapped by the included layout's own bind, and
      // that wrapper is what gets stored. This call runs before the search bar and every later
      // lookup.
      TitlebarLayoutBinding binding_titlebarLayout = TitlebarLayoutBinding.bind(titlebarLayout);

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      FrameLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_empty_image;
      ImageView searchEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyImage == null) {
        break missingId;
      }

      id = R.id.search_empty_text;
      TextView searchEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyText == null) {
        break missingId;
      }

      id = R.id.search_empty_view;
      ConstraintLayout searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.sub_category_list;
      RecyclerView subCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryList == null) {
        break missingId;
      }

      id = R.id.sub_category_list_container;
      ConstraintLayout subCategoryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryListContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when every one of the thirteen lookups returned a view. The cast requires the
      // layout's top-level view to be a CoordinatorLayout.
      return new FragmentCategoryMenuRluxBinding((CoordinatorLayout) rootView, emptyView,
          firstCategoryList, keyboardMask, binding_titlebarLayout, searchBar, searchBarLayout,
          searchEmptyImage, searchEmptyText, searchEmptyView, searchResultList, subCategoryList,
          subCategoryListContainer, tabLayout);
    }
    // Resolves the last attempted id to a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
