/*
 * Fetches the user's subscription notification, updates the subscription count badge, and manages
 * a bubble popup anchored to a view. request resets the badge to zero and issues a GET. It stores
 * the response's rdata in notificationResult and, when the data carries an id and a positive
 * total, builds the bubble and may show it with a timed auto-dismiss. The shared bubbleHidden flag
 * gates showBubblePopup, hideBubblePopup and dismissBubblePopup, so they touch bubbleView only
 * while it is false. Dismissing after a click or the timeout also sends a read update for the
 * stored notification id.
 */
package com.telvilia.mobile.domain.notification.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.interfaces.model.JsonSubscriptionNotification;
import com.telvilia.mobile.domain.notification.interfaces.model.SnSNotificationResultVO;
import com.telvilia.mobile.domain.notification.interfaces.module.SnSNotificationManager;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class SnSNotificationManagerImpl implements SnSNotificationManager {

    /**
     * Latest rdata stored by request's response; markNotificationRead takes the id it updates from
     * here.
     */
    private SnSNotificationResultVO notificationResult;
    private SnSBubbleView bubbleView;
    /**
     * Starts true so show, hide and dismiss do nothing before a bubble is set up; while false,
     * bubbleView is expected to be non-null.
     */
    private boolean bubbleHidden = true;

    private final NetworkUtilProvider networkUtilProvider;

    /**
     * Package-private constructor; the generated factory in the same package calls it.
     */
    SnSNotificationManagerImpl(NetworkUtilProvider networkUtilProvider) {
        this.networkUtilProvider = networkUtilProvider;
    }

    /**
     * A null or empty url is ignored; otherwise the url becomes the intent's data and the activity
     * is started from the given context.
     */
    private void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    private void dismissAndOpenUrl(Context context, String url) {
        dismissBubblePopup();
        openUrl(context, url);
    }

    /**
     * Run by the auto-dismiss timer: it clears the bubble state first, then sends the read update.
     */
    private void dismissAndMarkRead() {
        dismissBubblePopup();
        markNotificationRead();
    }

    /**
     * Only builds the view and assigns bubbleView; showing is left to the caller, and a click
     * passes the bubble url to dismissAndOpenUrl.
     */
    private void createBubble(final Context context,
                              final SnSNotificationResultVO resultVO,
                              @NonNull final View anchorView) {
        bubbleView = new SnSBubbleView.Builder()
                .setContext(context)
                .setAnchorView(anchorView)
                .setTitle(resultVO.getNotificationTitle())
                .setSubtitle(resultVO.getNotificationContent())
                .setIconUrl(resultVO.getNotificationIconUrl())
                .setUrl(resultVO.getBubbleUrl())
                .setClickListener(url -> dismissAndOpenUrl(context, url))
                .build();
    }

    /**
     * Posts to the anchor view's message queue with a delay of 10 * 1000 = 10000 ms, so the
     * callback runs on that view's thread.
     */
    private void scheduleAutoDismiss(@NonNull View anchorView) {
        anchorView.postDelayed(this::dismissAndMarkRead, 10 * 1000); // 10초 뒤 자동해제
    }

    /**
     * Sends a POST with snsNotificationId set to the stored result's id; both outcomes are only
     * logged, so a failure causes no retry and no state change.
     */
    private void markNotificationRead() {

        List<BasicNameValuePair> paramList = new ArrayList<>();
        paramList.add(new BasicNameValuePair("snsNotificationId", String.valueOf(notificationResult.getNotificationId())));
        HttpRequestVO subscriptionVO = networkUtilProvider.getHttpRequestVO("/v3/sns/notification/update", paramList);
        subscriptionVO.setMethod(HttpMethod.POST);
        new RequestFactory.Builder().build().createRequest(
                subscriptionVO, new HttpResponseCallback<JsonBase>() {
                    @Override
                    public void onResponse(JsonBase base) {
                        L.f("subscription notification update completed!");
                    }

                    @Override
                    public void onError(HttpNetworkError networkError) {
                        L.d("subscription notification update api error!");
                    }
                }
        ).execute();
    }

    /**
     * Hides first; then, if a bubble was active, it resets the flag and drops the view reference,
     * so a later showBubblePopup does nothing until request builds a new bubble.
     */
    @Override
    public void dismissBubblePopup() {
        hideBubblePopup();

        if (!bubbleHidden) {
            this.bubbleHidden = true;
            this.bubbleView = null;
        }
    }

    /**
     * Unlike dismissBubblePopup, this keeps bubbleHidden false and keeps the view, so
     * showBubblePopup can show the same bubble again.
     */
    @Override
    public void hideBubblePopup() {
        if (!bubbleHidden) {
            this.bubbleView.dismissPopup();
        }
    }

    @Override
    public void request(@Nullable final Context context,
                        @Nullable final View anchorView,
                        final boolean visible,
                        @Nullable final RequestCallback requestCallback) {

        // Without a context nothing happens: no badge reset, no request and no callback.
        if (context == null) {
            return;
        }

        CountBadgeHandler countBadgeHandler = EntryPointAccessors.fromApplication(
                context,
                NotificationSingletonEntryPoint.class)
                .getCountBadgeHandler();
        // The badge is zeroed before the fetch and stays at zero on error, because onError only
        // logs.
        countBadgeHandler.handleSubscriptionCountBadge(0);

        ArrayList<BasicNameValuePair> paramList = new ArrayList<>();
        HttpRequestVO subscriptionVO = networkUtilProvider.getHttpRequestVO("/v3/sns/notification", paramList);
        subscriptionVO.setMethod(HttpMethod.GET);
        new RequestFactory.Builder().build().createRequest(
                subscriptionVO, new HttpResponseCallback<JsonSubscriptionNotification>() {
                    @Override
                    public void onResponse(JsonSubscriptionNotification jsonBase) {

                        // A null body skips everything, including the caller's callback.
                        if (jsonBase == null) {
                            return;
                        }

                        notificationResult = jsonBase.getRdata();

                        // A bubble needs a notification id, a total above zero and an anchor; for
                        // example, a totalCount of 0 still updates the badge below but builds no
                        // bubble.
                        if (notificationResult != null
                                && notificationResult.getNotificationId() != null
                                && notificationResult.getTotalCount() > 0
                                && anchorView != null) {
                            createBubble(context, notificationResult, anchorView);

                            if (visible) {
                                showBubblePopup();
                                scheduleAutoDismiss(anchorView);
                                // Clearing the flag lets later show, hide and dismiss calls act on
                                // this bubble.
                                bubbleHidden = false;
                            } else {
                                // The bubble is built but stays inert: with the flag true, show,
                                // hide and dismiss leave it untouched.
                                bubbleHidden = true;
                            }
                        }

                        // The badge and the callback depend only on rdata being present, not on
                        // the bubble conditions; the cast narrows totalCount to int.
                        if (notificationResult != null) {
                            countBadgeHandler.handleSubscriptionCountBadge((int)notificationResult.getTotalCount());
                            if (requestCallback != null) {
                                requestCallback.onResponse();
                            }
                        }
                    }

                    @Override
                    public void onError(HttpNetworkError networkError) {
                        L.d("subscription notification api call error!");
                    }
                }
        ).execute();
    }

    /**
     * Acts only while bubbleHidden is false, showing the current bubbleView again.
     */
    @Override
    public void showBubblePopup() {
        if (!bubbleHidden) {
            this.bubbleView.show();
        }
    }

}
