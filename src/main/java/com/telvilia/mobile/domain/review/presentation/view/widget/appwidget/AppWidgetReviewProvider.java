/*
 * Drives a home-screen review widget that flips through one card per cached review. Broadcasts
 * arrive in onReceive, which refreshes the inherited context, manager and widget ids and then
 * handles the refresh, next-card and card-click actions. onUpdate either shows an offline error,
 * fetches reviews, or rebuilds cards from the inherited cachedReviews. Status codes sent through
 * showState reach messageHandler, where code 0 runs CreateItemViewTask on a background thread to
 * turn reviews into RemoteViews cards. The task stores the cards in reviews, and updateWidgets
 * then pushes the layout with those cards, or an empty message, to every widget id.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class AppWidgetReviewProvider extends AppWidgetBestReviewProvider {

    // [START] 목록 정보
    private List reviews = new ArrayList();

    /**
     * Action strings for the refresh button, the next-card button and a card tap. onReceive
     * matches incoming intents against them, and they are also set on the intents that come back.
     */
    private final String refreshAction = "refreshTag";
    private final String nextItemAction = "nextItemTag";
    private final String reviewItemAction = "reviewItemTag";

    // 0 builds the item views from the cached reviews, 1 to 3 show an error text
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Builds cards from the inherited cache as it stands when the message is
                    // handled, not when it was sent.
                    new CreateItemViewTask().execute(cachedReviews);
                    return true;
                // Codes 1 to 3 differ only in which string resource goes to showStatusMessage. For
                // example, onUpdate sends 3 when the device is offline.
                case 1:
                    showStatusMessage(true, context.getString(com.telvilia.mobile.commonui.R.string.calendar_based_option_response_failed));
                    return true;
                case 2:
                    showStatusMessage(true, context.getString(com.telvilia.mobile.domain.review.common.R.string.review_no_review));
                    return true;
                case 3:
                    showStatusMessage(true, context.getString(com.telvilia.mobile.commonui.R.string.msg_network_status_error));
                    return true;
                default:
                    return false;
            }
        }
    });

    /**
     * Sends a fresh copy of the widget layout to one widget. The flipper is advanced only when the
     * action equals the next-item string; any other action pushes the layout with no flip.
     */
    private void showNextItem(Context context, Integer appWidgetId, String action) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_review);
        if ("nextItemTag".equals(action)) {
            remoteViews.showNext(R.id.review_item_flipper);
        }
        manager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Turns each review into a card off the main thread. Bitmaps are fetched inline, so every
     * review with an attachment or an item image waits on its image before the next review starts.
     */
    private class CreateItemViewTask extends AsyncTask<List<ReviewContentVO>, Integer, List<RemoteViews>> {
        @SuppressWarnings("unchecked")
        @Override
        protected List<RemoteViews> doInBackground(List<ReviewContentVO>... params) {
            final List<ReviewContentVO> reviewList = params[0];
            List result = new ArrayList<RemoteViews>();
            RemoteViews view = null;
            // Keeps one fractional digit, so a rating of 4.56 is shown as 4.6.
            NumberFormat formatter = new DecimalFormat(".#");

            // One try covers the whole loop. If the third of five reviews throws, for example
            // during an image load, the error is logged and only the first two cards are returned.
            try {
                for (ReviewContentVO review : reviewList) {
                    // Reviews with attachments use the layout whose attach_image slot is filled
                    // from the first attachment's thumbnail. Other reviews use the no-image
                    // layout.
                    if (CollectionUtil.isNotEmpty(review.getAttachments())) {
                        view = new RemoteViews(context.getPackageName(), R.layout.appwidget_review_item);
                        Bitmap bm = ImageLoader.newRequester().load(((ReviewAttachmentInfoVO) review.getAttachments().get(0)).getImgSrcThumbnail()).get(100, 100);
                        view.setImageViewBitmap(R.id.attach_image, bm);

                    } else {
                        view = new RemoteViews(context.getPackageName(), R.layout.appwidget_review_item_no_image);
                    }

                    view.setTextViewText(R.id.product_name, review.getItemName());

                    String displayName;

                    // Falls back to the member's email when no display name is set. With neither
                    // present, null is passed to String.format.
                    if (StringUtil.isEmpty(review.getDisplayName()))
                        displayName = (review.getMember() != null ? review.getMember().getEmail() : null);
                    else
                        displayName = review.getDisplayName();

                    view.setTextViewText(R.id.user_id, String.format(context.getString(com.telvilia.mobile.domain.review.common.R.string.customer_sir), displayName));
                    view.setTextViewText(R.id.review_content, review.getContent());
                    view.setTextViewText(R.id.rating, formatter.format(review.getRating()));
                    // The placeholder is set first so the user_image slot still shows something
                    // when the item image path is empty.
                    view.setImageViewResource(R.id.user_image, com.telvilia.mobile.commonui.R.drawable.no_image_hc);
                    if (StringUtil.isNotEmpty(review.getItemImagePath())) {
                        Bitmap bm = ImageLoader.newRequester().load(review.getItemImagePath()).get(100, 100);
                        view.setImageViewBitmap(R.id.user_image, bm);
                    }

                    Intent intent = new Intent(context, AppWidgetReviewProvider.class);
                    intent.setAction(reviewItemAction);
                    intent.putExtra("vendorItemId", String.valueOf(review.getVendorItemId()));
                    // Extras are ignored when PendingIntents are matched, so the intent's own URI
                    // form, which includes the vendorItemId extra, is set as its data. This gives
                    // each card a distinct PendingIntent even though all use request code 0,
                    // rather than FLAG_UPDATE_CURRENT overwriting one shared intent with the last
                    // card's id.
                    intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
                    PendingIntent pendingIntentPDP = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    view.setOnClickPendingIntent(R.id.review_layout, pendingIntentPDP);

                    result.add(view);
                }
            } catch (Exception e) {
                L.error(context, e.getMessage(), e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(List result) {
            reviews.clear();
            reviews.addAll(result);
            updateWidgets();
        }
    }
    // [END] 목록 정보

    private void addReviewViews(RemoteViews remoteViews) {
        // Clearing first keeps repeated calls on the same RemoteViews, such as one per widget id
        // in updateWidgets, from stacking duplicate cards.
        remoteViews.removeAllViews(R.id.review_item_flipper);
        for (int i = 0; i < reviews.size(); i++) {
            RemoteViews view = (RemoteViews) reviews.get(i);
            remoteViews.addView(R.id.review_item_flipper, view);
        }
    }

    @Override
    void showState(int msgTypeError) {
        messageHandler.sendEmptyMessage(msgTypeError);
    }

    @Override
    protected void setEmptyState(boolean isEmpty, String emptyText, RemoteViews remoteViews) {
        if (isEmpty) {
            remoteViews.setViewVisibility(R.id.empty_view, View.VISIBLE);
            remoteViews.setTextViewText(R.id.empty_view, emptyText);
            remoteViews.setViewVisibility(R.id.review_item_flipper, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
            remoteViews.setViewVisibility(R.id.review_item_flipper, View.VISIBLE);
        }
    }

    PendingIntent createPendingIntent(int appWidgetId, String action) {
        // Each pair of widget id and action encodes into a different data URI. Buttons on separate
        // widgets therefore get separate PendingIntents, and onReceive can read which widget was
        // tapped.
        Intent nextIntent = new Intent(context, AppWidgetReviewProvider.class);
        nextIntent.setAction(action);
        nextIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        nextIntent.setData(Uri.parse(nextIntent.toUri(Intent.URI_INTENT_SCHEME)));
        return PendingIntent.getBroadcast(context, 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    RemoteViews createRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.appwidget_review);
    }

    @Override
    void bindRefreshAction(int appWidgetId, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.review_widget_refresh, createPendingIntent(appWidgetId, refreshAction));
        remoteViews.setOnClickPendingIntent(R.id.review_widget_next_item, createPendingIntent(appWidgetId, nextItemAction));
    }

    /**
     * One RemoteViews instance is reused for all widget ids. setEmptyState runs before
     * setLoadingState(false), whose non-loading branch leaves the flipper and the empty view as
     * setEmptyState set them. An exception for one widget ends the loop and is only logged, so
     * later ids are not updated.
     */
    void updateWidgets() {
        RemoteViews remoteViews = createRemoteViews(context);
        try {
            for (int i = 0; i < widgetIds.length; i++) {
                int appWidgetId = widgetIds[i];
                if (CollectionUtil.isEmpty(reviews)) {
                    setEmptyState(true, context.getString(com.telvilia.mobile.domain.review.common.R.string.review_no_review), remoteViews);
                } else {
                    addReviewViews(remoteViews);
                    setEmptyState(false, null, remoteViews);
                }
                setLoadingState(false, remoteViews);
                bindRefreshAction(appWidgetId, remoteViews);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context skips all handling but still reaches super.onReceive.
        if (context != null) {
            // These inherited fields are refreshed on every broadcast because the handler, the
            // task and updateWidgets read them later.
            this.context = context;
            appWidgetManager = AppWidgetManager.getInstance(context);
            widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), AppWidgetReviewProvider.class.getName()));
            String action = intent.getAction();
            if (StringUtil.isNotEmpty(action)) {
                if (refreshAction.equals(action)) {
                    requestBestReviews();

                } else if (nextItemAction.equals(action)) {
                    // With no cached reviews there is nothing to flip, so a fetch starts instead.
                    // This return, like the one for a missing vendorItemId, skips super.onReceive.
                    if (CollectionUtil.isEmpty(cachedReviews)) {
                        requestBestReviews();
                        return;
                    } else {
                        // A broadcast without the widget id extra yields -1 here.
                        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                        showNextItem(context, appWidgetId, intent.getAction());
                    }
                    // 리뷰카드 클릭
                } else if (reviewItemAction.equals(action)) {
                    String vendorItemId = intent.getStringExtra("vendorItemId");
                    if (StringUtil.isEmpty(vendorItemId)) {
                        return;
                    }
                    // Passes the tapped card's vendor item id, set in CreateItemViewTask, together
                    // with a fixed tag string.
                    requestPdpLink(vendorItemId, "bestproductreview_app_widget_sdp");
                }
            }
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        setLoading(false);
        refreshWidgets(createRemoteViews(context));
        // The layout is redrawn before any data arrives. When offline, code 3 is sent. Otherwise a
        // fetch starts only when the cache is empty, and cached reviews are rebuilt into cards
        // without a new request.
        if (!NetworkInfoUtil.isNetworkConnected(context)) {
            showState(3);
        } else {
            if (CollectionUtil.isEmpty(cachedReviews)) {
                requestBestReviews();
            } else {
                new CreateItemViewTask().execute(cachedReviews);
            }
        }
    }

    @Override
    protected void setLoadingState(boolean loading, RemoteViews remoteViews) {
        // Loading hides both the cards and the empty text. The non-loading branch does not show
        // them again, so callers rely on setEmptyState for that.
        if (loading) {
            remoteViews.setViewVisibility(R.id.review_widget_loading, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.loading_layout, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.review_widget_refresh, View.GONE);
            remoteViews.setViewVisibility(R.id.review_item_flipper, View.GONE);
            remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.review_widget_loading, View.GONE);
            remoteViews.setViewVisibility(R.id.loading_layout, View.GONE);
            remoteViews.setViewVisibility(R.id.review_widget_refresh, View.VISIBLE);
        }
    }

}
