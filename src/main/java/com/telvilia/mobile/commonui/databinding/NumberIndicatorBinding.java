/*
 * Binds a page number indicator layout whose current page and total count texts must both exist
 * under the root. inflate attaches the layout to a caller's parent and binds that parent, so the
 * texts are looked up among the parent's descendants.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class NumberIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentPageText;

  @NonNull
  public final TextView totalPageCountText;

  private NumberIndicatorBinding(@NonNull View rootView, @NonNull TextView currentPageText,
      @NonNull TextView totalPageCountText) {
    this.rootView = rootView;
    this.currentPageText = currentPageText;
    this.totalPageCountText = totalPageCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.number_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberIndicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.current_page_text;
      TextView currentPageText = ViewBindings.findChildViewById(rootView, id);
      if (currentPageText == null) {
        break missingId;
      }

      id = R.id.total_page_count_text;
      TextView totalPageCountText = ViewBindings.findChildViewById(rootView, id);
      // Reaching here means current_page_text was found, so a failure now reports
      // total_page_count_text.
      if (totalPageCountText == null) {
        break missingId;
      }

      return new NumberIndicatorBinding((View) rootView, currentPageText, totalPageCountText);
    }
    // Runs only after a break, with id naming the first absent child; for example, if both texts
    // are absent the message still names current_page_text, since the search stops at the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
