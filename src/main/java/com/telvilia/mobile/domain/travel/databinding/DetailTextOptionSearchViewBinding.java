/*
 * Binds the detail_text_option_search_view layout, exposing its cancel ImageButton, search
 * ImageView and EditText input under a RelativeLayout root. inflate creates the view tree detached
 * and passes its root to bind. bind looks up each required child in turn and either builds the
 * binding or throws a NullPointerException naming the first child that is absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class DetailTextOptionSearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonInputCancel;

  @NonNull
  public final ImageView iconInputSearch;

  @NonNull
  public final EditText textSearchInput;

  private DetailTextOptionSearchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonInputCancel, @NonNull ImageView iconInputSearch,
      @NonNull EditText textSearchInput) {
    this.rootView = rootView;
    this.buttonInputCancel = buttonInputCancel;
    this.iconInputSearch = iconInputSearch;
    this.textSearchInput = textSearchInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTextOptionSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path: id is overwritten before each
    // search, so when a break leaves the block it still holds the ID that was not found. For
    // example, if the cancel button exists but icon_input_search does not, id equals
    // R.id.icon_input_search at the throw, and the text input is never searched.
    missingId: {
      id = R.id.button_input_cancel;
      ImageButton buttonInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonInputCancel == null) {
        break missingId;
      }

      id = R.id.icon_input_search;
      ImageView iconInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconInputSearch == null) {
        break missingId;
      }

      id = R.id.text_search_input;
      EditText textSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (textSearchInput == null) {
        break missingId;
      }

      return new DetailTextOptionSearchViewBinding((RelativeLayout) rootView, buttonInputCancel,
          iconInputSearch, textSearchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailTextOptionSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // while still returning the layout root itself. parent must be non-null when attachToRoot is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.detail_text_option_search_view, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
