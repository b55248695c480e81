/*
 * Binds the banner layout's single required child, an ImageComponentView, to a typed field.
 * inflate attaches the layout to a caller's parent and binds that parent, so getRoot returns the
 * parent. bind throws a NullPointerException naming banner_image when that child is absent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class CommonViewItemBannerV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageComponentView bannerImage;

  private CommonViewItemBannerV2Binding(@NonNull View rootView,
      @NonNull ImageComponentView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewItemBannerV2Binding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the lookup and its failure check sit
    // inline.
    int id = R.id.banner_image;
    ImageComponentView bannerImage = ViewBindings.findChildViewById(rootView, id);
    if (bannerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CommonViewItemBannerV2Binding(rootView, bannerImage);
  }

  @NonNull
  public static CommonViewItemBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent and ignores the returned view. bind then searches beneath
    // parent.
    inflater.inflate(R.layout.common_view_item_banner_v2, parent);
    return CommonViewItemBannerV2Binding.bind(parent);
  }
}
