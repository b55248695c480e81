/*
 * Binds the dynamic text tab layout, whose views are inflated straight into a caller-supplied
 * parent. Because the parent becomes the binding's root, inflate then binds the parent itself and
 * finds the TextTab child by id. If that child is missing, a NullPointerException names its id.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.units.TextTab;

public final class DynamicTextTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The one bound child, typed as the project's TextTab.
   */
  @NonNull
  public final TextTab tabList;

  private DynamicTextTabBinding(@NonNull View rootView, @NonNull TextTab tabList) {
    this.rootView = rootView;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, since it becomes the root; null throws NullPointerException with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to parent directly. That is why bind
    // searches from parent and not from the inflated layout.
    inflater.inflate(R.layout.dynamic_text_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static DynamicTextTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_list;
      TextTab tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so any view that contains tab_list can be bound.
      return new DynamicTextTabBinding(rootView, tabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
