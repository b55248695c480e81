/*
 * Creates or wraps a LinearLayout-rooted header with a required action icon and a required title
 * text. inflate inflates the layout detached, adds it to parent on request and hands it to bind.
 * bind resolves the icon first and the title second, and throws a NullPointerException naming the
 * first id not found.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ItemHeaderUpperFunnelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView actionIcon;

  public final AppCompatTextView titleText;

  private ItemHeaderUpperFunnelBinding(LinearLayout rootView,
      AppCompatImageView actionIcon, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHeaderUpperFunnelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the addView below attaches the view; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_header_upper_funnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeaderUpperFunnelBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so if both children are missing the error names the icon id.
      id = R.id.action_icon_upper_funnel_header;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.title_upper_funnel_header;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHeaderUpperFunnelBinding((LinearLayout) rootView, actionIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
