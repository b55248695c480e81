/*
 * Draws the best-review list widget: it routes system broadcasts, refresh taps and item taps into
 * the base class's fetch and link methods, and renders each numeric state. onReceive loads the
 * context, the manager and the ids of every placed widget of this provider before doing anything
 * else. It then hands the intent to the base class, so standard update broadcasts reach onUpdate.
 * A separate remote views service supplies the list rows for each widget; this class only wires
 * the adapter, the click intents and the view visibility.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.appwidget;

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

    private final String refreshAction = "onRefreshTag";

    private final String itemClickAction = "reviewItemClick";

    /**
     * One views object is reused for every widget; the adapter and refresh intents are rebound for
     * each widget before its update, so each widget gets its own.
     */
    void refreshAllWidgets() {
        RemoteViews views = createRemoteViews(context);

        for (int i = 0, len = widgetIds.length; i < len; i++) {
            int widgetId = widgetIds[i];
            bindListAdapter(views, widgetId);
            bindRefreshAction(widgetId, views);

            setLoadingState(false, views);

            appWidgetManager.updateAppWidget(widgetId, views);
        }

    }

    private void bindListAdapter(RemoteViews views, int widgetId) {
        Intent serviceIntent = new Intent(context, AppwidgetReviewService.class);
        //Widgets Id를 이용하여 Service에서 해당 위젯을 구분가능
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        serviceIntent.putExtra("viewType", 0);
        // Intent equality ignores extras, so using the intent's own URI as its data keeps the
        // service intents for different widget ids apart.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

        views.setRemoteAdapter(R.id.review_widget_list, serviceIntent);
        views.setEmptyView(R.id.review_widget_list, R.id.empty_view);

        // Template for list item taps: each row's fill-in extras are merged into this broadcast,
        // and onReceive reads vendorItemId from it.
        views.setPendingIntentTemplate(R.id.review_widget_list, createActionIntent(widgetId, itemClickAction));

        // Tells the service to reload the rows for this widget.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.review_widget_list);
    }


    @Override
    void bindRefreshAction(int widgetId, RemoteViews views) {
        views.setOnClickPendingIntent(R.id.review_widget_refresh, createActionIntent(widgetId, refreshAction));
    }

    PendingIntent createActionIntent(int widgetId, String action) {

        Intent intent = new Intent(context, AppWidgetReviewListProvider.class).setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // All PendingIntents use request code 0, so the unique data URI keeps one per widget and
        // action, and FLAG_UPDATE_CURRENT does not overwrite another widget's. FLAG_MUTABLE lets
        // the list template accept each row's fill-in extras.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    @Override
    void showState(int state) {
        String message;
        // State 0 rebinds the list from the cache. States 1, 3 and 2 show a failure, network or
        // no-review message in the empty view. Any other value changes nothing.
        switch (state) {
            case 0:
                refreshAllWidgets();
                break;
            case 1:
                message = context.getString(com.telvilia.mobile.commonui.R.string.calendar_based_option_response_failed);
                showStatusMessage(true, message);
                break;
            case 3:
                message = context.getString(com.telvilia.mobile.commonui.R.string.msg_network_status_error);
                showStatusMessage(true, message);
                break;
            case 2:
                message = context.getString(com.telvilia.mobile.domain.review.common.R.string.review_no_review);
                showStatusMessage(true, message);
                break;
        }
    }

    @Override
    protected void setEmptyState(boolean visible, String empty_message, RemoteViews views) {

        if (visible) {
            views.setViewVisibility(R.id.empty_view, View.VISIBLE);
            views.setTextViewText(R.id.empty_view, empty_message);
            views.setViewVisibility(R.id.review_widget_list, View.GONE);

        } else {
            views.setViewVisibility(R.id.empty_view, View.GONE);
            views.setViewVisibility(R.id.review_widget_list, View.VISIBLE);
        }
    }

    @Override
    protected void setLoadingState(boolean visible, RemoteViews views) {

        // Loading hides the list, the empty view and the refresh button. Clearing it brings back
        // only the refresh button; the caller decides whether the list or the empty view is shown.
        if (visible) {
            views.setViewVisibility(R.id.review_widget_loading, View.VISIBLE);
            views.setViewVisibility(R.id.loading_layout, View.VISIBLE);
            views.setViewVisibility(R.id.review_widget_refresh, View.GONE);
            views.setViewVisibility(R.id.review_widget_list, View.GONE);
            views.setViewVisibility(R.id.empty_view, View.GONE);
        } else {
            views.setViewVisibility(R.id.review_widget_loading, View.GONE);
            views.setViewVisibility(R.id.loading_layout, View.GONE);
            views.setViewVisibility(R.id.review_widget_refresh, View.VISIBLE);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // These fields are set first because every base-class method reads them. The ids cover all
        // placed widgets of this provider, not just those named in the intent.
        this.context = context;
        appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context.getPackageName(), AppWidgetReviewListProvider.class.getName());
        widgetIds = appWidgetManager.getAppWidgetIds(componentName);

        if (StringUtil.isNotEmpty(intent.getAction())) {

            if (refreshAction.equals(intent.getAction())) {
                requestBestReviews();
            } else if (itemClickAction.equals(intent.getAction())) {
                try {
                    String vendorItemId = intent.getStringExtra("vendorItemId");
                    // A tap that carries no vendor item id is ignored.
                    if (StringUtil.isEmpty(vendorItemId)) {
                        return;
                    }
                    requestPdpLink(vendorItemId, "bestproductreview_list_app_widget_sdp");
                } catch (Exception e) {
                    L.error(context, e.getMessage(), e);
                    showState(1);
                }
            }

        }

        // Custom actions are passed on as well. The base class acts only on its own widget
        // broadcasts, and for updates it calls onUpdate here with the fields already set.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // This method uses the widgetIds set in onReceive rather than the appWidgetIds parameter.
        // It clears loading and binds the refresh button on a fresh layout first, so the widget
        // still responds when offline or before any data arrives.
        setLoading(false);
        RemoteViews rv = createRemoteViews(context);
        refreshWidgets(rv);

        if (!NetworkInfoUtil.isNetworkAvailable(context)) {
            showState(3);
            return;
        }

        // Reviews cached by an earlier fetch are shown without a new request; only an empty cache
        // starts a fetch.
        if (CollectionUtil.isEmpty(cachedReviews)) {
            requestBestReviews();
        } else {
            refreshAllWidgets();
        }
    }

    @Override
    RemoteViews createRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.appwidget_review_list);
    }
}
