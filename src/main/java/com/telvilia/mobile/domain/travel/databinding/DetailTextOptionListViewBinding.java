/*
 * Wraps the detail_text_option_list_view layout in a binding that holds typed references to its
 * RelativeLayout root and its ListView. Callers either call inflate, which inflates the layout and
 * hands the new root to bind, or call bind on a view that is already inflated. Both paths end in
 * one constructed object whose fields are final.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class DetailTextOptionListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ListView textOptionListView;

  private DetailTextOptionListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull ListView textOptionListView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.textOptionListView = textOptionListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTextOptionListViewBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing child is reported. rootContainer and rootView end up
    // as the same object.
    RelativeLayout rootContainer = (RelativeLayout) rootView;
    ListView textOptionListView = ViewBindings.findChildViewById(rootView, R.id.text_option_list_view);
    if (textOptionListView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_option_list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DetailTextOptionListViewBinding((RelativeLayout) rootView, rootContainer,
        textOptionListView);
  }

  @NonNull
  public static DetailTextOptionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent must be non-null when attachToRoot is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.detail_text_option_list_view, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
