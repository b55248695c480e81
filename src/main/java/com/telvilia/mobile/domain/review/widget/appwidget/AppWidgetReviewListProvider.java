/*
 * Drives a scrolling best-review list widget. Each broadcast first refreshes the shared context,
 * manager and widget ids, then handles the refresh and item-click actions before the platform
 * dispatch runs onUpdate. onUpdate draws the base views and then either fetches reviews or rebinds
 * the list from the static cache. A remote adapter service fills the list, and item clicks come
 * back here as broadcasts that resolve a product link.
 */
package com.telvilia.mobile.domain.review.widget.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;

public class AppWidgetReviewListProvider extends AppWidgetBestReviewProvider {
    private final String refreshTag = "onRefreshTag";
    private final String itemClickAction = "reviewItemClick";
    public AppWidgetReviewListProvider() {
    }
    private void bindRemoteAdapter(RemoteViews remoteViews, int appWidgetId) {
        Intent intent = new Intent(this.context, AppwidgetReviewService.class);
        intent.putExtra("appWidgetId", appWidgetId);
        intent.putExtra("viewType", 0);
        // Setting the data to the intent's own URI form makes each widget's adapter intent
        // distinct, because extras alone do not tell intents apart.
        intent.setData(Uri.parse(intent.toUri(1)));
        remoteViews.setRemoteAdapter(R.id.review_widget_list, intent);
        remoteViews.setEmptyView(R.id.review_widget_list, R.id.empty_view);
        remoteViews.setPendingIntentTemplate(R.id.review_widget_list, this.createBroadcastIntent(appWidgetId, "reviewItemClick"));
        // Asks the list of this widget to reload its data from the adapter.
        this.appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.review_widget_list);
    }
    @Override
    RemoteViews buildRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.appwidget_review_list);
    }
    @Override
    void showState(int state) {
        // 0 rebinds the list from the cached reviews; 1, 2 and 3 show the failure, no-review and
        // network messages in place of the list. Other values do nothing.
        switch(state) {
            case 0:
                this.refreshWidgetList();
                break;
            case 1:
                this.showMessage(true, this.context.getString(com.telvilia.mobile.commonui.R.string.calendar_based_option_response_failed));
                break;
            case 2:
                this.showMessage(true, this.context.getString(com.telvilia.mobile.domain.review.common.R.string.review_no_review));
                break;
            case 3:
                this.showMessage(true, this.context.getString(com.telvilia.mobile.commonui.R.string.msg_network_status_error));
        }
    }
    @Override
    protected void applyEmptyState(boolean showEmpty, String message, RemoteViews remoteViews) {
        if (showEmpty) {
            remoteViews.setViewVisibility(R.id.empty_view, View.VISIBLE);
            remoteViews.setTextViewText(R.id.empty_view, message);
            remoteViews.setViewVisibility(R.id.review_widget_list, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
            remoteViews.setViewVisibility(R.id.review_widget_list, View.VISIBLE);
        }
    }
    @Override
    void bindRefreshClick(int appWidgetId, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.review_widget_refresh, this.createBroadcastIntent(appWidgetId, "onRefreshTag"));
    }
    @Override
    protected void applyLoadingState(boolean isLoading, RemoteViews remoteViews) {
        // Loading hides the list, the refresh button and the empty view. Turning it off only hides
        // the indicators and restores refresh, leaving the list and empty view as they were.
        if (isLoading) {
            remoteViews.setViewVisibility(R.id.review_widget_loading, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.loading_layout, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.review_widget_refresh, View.GONE);
            remoteViews.setViewVisibility(R.id.review_widget_list, View.GONE);
            remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.review_widget_loading, View.GONE);
            remoteViews.setViewVisibility(R.id.loading_layout, View.GONE);
            remoteViews.setViewVisibility(R.id.review_widget_refresh, View.VISIBLE);
        }
    }
    /**
     * The action strings passed in must match those tested in onReceive. Every intent uses request
     * code 0, so the data URI is what keeps the refresh and item-click intents of different
     * widgets from replacing each other.
     */
    PendingIntent createBroadcastIntent(int appWidgetId, String action) {
        Intent intent = new Intent(this.context, AppWidgetReviewListProvider.class);
        intent.setAction(action);
        intent.putExtra("appWidgetId", appWidgetId);
        intent.setData(Uri.parse(intent.toUri(1)));
        return PendingIntent.getBroadcast(this.context, 0, intent, 134217728);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // These fields must be set before super.onReceive, because onUpdate runs from that call
        // and reads them instead of its own parameters.
        this.context = context;
        appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), AppWidgetReviewListProvider.class.getName()));
        String action = intent.getAction();
        if (StringUtil.isNotEmpty(action)) {
            if ("onRefreshTag".equals(action)) {
                this.requestBestReviews();
            } else if ("reviewItemClick".equals(action)) {
                try {
                    String vendorItemId = intent.getStringExtra("vendorItemId");
                    // An item without a vendor id is ignored, and returning here also skips
                    // super.onReceive.
                    if (StringUtil.isEmpty(vendorItemId)) {
                        return;
                    }

                    this.requestPdpLink(vendorItemId);
                } catch (Exception e) {
                    L.error(context, e.getMessage(), e);
                    this.showState(1);
                }
            }
        }

        super.onReceive(context, intent);
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Hides loading and binds the refresh button before choosing where the data comes from.
        // When a widget is added while reviews are already cached, no request is sent and the list
        // is rebound from the cache.
        this.setLoading(false);
        RemoteViews views = this.buildRemoteViews(context);
        this.updateWidgets(views);
        if (!NetworkInfoUtil.isNetworkConnected(context)) {
            this.showState(3);
        } else if (CollectionUtil.isEmpty(AppWidgetBestReviewProvider.cachedReviews)) {
            this.requestBestReviews();
        } else {
            this.refreshWidgetList();
        }
    }
    void refreshWidgetList() {
        // One set of views is reused for all ids, so each pass rebinds the adapter and the refresh
        // click for the current id before pushing it.
        RemoteViews remoteViews = this.buildRemoteViews(this.context);
        for (int i = 0; i < this.appWidgetIds.length; ++i) {
            int appWidgetId = this.appWidgetIds[i];
            this.bindRemoteAdapter(remoteViews, appWidgetId);
            this.bindRefreshClick(appWidgetId, remoteViews);
            this.applyLoadingState(false, remoteViews);
            this.appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
