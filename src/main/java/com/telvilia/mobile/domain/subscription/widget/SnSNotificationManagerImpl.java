/*
 * Fetches the current subscription notification and updates the subscription badge count from it.
 * When a notification with a positive total exists and an anchor view is given, it builds an
 * SnSBubbleView for it. The last response, the current bubble and an enabled flag are shared
 * across calls: the flag gates clearPending, which shows the bubble, show, which dismisses it, and
 * hide, which dismisses it, resets the flag and drops the bubble. A flow started with isSnSEnabled
 * true also posts a 10-second task that hides the bubble and marks the notification read.
 */
package com.telvilia.mobile.domain.subscription.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.commonui.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.subscription.common.dto.JsonSubscriptionNotification;
import com.telvilia.mobile.domain.subscription.common.dto.SnSNotificationResultVO;
import com.telvilia.mobile.domain.subscription.common.module.SnSNotificationManager;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

public class SnSNotificationManagerImpl implements SnSNotificationManager {
    private SnSNotificationResultVO resultVO;
    private SnSBubbleView bubbleView;
    /**
     * Starts true; clearPending and show act only while it is false, and hide sets it back to
     * true.
     */
    private boolean enabled = true;

    @Override
    public void toggleSubscription(final Context context, final View view, boolean isSnSEnabled, final RequestCallback requestCallback) {
        if (context == null) {
            return;
        }

        // The badge is reset before the request, so it stays at zero if the call fails or if the
        // response or its rdata is null.
        CountBadgeHandler.setSubscriptionBadgeCount(0);
        // This local shadows the field, so the field is written through
        // SnSNotificationManagerImpl.this below.
        final boolean enabled = isSnSEnabled;
        HttpRequestVO subscriptionCountRequestVO = NetworkUtil.a("/v3/sns/notification", new ArrayList<>());
        subscriptionCountRequestVO.a(HttpMethod.GET);
        new RequestFactory.Builder().a().a(subscriptionCountRequestVO, new HttpResponseCallback<JsonSubscriptionNotification>() {
            @Override
            public void a(JsonSubscriptionNotification responseVO) {
                if (responseVO == null) {
                    return;
                }

                resultVO = responseVO.getRdata();
                // A bubble is built only if all four checks pass; with a zero count or no id,
                // updating the badge below is the only effect.
                if (resultVO != null && resultVO.getNotificationId() != null && resultVO.getTotalCount() > 0 && view != null) {
                    showBubble(context, resultVO, view);

                    // When the caller passed true, clearPending runs with the field's current
                    // value, the refresh is posted, and only then is the field set to false.
                    if (enabled) {
                        clearPending();
                        scheduleRefresh(view);
                        SnSNotificationManagerImpl.this.enabled = false;
                    } else {
                        SnSNotificationManagerImpl.this.enabled = true;
                    }
                }

                if (resultVO != null) {
                    CountBadgeHandler.setSubscriptionBadgeCount((int) resultVO.getTotalCount());
                    // The callback fires for any non-null rdata, even when no bubble was built,
                    // but never on a network error.
                    if (requestCallback != null) {
                        requestCallback.onResponse();
                    }
                }
            }

            @Override
            public void a(HttpNetworkError errorVO) {
                L.e("subscription notification api call error!");
            }
        }).g();
    }

    private void showBubble(final Context context, SnSNotificationResultVO resultVO, View view) {
        // Any earlier bubble reference is replaced without being dismissed; the bubble is built
        // here but not shown.
        this.bubbleView = new SnSBubbleView.Builder()
                .setContext(context)
                .setAnchorView(view)
                .setTitle(resultVO.getNotificationTitle())
                .setSubtitle(resultVO.getNotificationContent())
                .setIconUrl(resultVO.getNotificationIconUrl())
                .setUrl(resultVO.getBubbleUrl())
                .setClickListener((url) -> {
                    onBubbleClick(context, url);
                }).build();
    }

    private void onBubbleClick(final Context context, String url) {
        hide();
        openUrl(context, url);
    }

    private void scheduleRefresh(View view) {
        // 10000 ms is ten seconds, queued on the anchor view.
        int tenSec = 10000;
        view.postDelayed(() -> {
            refreshNotification();
        }, tenSec);
    }

    /**
     * markNotificationRead reads resultVO when the task runs, so it sends the id from the latest
     * response, not necessarily the one that scheduled this task.
     */
    private void refreshNotification() {
        hide();
        markNotificationRead();
    }

    @Override
    public void clearPending() {
        if (enabled) {
            return;
        }

        // Needs bubbleView to be non-null whenever the flag is false.
        bubbleView.show();
    }

    @Override
    public void show() {
        if (enabled) {
            return;
        }

        bubbleView.dismiss();
    }

    @Override
    public void hide() {
        // Dismisses through show() first; the flag check after it makes a second call a no-op.
        show();
        if (enabled) {
            return;
        }

        enabled = true;
        bubbleView = null;
    }

    private void markNotificationRead() {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // The id is sent as its string form under snsNotificationId in a POST, and both the result
        // and any error are only logged.
        nameValuePairs.add(new BasicNameValuePair("snsNotificationId", String.valueOf(resultVO.getNotificationId())));
        HttpRequestVO requestVO = NetworkUtil.a("/v3/sns/notification/update", nameValuePairs);
        requestVO.a(HttpMethod.POST);

        new RequestFactory.Builder().a().a(requestVO, new HttpResponseCallback<JsonBase>() {
            @Override
            public void a(JsonBase responseVO) {
                L.c("subscription notification update completed!");
            }

            @Override
            public void a(HttpNetworkError errorVO) {
                L.e("subscription notification update api error!");
            }
        }).g();
    }

    private void openUrl(final Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The system resolves an intent that carries only data; a Context that is not an Activity
        // needs FLAG_ACTIVITY_NEW_TASK, and if no activity matches, ActivityNotFoundException is
        // thrown.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));

        context.startActivity(intent);
    }
}
