/*
 * Binds a layout that is inflated straight into a caller-supplied parent, exposing its description
 * TextView and treating that parent itself as the root.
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

public final class ItemEmptyListResultBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView description;

  private ItemEmptyListResultBinding(@NonNull View rootView, @NonNull TextView description) {
    this.root = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyListResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws before inflation, so a null parent never reaches the inflater; the
    // message is just the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, and bind then searches parent, so root
    // and getRoot return the parent rather than a view from the layout.
    inflater.inflate(R.layout.item_empty_list_result, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemEmptyListResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ItemEmptyListResultBinding(rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
