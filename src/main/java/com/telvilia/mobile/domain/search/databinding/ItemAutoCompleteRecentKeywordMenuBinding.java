/*
 * Creates or wraps a ConstraintLayout-rooted item with a required menu ImageView and a required
 * title TextView. inflate always inflates detached, adds the root to parent only on request, and
 * then hands it to bind. bind resolves both children and throws a NullPointerException naming the
 * first one not found.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ItemAutoCompleteRecentKeywordMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView menuButton;

  public final TextView titleText;

  private ItemAutoCompleteRecentKeywordMenuBinding(ConstraintLayout rootView,
      ImageView menuButton, TextView titleText) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAutoCompleteRecentKeywordMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added only once,
    // by addView.
    View root = inflater.inflate(R.layout.item_auto_complete_recent_keyword_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAutoCompleteRecentKeywordMenuBinding bind(View rootView) {
    int id;
    missingId: {
      // menuButton is checked first, so when both children are absent the error names
      // R.id.menuButton.
      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemAutoCompleteRecentKeywordMenuBinding((ConstraintLayout) rootView, menuButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
