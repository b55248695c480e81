/*
 * Binds the subscribe button of the program list top button item layout. inflate attaches the
 * layout to parent and passes parent to bind, which requires the button to be found by id or else
 * throws a NullPointerException naming the missing id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ViewProgramListTopBtnItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton subscribeButton;

  private ViewProgramListTopBtnItemBinding(@NonNull View rootView,
      @NonNull ContainerButton subscribeButton) {
    this.rootView = rootView;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgramListTopBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the non-null annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so parent, not the inflated layout, becomes the binding's
    // root.
    inflater.inflate(R.layout.view_program_list_top_btn_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgramListTopBtnItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.subscribe_button;
      ContainerButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // Reached only with a non-null button; otherwise control falls to the error path below.
      return new ViewProgramListTopBtnItemBinding(rootView, subscribeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
