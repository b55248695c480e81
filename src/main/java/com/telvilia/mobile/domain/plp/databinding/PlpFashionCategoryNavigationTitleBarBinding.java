/*
 * Binds the navigation title bar layout. inflate merges the layout's views straight into a
 * caller-supplied parent, and bind then finds seven required child views under that parent and
 * wraps them, with the parent as root. The back, search and dropdown-arrow views are
 * ImageComponentView, the dropdown is a ConstraintLayout and the two category labels are
 * TextViews. Any missing child stops binding with a NullPointerException that names the first
 * absent id.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class PlpFashionCategoryNavigationTitleBarBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the parent ViewGroup itself, not a
   * new view built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageComponentView btnBack;

  @NonNull
  public final ConstraintLayout btnCategoryDropdown;

  @NonNull
  public final ImageComponentView btnSearch;

  @NonNull
  public final View categoryDivider;

  @NonNull
  public final ImageComponentView ivDropdownArrow;

  @NonNull
  public final TextView tvCurrentCategory;

  @NonNull
  public final TextView tvParentCategory;

  private PlpFashionCategoryNavigationTitleBarBinding(@NonNull View rootView,
      @NonNull ImageComponentView btnBack, @NonNull ConstraintLayout btnCategoryDropdown,
      @NonNull ImageComponentView btnSearch, @NonNull View categoryDivider,
      @NonNull ImageComponentView ivDropdownArrow, @NonNull TextView tvCurrentCategory,
      @NonNull TextView tvParentCategory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCategoryDropdown = btnCategoryDropdown;
    this.btnSearch = btnSearch;
    this.categoryDivider = categoryDivider;
    this.ivDropdownArrow = ivDropdownArrow;
    this.tvCurrentCategory = tvCurrentCategory;
    this.tvParentCategory = tvParentCategory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the layout's views are attached directly to it and no separate
   * root view is returned.
   */
  @NonNull
  public static PlpFashionCategoryNavigationTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail here with the message "parent", not later
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.plp_fashion_category_navigation_title_bar, parent);
    // Binding the parent rather than a returned view works because the two-argument inflate call
    // added the layout's children to parent.
    return bind(parent);
  }

  @NonNull
  public static PlpFashionCategoryNavigationTitleBarBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so when a break leaves the block it names exactly
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageComponentView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_category_dropdown;
      ConstraintLayout btnCategoryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryDropdown == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageComponentView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.category_divider;
      View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_arrow;
      ImageComponentView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = R.id.tv_current_category;
      TextView tvCurrentCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCategory == null) {
        break missingId;
      }

      id = R.id.tv_parent_category;
      TextView tvParentCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCategory == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The order of checks decides which id is
      // reported: with btn_back found but btn_category_dropdown absent, the error names
      // btn_category_dropdown and the later five ids are never searched.
      return new PlpFashionCategoryNavigationTitleBarBinding(rootView, btnBack, btnCategoryDropdown,
          btnSearch, categoryDivider, ivDropdownArrow, tvCurrentCategory, tvParentCategory);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
