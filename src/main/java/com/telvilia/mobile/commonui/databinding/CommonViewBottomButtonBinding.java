/*
 * Wraps the see-similar-items button of the bottom button layout in a typed binding. inflate
 * attaches the layout's views to a required parent and then binds against that parent, so the
 * parent is the root. bind needs just one id, and throws an exception naming it if it is absent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CommonViewBottomButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton seeSimilarItemsButton;

  private CommonViewBottomButtonBinding(@NonNull View rootView,
      @NonNull ContainerButton seeSimilarItemsButton) {
    this.rootView = rootView;
    this.seeSimilarItemsButton = seeSimilarItemsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the button is attached to it and then looked up inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_view_bottom_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only this one lookup, any failure reports see_similar_items in the exception message.
      id = R.id.see_similar_items;
      ContainerButton seeSimilarItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeSimilarItemsButton == null) {
        break missingId;
      }

      return new CommonViewBottomButtonBinding(rootView, seeSimilarItemsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
