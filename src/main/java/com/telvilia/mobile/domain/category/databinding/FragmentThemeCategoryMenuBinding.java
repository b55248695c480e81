/*
 * Typed access to the fragment_theme_category_menu layout. bind finds the category list and empty
 * view by id. It takes the content layout from the root itself, so the FrameLayout root fills two
 * fields. A missing category list or empty view makes bind throw with that view's resource name
 * instead of returning.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.category.R;

public final class FragmentThemeCategoryMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ListEmptyView emptyView;

  private FragmentThemeCategoryMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull FrameLayout contentLayout,
      @NonNull ListEmptyView emptyView) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeCategoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_theme_category_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeCategoryMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      // No lookup happens for this field: the content layout is the root view itself, cast to
      // FrameLayout. This step therefore cannot fail by break, and id still holds the category
      // list id here.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.empty_view;
      ListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // rootView and contentLayout refer to the same FrameLayout object. The cast fails with
      // ClassCastException if the layout root is another type.
      return new FragmentThemeCategoryMenuBinding((FrameLayout) rootView, categoryList,
          contentLayout, emptyView);
    }
    // Gives the id of the failed lookup as a name of the form package:id/entry, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
