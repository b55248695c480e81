/*
 * Binds a header unit and a recycler view from the banner carousel layout, which is inflated
 * straight into a caller's parent. inflate requires that parent, adds the layout's children to it
 * and binds it, so getRoot returns the parent. bind looks up the header first and then the
 * recycler view, and throws with the first missing id.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ViewBannerCarouselWithRdsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewBannerCarouselWithRdsHeaderBinding(@NonNull View rootView, @NonNull HeaderUnit header,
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
  public static ViewBannerCarouselWithRdsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_banner_carousel_with_rds_header, parent);
    // The parent is bound because it now contains the inflated header and list.
    return ViewBannerCarouselWithRdsHeaderBinding.bind(parent);
  }

  @NonNull
  public static ViewBannerCarouselWithRdsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewBannerCarouselWithRdsHeaderBinding(rootView, header, recyclerView);
    }
    // For example, with the header present but no recycler_view child, id was last set to
    // recycler_view, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
