/*
 * Looks up the RecyclerView with id tips_list under a given root and keeps both in final fields.
 * inflate adds the header_tips layout straight into a parent and then binds that parent, so the
 * parent becomes the root. A failed lookup ends in a NullPointerException that names the missing
 * resource.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class HeaderTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView tipsList;

  private HeaderTipsBinding(@NonNull View rootView, @NonNull RecyclerView tipsList) {
    this.rootView = rootView;
    this.tipsList = tipsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup is tested, so breaking out of this block leaves id holding the
    // view that was not found, for the error message below.
    missingId: {
      id = R.id.tips_list;
      RecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
      if (tipsList == null) {
        break missingId;
      }

      return new HeaderTipsBinding(rootView, tipsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HeaderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent itself
    // is passed to bind.
    inflater.inflate(R.layout.header_tips, parent);
    return bind(parent);
  }
}
