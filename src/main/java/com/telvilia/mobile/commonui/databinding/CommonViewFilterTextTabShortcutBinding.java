/*
 * Binds a layout that inflates straight into a caller's container, with a text tab between two
 * dividers. inflate puts the layout's views into parent, then bind searches that same parent. As a
 * result, the container passed in is what getRoot returns. A missing child makes bind throw,
 * naming its id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.TextTab;

public final class CommonViewFilterTextTabShortcutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider dividerBottom;

  @NonNull
  public final Divider dividerTop;

  @NonNull
  public final TextTab textTabFilter;

  private CommonViewFilterTextTabShortcutBinding(@NonNull View rootView,
      @NonNull Divider dividerBottom, @NonNull Divider dividerTop, @NonNull TextTab textTabFilter) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.textTabFilter = textTabFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFilterTextTabShortcutBinding bind(@NonNull View rootView) {
    // The order is bottom divider, top divider, text tab. Because id is set before each search,
    // the exception reports the first one that is absent.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      Divider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.text_tab_filter;
      TextTab textTabFilter = ViewBindings.findChildViewById(rootView, id);
      if (textTabFilter == null) {
        break missingId;
      }

      // The root stays an uncast View, so any container type handed to inflate works.
      return new CommonViewFilterTextTabShortcutBinding(rootView, dividerBottom, dividerTop,
          textTabFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonViewFilterTextTabShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because the layout's views need a container to
    // join. The message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind then treats parent itself as the root.
    inflater.inflate(R.layout.common_view_filter_text_tab_shortcut, parent);
    return bind(parent);
  }
}
