/*
 * Creates or wraps a FrameLayout-rooted view that holds one required message TextView. Both
 * inflate overloads end in bind, which can also be called directly on a view inflated elsewhere.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ItemAutoCompleteNoRecentKeywordsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView messageText;

  private ItemAutoCompleteNoRecentKeywordsBinding(FrameLayout rootView,
      TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemAutoCompleteNoRecentKeywordsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the new root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemAutoCompleteNoRecentKeywordsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. If attachment is requested, it happens separately below.
    View root = inflater.inflate(R.layout.item_auto_complete_no_recent_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAutoCompleteNoRecentKeywordsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_no_recent_keyword_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemAutoCompleteNoRecentKeywordsBinding((FrameLayout) rootView, messageText);
    }
    // Reached only after the lookup above breaks out, when id still names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
