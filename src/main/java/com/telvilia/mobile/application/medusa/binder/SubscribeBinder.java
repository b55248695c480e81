/*
 * Binds subscription-list rows for server-driven layouts: click listeners that open product detail
 * screens, a coupon label and title margins driven by one price string, a thumbnail load, and a
 * rating star view reused inside a container. Click handlers capture the context and model when
 * bound and build the intent only when tapped. setCouponText and setTitleTextMargin both test the
 * same price through isCouponPrice, so the visible coupon label and the tighter bottom margin go
 * together.
 */
package com.telvilia.mobile.application.medusa.binder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

import java.util.Map;

public class SubscribeBinder {

    @ServerDrivenApi
    public static void setItemLayoutOnClickListener(final Context context, RelativeLayout itemLayout,
            final Map<String, Object> displayItem) {
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row is passed as the shared view, and the source type "subscribe"
                // tags where the detail screen was opened from.
                SdpRemoteIntentBuilder.create(displayItem)
                        .sourceType("subscribe")
                        .sharedView(view)
                        .start(context);
            }
        });
    }

    @ServerDrivenApi
    public static void setOnClickListenerPDP(final Context context, RelativeLayout itemLayout,
            final ModelStatus modelStatus) {
        // The adapter is built once at bind time and its cast assumes a ListItemEntity, so a
        // different ModelStatus fails here before any click.
        final ProductAdapter adapter = new ProductAdapter((ListItemEntity) modelStatus);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vitamin entities open through SdpRemoteIntentBuilder with source type and shared
                // view; every other model opens the detail screen by the adapter's id alone.
                if (modelStatus instanceof ProductVitaminEntity) {
                    SdpRemoteIntentBuilder.create((ProductVitaminEntity) modelStatus)
                            .sourceType("subscribe")
                            .sharedView(view)
                            .start(context);
                } else {
                    CoupangDetailRemoteIntentBuilder.create().productId(adapter.getId()).start(context);
                }
            }
        });
    }

    @ServerDrivenApi
    public static void setCouponText(TextView couponTextView, String price) {
        if (isCouponPrice(price)) {
            couponTextView.setVisibility(View.VISIBLE);
            couponTextView.setText(price);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
            // coupon.
            couponTextView.setVisibility(View.INVISIBLE);
        }
    }

    @ServerDrivenApi
    public static boolean isCouponPrice(String price) {
        // Exact match against one fixed label; any other text, including an actual price, returns
        // false, and a null price throws NullPointerException.
        return price.equals("즉시할인가");
    }

    @ServerDrivenApi
    public static void setThumbnailImage(ImageView imageView, String url) {
        // With an empty url the ImageView is not touched at all.
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.getInstance().load(url, imageView, R.drawable.list_loadingimage);
        }
    }

    @ServerDrivenApi
    public static void setTitleTextMargin(TextView titleTextView, String price) {
        // Base margins are 5dp top and 4dp bottom, and a coupon price lowers the bottom to 2dp;
        // setting the base first resets margins left by an earlier bind.
        WidgetUtil.setMargins(titleTextView, 0, WidgetUtil.dpToPx(5), 0, WidgetUtil.dpToPx(4));
        if (isCouponPrice(price)) {
            WidgetUtil.setMargins(titleTextView, 0, WidgetUtil.dpToPx(5), 0, WidgetUtil.dpToPx(2));
        }
    }

    @ServerDrivenApi
    public static void setRatingStarView(Context context, double rating, ViewGroup viewGroup) {
        RatingStarView ratingStarView;
        // Only child 0 is checked: an existing RatingStarView there is reused, otherwise a new one
        // is appended, so repeated binds add no duplicates only while nothing else sits at index
        // 0.
        View view = viewGroup.getChildAt(0);
        if (view instanceof RatingStarView) {
            ratingStarView = (RatingStarView) view;
        } else {
            ratingStarView = new RatingStarView(context);
            viewGroup.addView(ratingStarView);
        }
        // A rating of 0 or below hides the whole container, not just the star view; a rating such
        // as 4.5 is passed to setFill and the container is shown.
        if (rating > 0) {
            ratingStarView.setFill(rating).setType(RatingStarView.RatingType.PRODUCT_CLP).update();
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }
}
