/*
 * Drives a home-screen widget that flips through review cards built from the static
 * `cachedReviews` list. `onReceive` first reloads the shared `context`, `appWidgetManager` and
 * `appWidgetIds` fields, then handles the refresh, next-item and review-click actions. `showState`
 * posts a status code to `handler`. Code 0 starts `CreateItemViewTask`, which builds one card per
 * review off the main thread. Its `onPostExecute` copies the cards into `itemViews`, and
 * `updateAllWidgets` pushes them into the flipper of every widget id. Click intents on the cards
 * and buttons are broadcasts addressed to this same class, so they return through `onReceive`.
 */
package com.telvilia.mobile.domain.review.widget.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AppWidgetReviewProvider extends AppWidgetBestReviewProvider {
    private final String refreshAction = "refreshTag";
    private final String nextItemAction = "nextItemTag";
    private final String reviewItemAction = "reviewItemTag";

    private List<RemoteViews> itemViews = new ArrayList<>();

    /**
     * Builds the per-review `RemoteViews` in `doInBackground` because `ImageLoader` bitmaps are
     * fetched inline while each card is filled.
     */
    private class CreateItemViewTask extends AsyncTask<List<ReviewContentVO>, Integer, List<RemoteViews>> {
        @Override
        protected List<RemoteViews> doInBackground(List<ReviewContentVO>... params) {
            List<ReviewContentVO> reviews = params[0];
            List<RemoteViews> itemViews = new ArrayList<>();
            // The pattern keeps at most one fraction digit and needs no integer digit: 4.36
            // becomes "4.4", 4.0 becomes "4" and 0.5 becomes ".5".
            DecimalFormat ratingFormat = new DecimalFormat(".#");

            // A single try wraps the whole loop, so one failing review ends the loop; the cards
            // already built are still returned.
            try {
                for (ReviewContentVO review : reviews) {
                    RemoteViews itemView;
                    // Reviews whose attachments pass `CollectionUtil.t` get the image layout,
                    // filled from the first attachment's thumbnail; all others get the text-only
                    // layout.
                    if (CollectionUtil.t(review.getAttachments())) {
                        itemView = new RemoteViews(context.getPackageName(),
                            com.telvilia.mobile.domain.review.R.layout.appwidget_review_item);
                        itemView.setImageViewBitmap(com.telvilia.mobile.domain.review.R.id.attach_image, ImageLoader.c()
                                .a(((ReviewAttachmentInfoVO) review.getAttachments().get(0)).getImgSrcThumbnail()).b(100, 100));
                    } else {
                        itemView = new RemoteViews(context.getPackageName(),
                            com.telvilia.mobile.domain.review.R.layout.appwidget_review_item_no_image);
                    }

                    itemView.setTextViewText(com.telvilia.mobile.domain.review.R.id.product_name, review.getItemName());
                    // When `StringUtil.o` is true for the display name, the member's email fills
                    // the `customer_sir` format instead.
                    itemView.setTextViewText(com.telvilia.mobile.domain.review.R.id.user_id,
                        String.format(context.getString(com.telvilia.mobile.domain.review.common.R.string.customer_sir),
                        StringUtil.o(review.getDisplayName()) ? review.getMember().getEmail() : review.getDisplayName()));
                    itemView.setTextViewText(com.telvilia.mobile.domain.review.R.id.review_content, review.getContent());
                    String ratingStr = ratingFormat.format(review.getRating());
                    itemView.setTextViewText(com.telvilia.mobile.domain.review.R.id.rating, ratingStr);
                    // The placeholder is set first, so a card keeps it unless the item image path
                    // passes `StringUtil.t` and a bitmap replaces it.
                    itemView.setImageViewResource(com.telvilia.mobile.domain.review.R.id.user_image, com.telvilia.mobile.commonui.R.drawable.no_image_hc);
                    if (StringUtil.t(review.getItemImagePath())) {
                        itemView.setImageViewBitmap(com.telvilia.mobile.domain.review.R.id.user_image, ImageLoader.c()
                            .a(review.getItemImagePath()).b(100, 100));
                    }

                    Intent clickIntent = new Intent(context, AppWidgetReviewProvider.class);
                    clickIntent.setAction(reviewItemAction);
                    clickIntent.putExtra("vendorItemId", String.valueOf(review.getVendorItemId()));
                    // Setting the data to the intent's own URI makes each click intent unique
                    // under `filterEquals`. With request code 0 and `FLAG_UPDATE_CURRENT`,
                    // identical intents would share one `PendingIntent`, and every card would open
                    // the last `vendorItemId`.
                    clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    itemView.setOnClickPendingIntent(com.telvilia.mobile.domain.review.R.id.review_layout, pendingIntent);

                    itemViews.add(itemView);
                }
            } catch (Exception e) {
                // The exception is logged and the partial list is still returned.
                L.c(context, e.getMessage(), e);
            }

            return itemViews;
        }

        @Override
        protected void onPostExecute(List<RemoteViews> itemViews) {
            // Runs on the main thread. It refills the existing list instead of replacing it, so
            // the outer `itemViews` reference stays the same.
            AppWidgetReviewProvider.this.itemViews.clear();
            AppWidgetReviewProvider.this.itemViews.addAll(itemViews);
            updateAllWidgets();
        }
    }

    // 0: reviews loaded, 1: request failed, 2: no reviews, 3: no network
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Cards are rebuilt from whatever `cachedReviews` holds when the message is
                    // handled.
                    new CreateItemViewTask().execute(cachedReviews);
                    return true;
                case 1:
                    showMessage(true, context.getString(R.string.calendar_based_option_response_failed));
                    return true;
                case 2:
                    showMessage(true, context.getString(com.telvilia.mobile.domain.review.common.R.string.review_no_review));
                    return true;
                case 3:
                    showMessage(true, context.getString(R.string.msg_network_status_error));
                    return true;
            }
            return false;
        }
    });

    @Override
    RemoteViews buildRemoteViews(Context context) {
        // A new container is built on every call, so each update starts from the layout's
        // defaults.
        return new RemoteViews(context.getPackageName(), com.telvilia.mobile.domain.review.R.layout.appwidget_review);
    }

    @Override
    void showState(int status) {
        // The status is handled later, on the looper of the thread that created this instance, not
        // inside the caller.
        handler.sendEmptyMessage(status);
    }

    /**
     * One `RemoteViews` is filled once per pass and reused for every widget id. Only the refresh
     * and next intents differ per id, because `bindRefreshClick` overwrites them on each iteration
     * before `updateAppWidget` sends the views.
     */
    void updateAllWidgets() {
        final Context ctx = context;
        final RemoteViews remoteViews = buildRemoteViews(ctx);
        try {
            for (int i = 0; i < appWidgetIds.length; i++) {
                int appWidgetId = appWidgetIds[i];
                // An `itemViews` list that passes `CollectionUtil.l` shows the no-review message
                // instead of the flipper.
                if (CollectionUtil.l(itemViews)) {
                    applyEmptyState(true, ctx.getString(com.telvilia.mobile.domain.review.common.R.string.review_no_review), remoteViews);
                } else {
                    addItemViews(remoteViews);
                    applyEmptyState(false, null, remoteViews);
                }
                // Loading is cleared after the empty state is set. The "hide" branch of
                // `applyLoadingState` leaves the flipper and empty view untouched, so the choice
                // made just above survives.
                applyLoadingState(false, remoteViews);
                bindRefreshClick(appWidgetId, remoteViews);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception exception) {
            // An exception ends the loop, so widget ids after the failing one keep their previous
            // views.
            L.d(getClass().getSimpleName(), exception);
        }
    }

    @Override
    protected void applyEmptyState(boolean showEmpty, String emptyMessage, RemoteViews remoteViews) {
        if (showEmpty) {
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.empty_view, View.VISIBLE);
            remoteViews.setTextViewText(com.telvilia.mobile.domain.review.R.id.empty_view, emptyMessage);
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.review_item_flipper, View.GONE);
        } else {
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.empty_view, View.GONE);
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.review_item_flipper, View.VISIBLE);
        }
    }

    /**
     * The widget id extra is folded into the data URI, so each widget and action pair gets its own
     * `PendingIntent`. Otherwise, with request code 0, widgets would overwrite one another's
     * extras.
     */
    PendingIntent createPendingIntent(int appWidgetId, String action) {
        Intent intent = new Intent(context, AppWidgetReviewProvider.class);
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    void bindRefreshClick(int appWidgetId, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(com.telvilia.mobile.domain.review.R.id.review_widget_refresh, createPendingIntent(appWidgetId, refreshAction));
        remoteViews.setOnClickPendingIntent(com.telvilia.mobile.domain.review.R.id.review_widget_next_item, createPendingIntent(appWidgetId, nextItemAction));
    }

    @Override
    protected void applyLoadingState(boolean showLoading, RemoteViews remoteViews) {
        if (showLoading) {
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.review_widget_loading, View.VISIBLE);
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.loading_layout, View.VISIBLE);
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.review_widget_refresh, View.GONE);
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.review_item_flipper, View.GONE);
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.empty_view, View.GONE);
        } else {
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.review_widget_loading, View.GONE);
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.loading_layout, View.GONE);
            remoteViews.setViewVisibility(com.telvilia.mobile.domain.review.R.id.review_widget_refresh, View.VISIBLE);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null) {
            this.context = context;
            appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context.getPackageName(), AppWidgetReviewProvider.class.getName());
            appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

            final String action = intent.getAction();
            if (StringUtil.t(action)) {
                if (refreshAction.equals(action)) {
                    requestBestReviews();
                } else if (nextItemAction.equals(action)) {
                    // With a cache that passes `CollectionUtil.l` there is nothing to flip, so new
                    // reviews are requested. The early return skips `super.onReceive`.
                    if (CollectionUtil.l(cachedReviews)) {
                        requestBestReviews();
                        return;
                    } else {
                        // -1 is passed on as the widget id when the broadcast carries no widget id
                        // extra.
                        updateWidgetFlipper(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                            -1), intent.getAction());
                    }
                } else if (reviewItemAction.equals(action)) {
                    String vendorItemId = intent.getStringExtra("vendorItemId");
                    // A click without a usable `vendorItemId` returns before `super.onReceive`.
                    if (StringUtil.o(vendorItemId)) {
                        return;
                    }
                    requestPdpLink(vendorItemId);
                }
            }
        }

        // Reached after the refresh action, a successful next-item flip, a review click with an
        // id, and any action this method does not match.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The incoming manager and ids are not used here; the fields set in `onReceive` are used
        // instead.
        setLoading(false);
        final RemoteViews remoteViews = buildRemoteViews(context);
        updateWidgets(remoteViews);

        if (!NetworkInfoUtil.d(context)) {
            // Code 3 shows the network error through `handler` instead of loading.
            showState(3);
        } else {
            List<ReviewContentVO> cachedReviews = AppWidgetBestReviewProvider.cachedReviews;
            if (CollectionUtil.l(cachedReviews)) {
                requestBestReviews();
            } else {
                // With cached reviews, the cards are built directly, skipping the handler's code 0
                // path.
                new CreateItemViewTask().execute(cachedReviews);
            }
        }
    }

    private void updateWidgetFlipper(Context context, Integer appWidgetId, String action) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // The update carries a fresh layout whose only extra action is `showNext`, sent to the
        // single widget id from the intent.
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), com.telvilia.mobile.domain.review.R.layout.appwidget_review);
        if (nextItemAction.equals(action)) {
            updateViews.showNext(com.telvilia.mobile.domain.review.R.id.review_item_flipper);
        }

        widgetManager.updateAppWidget(appWidgetId, updateViews);
    }

    private void addItemViews(RemoteViews userViews) {
        // Clearing first lets repeated calls from the `updateAllWidgets` loop replace the
        // flipper's children instead of appending duplicates.
        userViews.removeAllViews(com.telvilia.mobile.domain.review.R.id.review_item_flipper);

        for (RemoteViews views : itemViews) {
            userViews.addView(com.telvilia.mobile.domain.review.R.id.review_item_flipper, views);
        }
    }

}
