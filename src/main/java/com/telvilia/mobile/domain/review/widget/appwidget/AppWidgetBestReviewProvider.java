/*
 * Shared logic for home-screen widgets that show best reviews: it fetches the list, keeps it in a
 * static cache, and opens a review or product screen once an item's link is resolved. Subclasses
 * must set context, appWidgetManager and appWidgetIds before calling the request or drawing
 * methods. They also supply the layout and how each numeric state is drawn. A single request field
 * holds whichever network call is running; both fetches skip starting a new call while it is
 * unfinished, and the callbacks clear it when they end.
 */
package com.telvilia.mobile.domain.review.widget.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.model.dto.JsonCoupangSrlVO;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

public abstract class AppWidgetBestReviewProvider extends AppWidgetProvider {
    /**
     * Static, so the fetched reviews outlive this provider instance and later updates can reuse
     * them; each successful fetch clears and refills it.
     */
    protected static final List<ReviewContentVO> cachedReviews = new ArrayList();
    protected Context context;
    protected AppWidgetManager appWidgetManager;
    protected int[] appWidgetIds;
    protected IRequest request;
    /**
     * Turns fetch outcomes into codes for showState. Error and cancel give 1, a null response or
     * an empty review list gives 2, and a non-empty list gives 0.
     */
    protected HttpResponseCallback<JsonReviewListVO> reviewListCallback = new HttpResponseCallback<JsonReviewListVO>() {
        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            AppWidgetBestReviewProvider.this.showState(1);
            AppWidgetBestReviewProvider.this.request = null;
            L.error(AppWidgetBestReviewProvider.this.context, error.getMessage());
        }
        @Override
        public void onResponse(JsonReviewListVO response) {
            if (response == null) {
                AppWidgetBestReviewProvider.this.showState(2);
            } else if ("RET0000".equals(response.getrCode())) {
                try {
                    // The old cache is dropped before the new content is read. If reading throws,
                    // the cache stays empty and state 1 is shown.
                    if (CollectionUtil.isNotEmpty(AppWidgetBestReviewProvider.cachedReviews)) {
                        AppWidgetBestReviewProvider.cachedReviews.clear();
                    }
                    List<ReviewContentVO> content = response.getRdata().getReviews().getContent();
                    if (!CollectionUtil.isEmpty(content)) {
                        AppWidgetBestReviewProvider.cachedReviews.addAll(content);
                        AppWidgetBestReviewProvider.this.showState(0);
                    } else {
                        AppWidgetBestReviewProvider.this.setLoading(false);
                        AppWidgetBestReviewProvider.this.showState(2);
                    }
                } catch (Exception e) {
                    AppWidgetBestReviewProvider.this.showState(1);
                    L.error(AppWidgetBestReviewProvider.this.context, e.getMessage(), e);
                } finally {
                    AppWidgetBestReviewProvider.this.request = null;
                }
            }
        }
        @Override
        public void onCancel() {
            super.onCancel();
            AppWidgetBestReviewProvider.this.showState(1);
            AppWidgetBestReviewProvider.this.request = null;
        }
    };
    /**
     * Resolves a clicked item to a screen. A positive productId opens the product link; otherwise
     * the review detail link is built from the serial number. For example, productId 0 with serial
     * 123 opens the detail link for 123.
     */
    protected HttpResponseCallback<JsonCoupangSrlVO> coupangSrlCallback = new HttpResponseCallback<JsonCoupangSrlVO>() {
        @Override
        public void onResponse(JsonCoupangSrlVO response) {
            if (response != null) {
                if (response.getRdata() != null) {
                    if ("RET0000".equals(response.getrCode())) {
                        try {
                            CoupangSrlVO coupangSrlVO = (CoupangSrlVO) response.getRdata();
                            long productId = coupangSrlVO.getProductId();
                            if (productId <= 0L) { //상품 ID가 없으면 리뷰 상세링크를 사용한다.
                                AppWidgetBestReviewProvider.this.openDetailActivity(String.valueOf(coupangSrlVO.getCoupangSrl()));
                            } else {
                                AppWidgetBestReviewProvider.this.openProductActivity(String.valueOf(productId));
                            }
                        } catch (Exception e) {
                            L.error(AppWidgetBestReviewProvider.this.context, e.getMessage(), e);
                        } finally {
                            AppWidgetBestReviewProvider.this.request = null;
                        }

                    }
                }
            }
        }
    };

    /**
     * Asks the server for the link data of one vendor item. The call is skipped, not queued, while
     * any other request is still running, including a best-review fetch.
     */
    protected void requestPdpLink(String vendorItemId) {
        List<NameValuePair> params = new ArrayList();
        params.add(new BasicNameValuePair("vendorItemId", vendorItemId));
        HttpRequestVO httpRequestVO = NetworkUtil.createHttpRequest("/v3/reviewer/pdpLink", params);
        if (this.request == null || this.request.isDone()) {
            this.request = new RequestFactory.Builder().withDefaults().build(httpRequestVO, this.coupangSrlCallback);
            this.request.execute();
        }
    }
    protected void requestBestReviews() {
        // With no network, state 3 is shown and nothing is sent. Otherwise the loading indicator
        // appears only when a new request actually starts.
        if (!NetworkInfoUtil.isNetworkConnected(this.context)) {
            this.showState(3);
        } else {
            HttpRequestVO httpRequestVO = NetworkUtil.createHttpRequest("/v3/review/bestReview", (List) null);
            if (this.request == null || this.request.isDone()) {
                this.setLoading(true);
                this.request = new RequestFactory.Builder().withDefaults().build(httpRequestVO, this.reviewListCallback);
                this.request.execute();
            }
        }
    }
    /**
     * Puts the serial number in as the query value of the detail link. Returns null if building
     * throws, which leaves the view intent with no data.
     */
    protected Uri buildDetailUri(String coupangSrl) {
        Uri uri = null;
        try {
            uri = Uri.parse((new StringBuffer()).append("coupang").append("://").append("detail").append("?").append("coupangSrl").append("=").append(coupangSrl).toString());
        } catch (Exception ignored) {
        }
        return uri;
    }
    protected Uri buildProductUri(String productId) {
        Uri uri = null;
        try {
            uri = Uri.parse((new StringBuffer()).append("coupang").append("://").append("product").append("?").append("pId").append("=").append(productId).toString());
        } catch (Exception ignored) {
        }
        return uri;
    }
    protected void openDetailActivity(String coupangSrl) {
        // Starts whatever activity handles the detail link, through the context the subclass
        // saved, so that context must already be set.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(this.buildDetailUri(coupangSrl));
        intent.addFlags(268435456);
        this.context.startActivity(intent);
    }
    protected void openProductActivity(String productId) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(this.buildProductUri(productId));
        intent.addFlags(268435456);
        this.context.startActivity(intent);
    }
    protected void updateWidgets(RemoteViews view) {
        // Binds the refresh click for each widget id before pushing the shared views; with no ids,
        // nothing is updated.
        for (int i = 0; i < this.appWidgetIds.length; ++i) {
            int appWidgetId = this.appWidgetIds[i];
            this.bindRefreshClick(appWidgetId, view);
            this.appWidgetManager.updateAppWidget(appWidgetId, view);
        }
    }
    protected void showMessage(boolean showEmpty, String message) {
        // Rebuilds the views from the layout and shows the message with loading hidden, then
        // pushes the same views to every widget id.
        RemoteViews remoteViews = this.buildRemoteViews(this.context);
        for (int i = 0; i < this.appWidgetIds.length; ++i) {
            int appWidgetId = this.appWidgetIds[i];
            this.applyEmptyState(showEmpty, message, remoteViews);
            this.bindRefreshClick(appWidgetId, remoteViews);
            this.applyLoadingState(false, remoteViews);
            this.appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
    protected void setLoading(boolean isLoading) {
        // Builds fresh views that carry only the loading visibilities and pushes them to every
        // widget id.
        RemoteViews remoteViews = this.buildRemoteViews(this.context);
        for (int i = 0; i < this.appWidgetIds.length; ++i) {
            int appWidgetId = this.appWidgetIds[i];
            this.applyLoadingState(isLoading, remoteViews);
            this.appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
    /**
     * Hooks implemented for each widget layout; showState receives the codes 0 to 3 produced
     * above.
     */
    abstract RemoteViews buildRemoteViews(Context context);
    abstract void showState(int state);
    abstract void applyEmptyState(boolean showEmpty, String message, RemoteViews remoteViews);
    abstract void bindRefreshClick(int appWidgetId, RemoteViews remoteViews);
    abstract void applyLoadingState(boolean isLoading, RemoteViews remoteViews);
}
