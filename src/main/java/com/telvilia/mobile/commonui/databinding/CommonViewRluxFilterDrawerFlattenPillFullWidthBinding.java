/*
 * Binds the full-width filter drawer layout: clear and close buttons, a show-results button
 * component, a search text, header and bottom sheet layouts, and the filter RecyclerView. It also
 * holds a nested binding for the no-filter status layout. inflate loads the layout directly into
 * the given parent and binds that parent, so the parent is the root. bind resolves each child by
 * id below the root; when all are present it builds the binding, otherwise it throws, naming the
 * first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class CommonViewRluxFilterDrawerFlattenPillFullWidthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button bottomClearButton;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ButtonComponentView bottomShowResultsButton;

  @NonNull
  public final TextView detailSearchText;

  @NonNull
  public final Button drawerFilterClose;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerFilterListView;

  /**
   * A binding of its own for the included layout, so that layout's children are reached through
   * statusLayout's fields.
   */
  @NonNull
  public final LayoutNoFilterBinding statusLayout;

  private CommonViewRluxFilterDrawerFlattenPillFullWidthBinding(@NonNull View rootView,
      @NonNull Button bottomClearButton, @NonNull LinearLayout bottomSheetLayout,
      @NonNull ButtonComponentView bottomShowResultsButton, @NonNull TextView detailSearchText,
      @NonNull Button drawerFilterClose, @NonNull ConstraintLayout headerLayout,
      @NonNull RecyclerView recyclerFilterListView, @NonNull LayoutNoFilterBinding statusLayout) {
    this.rootView = rootView;
    this.bottomClearButton = bottomClearButton;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomShowResultsButton = bottomShowResultsButton;
    this.detailSearchText = detailSearchText;
    this.drawerFilterClose = drawerFilterClose;
    this.headerLayout = headerLayout;
    this.recyclerFilterListView = recyclerFilterListView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewRluxFilterDrawerFlattenPillFullWidthBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is attached into it and the parent is
    // then what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so no addView follows.
    inflater.inflate(R.layout.common_view_rlux_filter_drawer_flatten_pill_full_width, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewRluxFilterDrawerFlattenPillFullWidthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bottom_clear_button;
      Button bottomClearButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomClearButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      // Lookup results are cast to the declared type when assigned; a view of a different class
      // under an id throws ClassCastException instead of breaking out.
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.bottom_show_results_button;
      ButtonComponentView bottomShowResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomShowResultsButton == null) {
        break missingId;
      }

      id = R.id.detail_search_text;
      TextView detailSearchText = ViewBindings.findChildViewById(rootView, id);
      if (detailSearchText == null) {
        break missingId;
      }

      id = R.id.drawer_filter_close;
      Button drawerFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (drawerFilterClose == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_filter_list_view;
      RecyclerView recyclerFilterListView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterListView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // Looked up as a plain View because only its subtree matters; it is handed to
      // LayoutNoFilterBinding below.
      View statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }
      // The nested bind runs after the null check and applies its own required-view checks; an
      // exception from it propagates out of this method.
      LayoutNoFilterBinding binding_statusLayout = LayoutNoFilterBinding.bind(statusLayout);

      // Reached only when all eight lookups succeeded; the nested binding, not the raw status
      // view, is stored.
      return new CommonViewRluxFilterDrawerFlattenPillFullWidthBinding(rootView, bottomClearButton,
          bottomSheetLayout, bottomShowResultsButton, detailSearchText, drawerFilterClose,
          headerLayout, recyclerFilterListView, binding_statusLayout);
    }
    // getResourceName converts the numeric id to a "package:id/name" string; for example, a
    // missing close button is reported with a name ending in "id/drawer_filter_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
