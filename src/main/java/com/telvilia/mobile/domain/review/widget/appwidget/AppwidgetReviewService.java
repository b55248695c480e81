/*
 * Supplies rows for a collection-view review widget, reading the static
 * `AppWidgetBestReviewProvider.cachedReviews` list. `onGetViewFactory` returns a
 * `ReviewListRemoteViewFactory` only for view type 0, which is also the default, and null
 * otherwise. The factory holds no copy of the data. `getCount`, `getViewAt` and `getItemId` each
 * reread the shared list, so rows follow the cache as it is at call time. This is why the
 * lifecycle callbacks are empty.
 */
package com.telvilia.mobile.domain.review.widget.appwidget;

import android.content.Context;
import android.content.Intent;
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
        if (intent != null) {
            // An intent without a `viewType` extra falls back to the list type and still gets a
            // factory.
            int viewType = intent.getIntExtra("viewType", VIEW_TYPE_REVIEW_LIST);
            if (viewType == VIEW_TYPE_REVIEW_LIST) {
                return new ReviewListRemoteViewFactory(getApplicationContext());
            }
        }

        return null;
    }

    static class ReviewListRemoteViewFactory implements RemoteViewsFactory {
        private Context context;
        /**
         * Same ".#" rating pattern as the flipper cards: 4.36 is shown as "4.4".
         */
        private DecimalFormat ratingFormat = new DecimalFormat(".#");

        ReviewListRemoteViewFactory(Context context) {
            this.context = context;
        }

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
            // A list that passes `CollectionUtil.l` is reported as zero rows.
            List<ReviewContentVO> reviews = AppWidgetBestReviewProvider.cachedReviews;
            if (CollectionUtil.l(reviews)) {
                return 0;
            }

            return reviews.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // The row layout is always returned. A position past the current list size gets the
            // bare layout with no text or click intent.
            RemoteViews reviewListUi = new RemoteViews(context.getPackageName(), R.layout.appwidget_review_list_item);
            List<ReviewContentVO> reviews = AppWidgetBestReviewProvider.cachedReviews;
            if (CollectionUtil.t(reviews) && position < reviews.size()) {
                ReviewContentVO reviewContent = reviews.get(position);
                reviewListUi.setTextViewText(R.id.review_content_product_name, reviewContent.getItemName());
                reviewListUi.setTextViewText(R.id.review_content_rating, ratingFormat.format(reviewContent.getRating()));
                // The member's email replaces the display name when `StringUtil.o` is true for it.
                reviewListUi.setTextViewText(R.id.user_id, String.format(context.getString(com.telvilia.mobile.domain.review.common.R.string.customer_sir),
                    StringUtil.o(reviewContent.getDisplayName()) ? reviewContent.getMember().getEmail() : reviewContent.getDisplayName()));
                reviewListUi.setTextViewText(R.id.review_content, reviewContent.getContent());

                if (StringUtil.t(reviewContent.getItemImagePath())) {
                    reviewListUi.setImageViewBitmap(R.id.review_content_product_image, ImageLoader.c()
                        .a(reviewContent.getItemImagePath()).b(100, 100));
                } else {
                    // Rows without a usable item image show the list loading placeholder.
                    reviewListUi.setImageViewResource(R.id.review_content_product_image, com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc);
                }

                // reviewContent 클릭시 호출
                final Bundle extras = new Bundle();
                extras.putString("vendorItemId", String.valueOf(reviewContent.getVendorItemId()));
                Intent infoIntent = new Intent();
                infoIntent.putExtras(extras);
                // The fill-in intent carries only the `vendorItemId` extra, which the platform
                // merges into the collection's click template when this row is tapped.
                reviewListUi.setOnClickFillInIntent(R.id.review_content_layout, infoIntent);
            }

            return reviewListUi;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the platform use its default loading row.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Every row uses the same `appwidget_review_list_item` layout.
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Ids are product ids, or the position when the cache passes `CollectionUtil.l`.
            // Because `hasStableIds` is false, the host does not rely on these ids to match rows
            // across refreshes.
            List<ReviewContentVO> reviews = AppWidgetBestReviewProvider.cachedReviews;
            if (CollectionUtil.l(reviews)) {
                return position;
            }

            return reviews.get(position).getProductId();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
