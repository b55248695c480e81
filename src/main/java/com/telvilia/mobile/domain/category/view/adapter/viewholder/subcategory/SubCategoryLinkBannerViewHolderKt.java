/*
 * Loads a banner image from a URL into an ImageView through ImageLoader. loadLinkBanner only
 * delegates to loadSizedImage, which builds the load request, optionally sets its size and then
 * targets the view.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory;

import android.widget.ImageView;

import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;

public final class SubCategoryLinkBannerViewHolderKt {
   public static final void loadLinkBanner(ImageView imageView, String imageUrl, int imageWidth, int imageHeight) {
      loadSizedImage(imageView, imageUrl, imageWidth, imageHeight);
   }

   private static final void loadSizedImage(ImageView imageView, String imageUrl, int imageWidth, int imageHeight) {
      ImageOption option = ImageLoader.requesterFromContext(imageView.getContext()).load(imageUrl);
      // The size is applied only when both dimensions are known.
      if (imageWidth > 0 && imageHeight > 0) {
         // Sizes arrive in dp and are converted to pixels with the view's context; a banner of 320
         // by 0 skips this call and loads with no size set.
         option.size(Dp.toPixels((Integer)imageWidth, imageView.getContext()), Dp.toPixels((Integer)imageHeight, imageView.getContext()));
      }

      option.into(imageView);
   }
}
