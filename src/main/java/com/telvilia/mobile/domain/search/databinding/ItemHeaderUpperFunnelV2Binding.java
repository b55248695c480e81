/*
 * Creates or wraps a LinearLayout-rooted header with a required action icon and a required
 * FrameLayout section. inflate inflates detached, attaches to parent only when attachToParent is
 * true, and delegates to bind. bind checks the icon and then the section, and throws a
 * NullPointerException naming the first missing id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ItemHeaderUpperFunnelV2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView actionIcon;

  public final FrameLayout headerSection;

  private ItemHeaderUpperFunnelV2Binding(LinearLayout rootView,
      AppCompatImageView actionIcon, FrameLayout headerSection) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.headerSection = headerSection;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHeaderUpperFunnelV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment is left to addView so the root
    // is added once.
    View root = inflater.inflate(R.layout.item_header_upper_funnel_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeaderUpperFunnelV2Binding bind(View rootView) {
    int id;
    missingId: {
      // The icon id is the same one ItemHeaderUpperFunnelBinding looks up, and it is checked
      // before header_section.
      id = R.id.action_icon_upper_funnel_header;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.header_section;
      FrameLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a LinearLayout.
      return new ItemHeaderUpperFunnelV2Binding((LinearLayout) rootView, actionIcon, headerSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
