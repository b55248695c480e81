/*
 * Binds the fragment_service_selection layout, exposing its service RadioGroup, TabMenu and two
 * description TextViews on a FrameLayout root. Both inflate overloads call bind, which checks the
 * four children in order. It throws a NullPointerException with the resource name of the first one
 * it cannot find.
 */
package com.telvilia.mobile.domain.mycoupang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.mycoupang.R;

public final class FragmentServiceSelectionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RadioGroup serviceSelection;

  public final TabMenu tabMenu;

  public final TextView translationMainDesc;

  public final TextView translationSubDesc;

  private FragmentServiceSelectionBinding(FrameLayout rootView,
      RadioGroup serviceSelection, TabMenu tabMenu,
      TextView translationMainDesc, TextView translationSubDesc) {
    this.rootView = rootView;
    this.serviceSelection = serviceSelection;
    this.tabMenu = tabMenu;
    this.translationMainDesc = translationMainDesc;
    this.translationSubDesc = translationSubDesc;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attach, so the inflated root is returned on its own.
   */
  public static FragmentServiceSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentServiceSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; adding to the parent by hand keeps root pointing at the layout
    // rather than the parent. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_service_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentServiceSelectionBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding that lookup's ID.
    missingId: {
      id = R.id.service_selection;
      RadioGroup serviceSelection = ViewBindings.findChildViewById(rootView, id);
      if (serviceSelection == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.translation_main_desc;
      TextView translationMainDesc = ViewBindings.findChildViewById(rootView, id);
      if (translationMainDesc == null) {
        break missingId;
      }

      id = R.id.translation_sub_desc;
      TextView translationSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (translationSubDesc == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentServiceSelectionBinding((FrameLayout) rootView, serviceSelection, tabMenu,
          translationMainDesc, translationSubDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
