/*
 * Creates or wraps a LinearLayout-rooted item holding one required ImageView. Both inflate
 * overloads inflate the layout detached, optionally add it to parent, and finish in bind. bind
 * builds the binding only when the icon is found and otherwise throws a NullPointerException
 * naming its id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ItemAutoCompleteRecentKeywordsExpandChipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView expandCollapseIcon;

  private ItemAutoCompleteRecentKeywordsExpandChipBinding(LinearLayout rootView,
      ImageView expandCollapseIcon) {
    this.rootView = rootView;
    this.expandCollapseIcon = expandCollapseIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAutoCompleteRecentKeywordsExpandChipBinding inflate(
      LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemAutoCompleteRecentKeywordsExpandChipBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root for parent while leaving
    // attachment to addView.
    View root = inflater.inflate(R.layout.item_auto_complete_recent_keywords_expand_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAutoCompleteRecentKeywordsExpandChipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.expand_collapse_icon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAutoCompleteRecentKeywordsExpandChipBinding((LinearLayout) rootView,
          expandCollapseIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
