/*
 * Binding helpers for text banners: loading a plain URL into an ImageView, setting spannable text
 * through WidgetUtil, and bindImageVO, which sizes an ImageView from an ImageVO before loading its
 * URL. bindImageVO$default settles the dp flag and then calls bindImageVO. Every sizing path goes
 * through setViewSize, which writes into the view's layout params. A null ImageVO or a null URL
 * clears the image instead of loading one.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class SubCategoryTextBannerViewHolderKt {
   public static final void loadTextBannerImage(ImageView imageView, String imageUrl) {
      loadImageUrl(imageView, imageUrl);
   }

   public static final void bindTextBanner(TextView textView, List textList) {
      setTextList(textView, textList);
   }

   private static final void loadImageUrl(ImageView imageView, String imageUrl) {
      ImageLoader.requesterFromContext(imageView.getContext()).load(imageUrl).into(imageView);
   }

   // isDpSize defaults to true when bit 2 of the mask is set.
   static void bindImageVO$default(ImageView imageView, ImageVO imageVO, boolean isDpSize, int mask, Object marker) {
      if ((mask & 2) != 0) {
         isDpSize = true;
      }

      bindImageVO(imageView, imageVO, isDpSize);
   }

   /**
    * The VO's width and height are read as dp when isDpSize is true and as pixels otherwise;
    * either way they are unpacked from a kotlin Pair as ints.
    */
   static void bindImageVO(ImageView imageView, ImageVO imageVO, boolean isDpSize) {
      String url;
      // url stays null when the VO is null, so the else branch below covers both a missing VO and
      // a missing URL.
      if (imageVO != null) {
         url = imageVO.getUrl();
      } else {
         url = null;
      }

      if (url != null) {
         Pair size;
         if (isDpSize) {
            size = TuplesKt.to(Dp.toPixels(imageVO.getWidth(), imageView.getContext()), Dp.toPixels(imageVO.getHeight(), imageView.getContext()));
         } else {
            size = TuplesKt.to(imageVO.getWidth(), imageVO.getHeight());
         }

         int width = ((Number)size.component1()).intValue();
         int height = ((Number)size.component2()).intValue();
         // Both sides must be positive. Otherwise both fall back to -2, the LayoutParams
         // WRAP_CONTENT value, so a 0 by 50 image wraps in both directions.
         if (width > 0 && height > 0) {
            setViewSize(imageView, width, height);
         } else {
            setViewSize(imageView, -2, -2);
         }

         ImageLoader.requesterFromContext(imageView.getContext()).load(imageVO.getUrl()).into(imageView);
      } else {
         // With nothing to load, the view wraps its content and its bitmap is set to null, so an
         // image shown earlier does not stay.
         setViewSize(imageView, -2, -2);
         imageView.setImageBitmap(null);
      }

   }

   private static final void setViewSize(View view, int width, int height) {
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      // A view with no layout params yet gets new plain ViewGroup.LayoutParams. Otherwise the
      // existing object is changed in place, and setLayoutParams runs in both cases so the size is
      // applied.
      if (lp == null) {
         lp = new ViewGroup.LayoutParams(width, height);
      } else {
         lp.width = width;
         lp.height = height;
      }

      view.setLayoutParams(lp);
   }

   private static final void setTextList(TextView textView, List textList) {
      WidgetUtil.setSpannableText(textView, textList);
   }
}
