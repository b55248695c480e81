/*
 * Fetches a list of best reviews for home-screen widgets, keeps it in a static cache and turns
 * each outcome into a numeric state that subclasses draw through the abstract view hooks. A
 * subclass must set context, appWidgetManager and widgetIds before calling anything here, because
 * every network and view step reads them. requestBestReviews and requestPdpLink share the single
 * request field, so a new call is skipped while another request is unfinished. A link response
 * picks between a product URI and a detail URI, and that URI is opened with a VIEW activity.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.dto.JsonCoupangSrlVO;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.DetailPageType;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public abstract class AppWidgetBestReviewProvider extends AppWidgetProvider {

    //캐싱 데이터
    protected static final List cachedReviews = new ArrayList<>();
    /**
     * The one in-flight request, shared by the review fetch and the link lookup; the callbacks set
     * it back to null so the next call can start a new one.
     */
    protected IRequest request;
    protected Context context;
    protected AppWidgetManager appWidgetManager;
    protected int[] widgetIds;

    /**
     * Shared callback for the best-review fetch: a null response becomes state 2 (no reviews), and
     * a cancel or network error becomes state 1.
     */
    protected HttpResponseCallback responseCallback = new HttpResponseCallback<JsonReviewListVO>() {
        @Override
        public void onResponse(JsonReviewListVO response) {
            if (response == null) {
                showState(2);
                return;
            }
            // Only a response with this code changes the cache or the widgets.
            if ("RET0000".equals(response.getrCode())) {
                try {
                    // The cache is cleared before the new content is read, so if reading the
                    // content throws, the cache is left empty rather than holding the previous
                    // list.
                    List reviews = cachedReviews;
                    if (CollectionUtil.isNotEmpty(reviews)) {
                        reviews.clear();
                    }
                    List<ReviewContentVO> list = (List<ReviewContentVO>) response.getRdata().getReviews().getContent();
                    if (CollectionUtil.isEmpty(list)) {
                        setLoading(false);
                        showState(2);
                    } else {
                        reviews.addAll(list);
                        showState(0);
                    }
                } catch (Exception e) {
                    showState(1);
                    L.error(context, e.getMessage(), e);
                } finally {
                    // Clearing in finally lets the next refresh start even when parsing failed.
                    request = null;
                }
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            showState(1);
            request = null;
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            showState(1);
            request = null;
            L.error(context, error.getMessage());
        }
    };


    private void openDetailPage(String coupangSrl, String referrer) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(buildDetailUri(coupangSrl, referrer));
        // The context here comes from a broadcast rather than an Activity, so Android requires
        // NEW_TASK to start an activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openProductPage(String pId, String referrer) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(buildProductUri(pId, referrer));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Example: pId "55" and referrer "r" give authority "product" with the query
     * pId=55&appLandingSrc=r. If building throws, null is returned instead.
     */
    private Uri buildProductUri(String pId, String referrer) {
        try {
            return new Uri.Builder().scheme("coupang").authority("product").appendQueryParameter("pId", pId).appendQueryParameter("appLandingSrc", referrer).build();
        } catch (Exception e) {
        }
        return null;
    }

    private Uri buildDetailUri(String coupangSrl, String referrer) {
        try {
            return new Uri.Builder().scheme("coupang").authority("detail").appendQueryParameter("coupangSrl", coupangSrl).appendQueryParameter("appLandingSrc", referrer).build();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Asks the server which page a vendor item id maps to and passes the answer to
     * handleSrlResponse. Because it shares the request field, a tap that arrives while a review
     * fetch is unfinished is dropped.
     */
    protected void requestPdpLink(String vendorItemId, final String referrer) {
        List urlParams = new ArrayList<>();
        HttpRequestVO pdpLinkRequestUrl;
        urlParams.add(new BasicNameValuePair("vendorItemId", vendorItemId));

        final CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors
                .fromApplication(context, CommonModuleEntryPoint.class);
        pdpLinkRequestUrl = commonModuleEntryPoint.getNetworkUtilProvider().getHttpRequestVO("/v3/reviewer/pdpLink", urlParams);

        if (null == request || request.isFinished()) {
            RequestFactory.Builder builder = new RequestFactory.Builder();
            RequestFactory requestFactory = builder.build();
            request = requestFactory.createRequest(pdpLinkRequestUrl, new HttpResponseCallback<JsonCoupangSrlVO>() {
                @Override
                public void onResponse(JsonCoupangSrlVO response) {
                    handleSrlResponse(response, referrer);
                }
            });
            request.execute();
        }
    }

    /**
     * A null body, null data or non-success code returns without opening anything. Trace:
     * productId 0 opens the detail page by serial; productId 55 with an empty division type opens
     * the product page with pId=55; a division type that maps to SDP opens the product page, DDP
     * opens the detail page, and any other page type opens nothing.
     */
    private void handleSrlResponse(JsonCoupangSrlVO response, String referer) {
        if (null == response || null == response.getRdata() || !"RET0000".equals(response.getrCode())) {
            return;
        }
        try {
            CoupangSrlVO coupangSrl = (CoupangSrlVO) response.getRdata();
            long productId = coupangSrl.getProductId();
            if (productId <= 0) {
                openDetailPage(String.valueOf(coupangSrl.getCoupangSrl()), referer);
            } else {
                String divisionType = coupangSrl.getDivisionType();
                if (StringUtil.isNotEmpty(divisionType)) {
                    final DetailPageType detailPageTypeType = DetailPageType.fromDivisionType(divisionType);
                    switch (detailPageTypeType) {
                        case SDP:
                            openProductPage(String.valueOf(productId), referer);
                            break;
                        case DDP:
                            openDetailPage(String.valueOf(coupangSrl.getCoupangSrl()), referer);
                            break;
                    }
                } else {
                    openProductPage(String.valueOf(productId), referer);
                }
            }
        } catch (Exception e) {
            L.error(context, e.getMessage(), e);
        } finally {
            request = null;
        }


    }

    abstract RemoteViews createRemoteViews(Context context);


    // state: 0 loaded, 1 request failed, 2 no reviews, 3 no network
    abstract void showState(int state);

    /**
     * When offline it reports state 3 without making a request. Otherwise it shows loading and
     * starts the fetch, but only if no request is pending; in that case the loading view is not
     * set again.
     */
    protected void requestBestReviews() {

        if (!NetworkInfoUtil.isNetworkAvailable(context)) {
            showState(3);
            return;
        }

        HttpRequestVO topTenHighLevelReviewRequest;
        final CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors
                .fromApplication(context, CommonModuleEntryPoint.class);
        topTenHighLevelReviewRequest = commonModuleEntryPoint.getNetworkUtilProvider().getHttpRequestVO("/v3/review/bestReview", null);

        if (null == request || request.isFinished()) {
            setLoading(true);
            RequestFactory.Builder builder = new RequestFactory.Builder();
            RequestFactory requestFactory = builder.build();
            request = requestFactory.createRequest(topTenHighLevelReviewRequest, responseCallback);
            request.execute();
        }
    }


    /**
     * The same views object is given each widget's own refresh action just before that widget is
     * updated, so every widget ends up with an intent that carries its own id.
     */
    protected void refreshWidgets(RemoteViews views) {

        for (int i = 0, len = widgetIds.length; i < len; i++) {
            int widgetId = widgetIds[i];
            bindRefreshAction(widgetId, views);

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    abstract void bindRefreshAction(int widgetId, RemoteViews views);

    /**
     * Starts from a fresh layout and, for each widget, sets the message, binds the refresh action
     * and hides the loading views before pushing the update.
     */
    protected void showStatusMessage(boolean visible, String msg) {

        RemoteViews views = createRemoteViews(context);

        for (int i = 0, len = widgetIds.length; i < len; i++) {
            int widgetId = widgetIds[i];
            setEmptyState(visible, msg, views);
            bindRefreshAction(widgetId, views);

            setLoadingState(false, views);

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    /**
     * Pushes a fresh layout that carries only the loading visibility; no adapter or refresh action
     * is bound here.
     */
    protected void setLoading(boolean show) {

        RemoteViews views = createRemoteViews(context);

        for (int i = 0, len = widgetIds.length; i < len; i++) {
            int widgetId = widgetIds[i];
            setLoadingState(show, views);

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    abstract void setEmptyState(boolean visible, String empty_message, RemoteViews views);

    abstract void setLoadingState(boolean visible, RemoteViews views);
}
