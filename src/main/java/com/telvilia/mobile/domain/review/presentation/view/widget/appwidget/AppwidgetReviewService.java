/*
 * Supplies list rows for a collection-based review widget, reading each row straight from the
 * static AppWidgetBestReviewProvider.cachedReviews. onGetViewFactory returns
 * ReviewListRemoteViewFactory for the list view type. The factory's count, rows and ids all follow
 * the cache's current contents, so it keeps no copy of its own. Each row carries a fill-in intent
 * with the review's vendorItemId for the host's click handling.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.appwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class AppwidgetReviewService extends RemoteViewsService {
    public static final int VIEW_TYPE_REVIEW_LIST = 0;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A missing viewType extra counts as the list type. A null intent, or any viewType other
        // than 0, yields null.
        int viewType = VIEW_TYPE_REVIEW_LIST;
        if (intent != null) {
            viewType = intent.getIntExtra("viewType", VIEW_TYPE_REVIEW_LIST);
        }

        if (intent != null && viewType == VIEW_TYPE_REVIEW_LIST) {
            return new ReviewListRemoteViewFactory(this.getApplicationContext());
        }

        return null;
    }

    static class ReviewListRemoteViewFactory implements RemoteViewsFactory {
        private Context context;
        /**
         * Shows ratings with one fractional digit, like the provider's card formatter.
         */
        private DecimalFormat ratingFormat = new DecimalFormat(".#");

        ReviewListRemoteViewFactory(Context context) {
            this.context = context;
        }

        /**
         * The lifecycle callbacks are empty because nothing is loaded or held here; getCount and
         * getViewAt read the shared cache on each call.
         */
        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public int getCount() {
            List<ReviewContentVO> reviews = AppWidgetBestReviewProvider.cachedReviews;
            int count = 0;

            // A null or empty cache gives a count of 0, so the host draws no rows.
            if (CollectionUtil.isNotEmpty(reviews)) {
                count = reviews.size();
            }

            return count;
        }

        @Override
        public RemoteViews getViewAt(int i) {
            RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.appwidget_review_list_item);
            List<ReviewContentVO> reviews = AppWidgetBestReviewProvider.cachedReviews;
            // An index past the cache, which can happen if the cache shrank after getCount,
            // returns the row layout with no text or image set.
            if (CollectionUtil.isNotEmpty(reviews) && i < reviews.size()) {
                ReviewContentVO content = reviews.get(i);
                view.setTextViewText(R.id.review_content_product_name, content.getItemName());
                view.setTextViewText(R.id.review_content_rating, ratingFormat.format(content.getRating()));
                String displayName;
                if (StringUtil.isEmpty(content.getDisplayName()))
                    displayName = (content.getMember() != null ? content.getMember().getEmail() : null);
                else
                    displayName = content.getDisplayName();
                view.setTextViewText(R.id.user_id, String.format(context.getString(com.telvilia.mobile.domain.review.common.R.string.customer_sir), displayName));
                view.setTextViewText(R.id.review_content, content.getContent());

                // Without an item image path, the loading placeholder drawable fills the product
                // image slot.
                if (StringUtil.isNotEmpty(content.getItemImagePath())) {
                    Bitmap imgBitmap = ImageLoader.newRequester().load(content.getItemImagePath()).get(100, 100);
                    view.setImageViewBitmap(R.id.review_content_product_image, imgBitmap);
                } else {
                    view.setImageViewResource(R.id.review_content_product_image, com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc);
                }

                Bundle extras = new Bundle();
                extras.putString("vendorItemId", String.valueOf(content.getVendorItemId()));
                Intent contentIntent = new Intent();
                contentIntent.putExtras(extras);
                // The framework merges this fill-in intent into the pending intent template set on
                // the list, so a tap delivers this row's vendorItemId.
                view.setOnClickFillInIntent(R.id.review_content_layout, contentIntent);
            }

            return view;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the host use its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // One type matches the single row layout used in getViewAt.
            return 1;
        }

        @Override
        public long getItemId(int i) {
            List<ReviewContentVO> reviews = AppWidgetBestReviewProvider.cachedReviews;
            // Uses the review's product id and falls back to the position only when the cache is
            // empty. Because hasStableIds returns false, the host does not rely on these ids
            // across data changes.
            long productId = i;

            if (CollectionUtil.isNotEmpty(reviews)) {
                productId = reviews.get(i).getProductId();
            }

            return productId;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }

}
