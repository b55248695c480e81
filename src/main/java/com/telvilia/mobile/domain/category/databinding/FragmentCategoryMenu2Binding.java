/*
 * Typed access to the fragment_category_menu2 layout. inflate builds the view tree, attaches it if
 * asked, and hands it to bind. bind looks up six required child views by id and wraps them, with
 * the LinearLayout root, in a binding whose fields are all final. bind either returns a fully
 * filled binding or throws, so it never returns a binding with a view left null.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCategoryMenu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final RecyclerView firstCategoryList;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final AppBarLayout serviceListContainer;

  @NonNull
  public final RecyclerView subcategoryList;

  private FragmentCategoryMenu2Binding(@NonNull LinearLayout rootView,
      @NonNull Divider divider, @NonNull ListEmptyView emptyView,
      @NonNull RecyclerView firstCategoryList, @NonNull RecyclerView serviceList,
      @NonNull AppBarLayout serviceListContainer, @NonNull RecyclerView subcategoryList) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyView = emptyView;
    this.firstCategoryList = firstCategoryList;
    this.serviceList = serviceList;
    this.serviceListContainer = serviceListContainer;
    this.subcategoryList = subcategoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; attaching
    // happens below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_category_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryMenu2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup the code past the
    // block can name the exact missing view.
    int id;
    // Every null check breaks out of this labeled block. Only the path where all six lookups
    // succeed reaches the return, and any break falls through to the throw.
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.service_list;
      RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.service_list_container;
      AppBarLayout serviceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceListContainer == null) {
        break missingId;
      }

      id = R.id.subcategory_list;
      RecyclerView subcategoryList = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryList == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentCategoryMenu2Binding((LinearLayout) rootView, divider, emptyView,
          firstCategoryList, serviceList, serviceListContainer, subcategoryList);
    }
    // Turns the failing numeric id into a resource name of the form package:id/entry, so the
    // message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
