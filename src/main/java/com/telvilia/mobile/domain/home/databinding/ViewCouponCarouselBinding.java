/*
 * Binds the coupon carousel layout, inflated into a parent the caller supplies, and exposes its
 * HeaderUnit header and its RecyclerView. inflate attaches the views to parent and bind finds both
 * children there, so parent becomes the root. A missing child raises an exception naming its id.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ViewCouponCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewCouponCarouselBinding(@NonNull View rootView, @NonNull HeaderUnit header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at runtime, since @NonNull does not prevent a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent; bind then looks the two children up under parent.
    inflater.inflate(R.layout.view_coupon_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCouponCarouselBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only once header has been found; if recycler_view is absent, the message names it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewCouponCarouselBinding(rootView, header, recyclerView);
    }
    // Converts the failing id to its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
