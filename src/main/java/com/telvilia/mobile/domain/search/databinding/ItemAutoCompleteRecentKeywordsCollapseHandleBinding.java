/*
 * Creates or wraps a FrameLayout-rooted item containing one required TextButton. The one-argument
 * inflate delegates with a null parent and no attachment. The three-argument form inflates
 * detached, adds the root to parent on request and passes it to bind. bind throws a
 * NullPointerException naming the id when the button is missing.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ItemAutoCompleteRecentKeywordsCollapseHandleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextButton collapseHandleButton;

  private ItemAutoCompleteRecentKeywordsCollapseHandleBinding(FrameLayout rootView,
      TextButton collapseHandleButton) {
    this.rootView = rootView;
    this.collapseHandleButton = collapseHandleButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemAutoCompleteRecentKeywordsCollapseHandleBinding inflate(
      LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemAutoCompleteRecentKeywordsCollapseHandleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that the explicit addView below is the only place the
    // view joins parent.
    View root = inflater.inflate(R.layout.item_auto_complete_recent_keywords_collapse_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAutoCompleteRecentKeywordsCollapseHandleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tb_recent_keyword_collapse_handle;
      TextButton collapseHandleButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseHandleButton == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a FrameLayout.
      return new ItemAutoCompleteRecentKeywordsCollapseHandleBinding((FrameLayout) rootView,
          collapseHandleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
