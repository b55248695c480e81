/*
 * Handles smart, inbox and live-chat pushes by branching in send on the int "type" extra. 101
 * takes the inbox path, 102 the notification path and 201 opens a live-chat web view. Any other
 * value, including a missing extra read as 0, does nothing beyond setting the "/push" referrer.
 * Both link paths act only on a "data" extra that passes the app's scheme check, and both end by
 * routing that link through SchemeHandler. The notification model is held as a provider and
 * fetched only when a message has to be marked read.
 */
package com.telvilia.mobile.business.ecommerce.landing.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.business.ecommerce.landing.schema.MarketingPushLanding;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.notification.interfaces.badge.inbox.InboxMessageIntentHandler;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider;
import com.telvilia.mobile.domain.notification.mornitoring.schema.NotificationCenterPushClick;
import com.telvilia.mobile.domain.notification.push.PushBaseBehavior;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class SmartPushSender implements PushSender {

    private final ReferrerStore referrerStore;
    private final SchemeHandler schemeHandler;
    private final InboxMessageIntentHandler inboxMessageIntentHandler;
    /**
     * Resolved with get() at each use, not at construction.
     */
    private final Provider notificationModelProvider;
    private final CampaignLogProvider campaignLogProvider;

    public SmartPushSender(ReferrerStore referrerStore,
                           SchemeHandler schemeHandler,
                           InboxMessageIntentHandler inboxMessageIntentHandler,
                           Provider notificationModelProvider,
                           CampaignLogProvider campaignLogProvider) {
        this.referrerStore = referrerStore;
        this.schemeHandler = schemeHandler;
        this.inboxMessageIntentHandler = inboxMessageIntentHandler;
        this.notificationModelProvider = notificationModelProvider;
        this.campaignLogProvider = campaignLogProvider;
    }

    private void openWebView(Intent intent, Activity activity) {
        // A missing "data" extra opens the web view with an empty URL.
        String url = StringUtil.orDefault(intent.getStringExtra("data"), "");
        WebViewIntentHandler.moveToLiveChatWebView2(activity, url, R.string.mycoupang_question_title);
    }

    private void handleNotificationPush(Intent intent, Context context, SchemeHandler schemeHandler) {
        // Any exception is logged and swallowed. Because routing is the last step, a failure while
        // marking the message read or while logging also skips the deep link.
        try {
            String schemeStr = StringUtil.orEmpty(intent.getStringExtra("data"));
            if (SchemeUtil.isCoupangSchemeUrl(schemeStr)) {
                String messageId = StringUtil.orEmpty(intent.getStringExtra("messageId"));

                // Only a non-empty messageId is marked read; without one, the click is still
                // logged and routed.
                if (!StringUtil.isEmpty(messageId)) {
                    // 수신된 푸시 메시지 읽음 처리
                    ((NotificationModelProvider) notificationModelProvider.get()).newNotificationInteractor()
                        .readMessage(messageId);
                }

                NotificationCenterPushClick logSender = new NotificationCenterPushClick.Builder()
                    .build();
                // Attributes taken from the scheme URL are attached to the click event before it
                // is built.
                PushBaseBehavior.addExtraAttributes(logSender, schemeStr);
                FluentLogger.createEventBuilder().setLogSender(logSender).build();

                // 딥링크 호출
                schemeHandler.handleUrl(context, schemeStr);
            }
        } catch (Exception e) {
            L.error(context, e);
        }
    }

    private void handleInboxPush(Intent intent, Context context, SchemeHandler schemeHandler) {
        // The landing event is built only when setCampaignInfoFromUrl reports success; the inbox
        // read service and the deep link run either way.
        try {
            String schemeStr = StringUtil.orEmpty(intent.getStringExtra("data"));
            if (SchemeUtil.isCoupangSchemeUrl(schemeStr)) {
                // Unlike the notification path, messageId goes to the inbox read service without
                // an emptiness check.
                String messageId = StringUtil.orEmpty(intent.getStringExtra("messageId"));

                // Inbox Message Service
                inboxMessageIntentHandler.startInboxReadMessageService(context, messageId);

                // 캠페인 정보 설정 후 로깅 처리
                if (campaignLogProvider.setCampaignInfoFromUrl(schemeStr)) {
                    // 푸시 로깅 요청
                    FluentLogger.createEventBuilder()
                        .setLogSender(MarketingPushLanding.builder().build())
                        .build();
                }

                // 딥링크 호출
                schemeHandler.handleUrl(context, schemeStr);
            }
        } catch (Exception e) {
            L.error(context, e);
        }
    }

    @Override
    public void send(Intent intent, Activity activity) {
        referrerStore.setTrackingReferrer(PushSender.TRACKING_REFERRER);
        // Uses the same key as EXTRA_PUSH_TYPE; an absent extra gives 0, which falls to the
        // default branch.
        int type = intent.getIntExtra(PushSender.EXTRA_PUSH_TYPE, 0);

        switch (type) {

            // 딥링크 알림 푸시 처리
            case 101:
                handleInboxPush(intent, activity, schemeHandler);
                break;
            // 스마트 PUSH
            case 102:
                handleNotificationPush(intent, activity, schemeHandler);
                break;
            // 라이브 상담하기 푸시
            case 201:
                // Live-chat pushes skip the scheme check, and the raw "data" string becomes the
                // web view URL.
                openWebView(intent, activity);
            default:
                // DO NOTHING...
        }
    }


}
