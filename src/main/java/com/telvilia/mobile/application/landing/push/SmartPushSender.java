/*
 * Handles a tap on a smart push by dispatching on the intent's integer "type" extra: 101 handles
 * an inbox message, 102 a scheme message and 201 opens the inquiry web view. Other types only set
 * the referrer. Both scheme paths read the target from the "data" extra, act only when it is a
 * valid scheme, and deal with the message id before passing the scheme to the shared scheme
 * handler. Unlike MarketingPushSender, no click report is sent.
 */
package com.telvilia.mobile.application.landing.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.application.landing.schema.MarketingPushLanding;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.notification.common.badge.inbox.InboxMessageIntentHandler;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SmartPushSender {

    /**
     * 1:1 문의내역 확인 열기
     */
    private static void openQuestionWebView(final Intent intent, Activity activity) {
        // A missing data extra becomes an empty URL that is still passed to the web view. Nothing
        // here catches exceptions.
        final String questionUrl = StringUtil.orDefault(intent.getStringExtra("data"), "");
        WebViewIntentHandler.openWebViewWithTitle(activity, questionUrl, R.string.mycoupang_question_title);
    }

    /**
     * Message 스키마 처리
     */
    private static void handleSchemeMessage(final Intent intent, Context context) {
        try {
            String scheme = StringUtil.nullToEmpty(intent.getStringExtra("data"));
            if (SchemeUtil.isValidScheme(scheme)) {
                String messageId = StringUtil.nullToEmpty(intent.getStringExtra("messageId"));
                // The message is processed only for a non-empty id, and before the scheme is
                // handled.
                if (!StringUtil.isEmpty(messageId)) {
                    ModuleManager.get(NotificationModule.NOTIFICATION_MODEL_PROVIDER).getNotificationModel().processMessage(messageId);
                }
                ModuleManager.get(CommonModule.SCHEME_HANDLER).handleScheme(context, scheme);
            }
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 받은 메세지(Inbox) 처리 (from Push message data parameter)
     */
    private static void handleInboxMessage(final Intent intent, Context context) {
        try {
            String scheme = StringUtil.nullToEmpty(intent.getStringExtra("data"));
            if (SchemeUtil.isValidScheme(scheme)) {
                // The read notice is sent even when messageId is absent, because nullToEmpty turns
                // it into an empty string.
                InboxMessageIntentHandler.sendReadMessage(context, StringUtil.nullToEmpty(intent.getStringExtra("messageId")));
                // The landing log is sent only for campaign schemes, and before the scheme is
                // handled.
                if (CampaignLogHelper.isCampaignScheme(scheme)) {
                    FluentLogger.create().with(MarketingPushLanding.builder().build()).send();
                }
                ModuleManager.get(CommonModule.SCHEME_HANDLER).handleScheme(context, scheme);
            }
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 스마트 푸시 메시지 처리
     */
    public static void handlePushIntent(final Intent intent, Activity activity) {
        // The referrer is set before dispatch, even for types that match no case.
        ModuleManager.get(CommonModule.REFERRER_STORE).setCurrentUrl("/push");
        // A missing type reads as 0, which falls to default and does nothing.
        final int type = intent.getIntExtra("type", 0);
        switch (type) {
            case 101: // 받은 메세지 (Inbox)
                handleInboxMessage(intent, activity);
                break;
            case 102: // 스키마 처리
                handleSchemeMessage(intent, activity);
                break;
            case 201: // 1:1문의내역 확인
                openQuestionWebView(intent, activity);
                break;
            default:
                break;
        }
    }
}
