/*
 * Binds a recommendation title text framed by top and bottom dividers in a LinearLayout header.
 * With no inflate method, callers supply an inflated root to bind. bind finds the three children
 * and returns the binding, or throws with the resource name of the first missing id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ItemSearchHeaderRecommendTitleLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View bottomDivider;

  public final TextView recommendListTitleText;

  /**
   * Like bottomDivider, this is a plain View, so any view type with the top_divider id is
   * accepted.
   */
  public final View topDivider;

  private ItemSearchHeaderRecommendTitleLayoutBinding(LinearLayout rootView,
      View bottomDivider, TextView recommendListTitleText,
      View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.recommendListTitleText = recommendListTitleText;
    this.topDivider = topDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is bottom_divider, recommend_list_title_text, then top_divider, which is not
   * the visual top-to-bottom order. A layout missing both dividers reports bottom_divider.
   */
  public static ItemSearchHeaderRecommendTitleLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.recommend_list_title_text;
      TextView recommendListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recommendListTitleText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the root must be a LinearLayout for the
      // cast.
      return new ItemSearchHeaderRecommendTitleLayoutBinding((LinearLayout) rootView, bottomDivider,
          recommendListTitleText, topDivider);
    }
    // Turns the failing id into its resource name, such as one ending in id/top_divider, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
