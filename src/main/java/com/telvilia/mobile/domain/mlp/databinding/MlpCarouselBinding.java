/*
 * Binds the mlp_carousel layout to a caller-supplied container rather than to a view of its own.
 * inflate inflates the layout straight into parent and then binds parent, so the binding's root is
 * the caller's view. bind then requires header_container and recyclerView to be found inside that
 * root.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class MlpCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private MlpCarouselBinding(@NonNull View rootView, @NonNull RelativeLayout headerContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because the layout is inflated into parent itself; a null parent
    // fails at once with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, because parent is
    // non-null.
    inflater.inflate(R.layout.mlp_carousel, parent);
    // parent, not the inflated layout, becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static MlpCarouselBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No cast is made, so any View type is accepted as the root.
      return new MlpCarouselBinding(rootView, headerContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
