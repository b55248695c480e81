/*
 * Binds a LinearLayout root holding a header unit and a fill tab. inflate builds the tree with
 * optional attachment and passes the root to bind. bind finds both children, returns the wrapper,
 * or throws, naming the first missing id. The root must be a LinearLayout, or the cast in bind
 * fails.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.units.FillTab;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class CommonViewFilterShortcutFilterTabWithHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FillTab filterTab;

  @NonNull
  public final HeaderUnit header;

  private CommonViewFilterShortcutFilterTabWithHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FillTab filterTab, @NonNull HeaderUnit header) {
    this.rootView = rootView;
    this.filterTab = filterTab;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFilterShortcutFilterTabWithHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Adding to it happens separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_view_filter_shortcut_filter_tab_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewFilterShortcutFilterTabWithHeaderBinding bind(@NonNull View rootView) {
    // The filterTab field is filled from R.id.filltab_filter, not from an id matching its own
    // name. Any rename must keep the field and the id paired.
    int id;
    missingId: {
      id = R.id.filltab_filter;
      FillTab filterTab = ViewBindings.findChildViewById(rootView, id);
      if (filterTab == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CommonViewFilterShortcutFilterTabWithHeaderBinding((LinearLayout) rootView,
          filterTab, header);
    }
    // If the tab was found but the header was not, id holds R.id.header, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
