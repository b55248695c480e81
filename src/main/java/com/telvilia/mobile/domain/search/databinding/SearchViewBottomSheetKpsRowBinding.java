/*
 * Binds a row layout that is inflated directly into a caller's parent, so that parent serves as
 * the root. bind then finds the name and value TextViews among its descendants and throws if
 * either is absent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class SearchViewBottomSheetKpsRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  private SearchViewBottomSheetKpsRowBinding(@NonNull View rootView, @NonNull TextView nameText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBottomSheetKpsRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because inflate with a non-null parent attaches by default, the row's views end up inside
    // parent, and bind must search parent for them.
    inflater.inflate(R.layout.search_view_bottom_sheet_kps_row, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchViewBottomSheetKpsRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // ViewBindings.findChildViewById searches rootView's children rather than rootView itself and
    // returns null for a non-ViewGroup; name is tried before value, so if both are missing the
    // message names the name id.
    missingId: {
      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new SearchViewBottomSheetKpsRowBinding(rootView, nameText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
