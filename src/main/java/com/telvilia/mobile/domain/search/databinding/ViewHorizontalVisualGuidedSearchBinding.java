/*
 * Binds a horizontal visual guided search section: a LinearLayout root containing a header flexbox
 * and a RecyclerView list. inflate builds the layout detached from the parent, adds it when asked
 * and passes the new root to bind. bind finds both children by id and throws naming whichever is
 * missing first.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewHorizontalVisualGuidedSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView guidedSearchList;

  public final FlexboxLayout headerFlexbox;

  private ViewHorizontalVisualGuidedSearchBinding(LinearLayout rootView,
      RecyclerView guidedSearchList, FlexboxLayout headerFlexbox) {
    this.rootView = rootView;
    this.guidedSearchList = guidedSearchList;
    this.headerFlexbox = headerFlexbox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The list is looked up before the header, so if both are absent the message names
   * guided_search_list. The root must be a LinearLayout for the final cast.
   */
  public static ViewHorizontalVisualGuidedSearchBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.guided_search_list;
      RecyclerView guidedSearchList = ViewBindings.findChildViewById(rootView, id);
      if (guidedSearchList == null) {
        break missingId;
      }

      id = R.id.header_flexbox;
      FlexboxLayout headerFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (headerFlexbox == null) {
        break missingId;
      }

      return new ViewHorizontalVisualGuidedSearchBinding((LinearLayout) rootView, guidedSearchList,
          headerFlexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHorizontalVisualGuidedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.view_horizontal_visual_guided_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
