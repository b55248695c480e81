/*
 * Typed access to the fragment_category_menu layout. inflate creates the tree and passes it to
 * bind, which finds three required children by id and pairs them with the CoordinatorLayout root.
 * If any child is missing, bind throws, naming the missing child, rather than returning a binding
 * with null fields.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.category.R;

public final class FragmentCategoryMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ListEmptyView emptyView;

  private FragmentCategoryMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull RelativeLayout contentLayout,
      @NonNull ListEmptyView emptyView) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards; attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_category_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to that view's id, skipping the
    // constructor and reaching the throw.
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout root to be a
      // CoordinatorLayout.
      return new FragmentCategoryMenuBinding((CoordinatorLayout) rootView, categoryList,
          contentLayout, emptyView);
    }
    // The resource name, of the form package:id/entry, makes the exception identify which required
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
