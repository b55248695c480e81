/*
 * Binds two category fill tabs, a fixed one and a folding one, from a layout inflated directly
 * into a caller's parent. inflate adds the layout's children to that parent and binds the parent,
 * so getRoot returns it. bind finds both tabs by id or throws, naming the first one missing.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryFillTab;

public final class ViewChipCategoryTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CategoryFillTab fixedFillTab;

  @NonNull
  public final CategoryFillTab foldingFillTab;

  /**
   * Both tabs share the CategoryFillTab type, so swapping the two ids in bind would still compile
   * and silently mix them up.
   */
  private ViewChipCategoryTabBinding(@NonNull View rootView, @NonNull CategoryFillTab fixedFillTab,
      @NonNull CategoryFillTab foldingFillTab) {
    this.rootView = rootView;
    this.fixedFillTab = fixedFillTab;
    this.foldingFillTab = foldingFillTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_chip_category_tab, parent);
    return ViewChipCategoryTabBinding.bind(parent);
  }

  @NonNull
  public static ViewChipCategoryTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fixed_fill_tab;
      CategoryFillTab fixedFillTab = ViewBindings.findChildViewById(rootView, id);
      if (fixedFillTab == null) {
        break missingId;
      }

      id = R.id.folding_fill_tab;
      CategoryFillTab foldingFillTab = ViewBindings.findChildViewById(rootView, id);
      if (foldingFillTab == null) {
        break missingId;
      }

      return new ViewChipCategoryTabBinding(rootView, fixedFillTab, foldingFillTab);
    }
    // Only fixed_fill_tab or folding_fill_tab can be named here, and fixed_fill_tab is checked
    // first, so a layout lacking both reports fixed_fill_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
