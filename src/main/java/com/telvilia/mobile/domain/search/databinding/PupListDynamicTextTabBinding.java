/*
 * Binds a single TextTab that is inflated straight into a caller-supplied parent, which then
 * serves as the binding's root. inflate rejects a null parent, attaches the layout's views to it
 * and calls bind. bind finds tab_list among the parent's descendants or throws with its resource
 * name.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.units.TextTab;

public final class PupListDynamicTextTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextTab tabList;

  private PupListDynamicTextTabBinding(@NonNull View rootView, @NonNull TextTab tabList) {
    this.rootView = rootView;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PupListDynamicTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so bind runs on parent and looks
    // for the inflated views inside it.
    inflater.inflate(R.layout.pup_list_dynamic_text_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static PupListDynamicTextTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_list;
      TextTab tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      return new PupListDynamicTextTabBinding(rootView, tabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
