/*
 * Receives push messages and token refreshes through the Firebase messaging delegate and turns
 * each message into a shown notification plus an analytics event. onMessageReceived screens the
 * raw map in order (empty check, badge count, silent mode, validity), parses it, and
 * dispatchPushByType routes on the numeric type to the rich, smart or notification-center handler,
 * or to a plain image fallback. Each handler derives an int notification id and calls one
 * PushBehavior send method. That call is wrapped so display errors go to the crash wrapper rather
 * than being thrown. The handler then sends a receive or failure schema through FluentLogger. New
 * tokens go straight to MessagingTokenUpdater.
 */
package com.telvilia.mobile.domain.notification.push.gcm;

import android.content.Context;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO;
import com.telvilia.mobile.domain.notification.interfaces.module.FirebaseMessagingServiceDelegate;
import com.telvilia.mobile.domain.notification.interfaces.module.MessagingTokenUpdater;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.mornitoring.schema.MarketingCampaignPushReceive;
import com.telvilia.mobile.domain.notification.mornitoring.schema.MarketingPushReceiveFail;
import com.telvilia.mobile.domain.notification.mornitoring.schema.MarketingSmartPushReceive;
import com.telvilia.mobile.domain.notification.mornitoring.schema.MarketingSmartPushReceiveFail;
import com.telvilia.mobile.domain.notification.mornitoring.schema.NotificationCenterPushReceive;
import com.telvilia.mobile.domain.notification.mornitoring.schema.NotificationCenterPushReceiveFail;
import com.telvilia.mobile.domain.notification.push.PushBaseBehavior;
import com.telvilia.mobile.domain.notification.push.PushUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class CloudMessagingService implements FirebaseMessagingServiceDelegate {
    private static final String TAG = "CloudMessagingService";

    /**
     * Performs every display and badge action; each send wrapper below delegates to it.
     */
    private final PushBehavior pushBehavior;
    private final MessagingTokenUpdater messagingTokenUpdater;
    private final CrashlyticsWrapper crashlyticsWrapper;

    CloudMessagingService(final PushBehavior pushBehavior, MessagingTokenUpdater messagingTokenUpdater, CrashlyticsWrapper crashlyticsWrapper) {
        this.pushBehavior = pushBehavior;
        this.messagingTokenUpdater = messagingTokenUpdater;
        this.crashlyticsWrapper = crashlyticsWrapper;
    }

    private void saveNotificationCenterPushId(final String notificationId) {
        pushBehavior.saveNotificationCenterPushId(notificationId);
    }

    /**
     * Unlike the other send wrappers this one catches Throwable, so errors as well as exceptions
     * from the carousel path are logged instead of propagating.
     */
    private void sendCarouselNotification(final Context context, final CoupangPushVO richPushVO, final int notificationId) {
        try {
            pushBehavior.sendCarouselNotification(context, richPushVO, notificationId, 0, false);
        } catch (Throwable e) {
            crashlyticsWrapper.logException(e);
        }
    }

    private void sendRichNotification(final Context context, final CoupangPushVO richPushVO, final int notificationId) {
        try {
            pushBehavior.sendCustomizableRichNotification(context, richPushVO, notificationId);
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    /**
     * Used by most handlers and by the fallback branch; because it swallows exceptions, callers go
     * on to their receive logging even when display fails.
     */
    private void sendImageNotification(final Context context, final CoupangPushVO imagePushVo, final int notificationId) {
        try {
            pushBehavior.sendImageNotification(context, imagePushVo, notificationId);
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    private void sendFullBannerNotification(final Context context, final CoupangPushVO fullBannerPushVO, final int notificationId) {
        try {
            pushBehavior.sendFullBannerNotification(context, fullBannerPushVO, notificationId);
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    private void handleRichPush(final Context context, final CoupangPushVO pushVO) {
        // SUPPRESS CHECKSTYLE FOR NEXT 1 LINE
        int notificationId = 2777;
        // The id defaults to 2777 when empty. A value that int cannot hold, such as "3000000000",
        // throws NumberFormatException and logs a failure event with reason
        // invalid_marketing_push_notification_id, yet the push is still shown under 2777.
        try {
            if (StringUtil.isNotEmpty(pushVO.getNotificationId())) {
                // Long notificationId is not supported.
                notificationId = Integer.parseInt(pushVO.getNotificationId());
            }
        } catch (NumberFormatException e) {
            logPushReceiveFail("invalid_marketing_push_notification_id");
        }

        // Comparing the constant against richPushType keeps a null type from throwing; null or any
        // unknown value falls through to the image notification.
        if ("FULL_BANNER".equals(pushVO.getRichPushType())) {
            sendFullBannerNotification(context, pushVO, notificationId);
        } else if ("RICH".equals(pushVO.getRichPushType())) {
            sendRichNotification(context, pushVO, notificationId);
        } else if ("CAROUSEL".equals(pushVO.getRichPushType())) {
            sendCarouselNotification(context, pushVO, notificationId);
        } else {
            sendImageNotification(context, pushVO, notificationId);
        }

        // Runs after every branch, and since the send wrappers swallow errors, the campaign
        // receive event is logged even when display failed.
        logCampaignPushReceive(pushVO);
    }

    private void logCampaignPushReceive(final CoupangPushVO pushVO) {
        // Source, title and lptag are turned from null into empty strings, while type and
        // richPushType are put as they are.
        final MarketingCampaignPushReceive marketingCampaignPushReceive = MarketingCampaignPushReceive.builder()
                .put("type", pushVO.getType())
                .put("source", StringUtil.nullToEmpty(pushVO.getSrc()))
                .put("title", StringUtil.nullToEmpty(pushVO.getTitle()))
                .put("lptag", StringUtil.nullToEmpty(pushVO.getLptag()))
                .put("richPushType", pushVO.getRichPushType())
                .build();

        FluentLogger.createEventBuilder()
                .withSchema(marketingCampaignPushReceive)
                .send();
    }

    // Notification Center Push
    private void handleNotificationCenterPush(final Context context, final CoupangPushVO pushVO) {
        try {
            // parseInt on a null or non-numeric id throws before anything is shown. The id is then
            // not saved and no receive event is sent; the catch logs
            // NotificationCenterPushReceiveFail instead, and there is no 2777 default on this
            // path.
            sendImageNotification(context, pushVO, Integer.parseInt(pushVO.getNotificationId()));
            // NOTE : save Notification Center Push Notification ID
            saveNotificationCenterPushId(pushVO.getNotificationId());

            final NotificationCenterPushReceive pushReceive = NotificationCenterPushReceive.builder().build();
            // Copies the message's data map onto the event as extra attributes before it is sent.
            PushBaseBehavior.addExtraAttributes(pushReceive, pushVO.getData());
            FluentLogger.createEventBuilder()
                    .withSchema(pushReceive)
                    .send();
        } catch (Exception e) {
            FluentLogger.createEventBuilder()
                    .withSchema(NotificationCenterPushReceiveFail.builder().build())
                    .send();
        }
    }

    private void dispatchPushByType(final Context context, CoupangPushVO pushVO) {
        // Routing thresholds: types below 101 are marketing rich pushes, exactly 101 is smart
        // push, exactly 102 is notification-center push, and anything above 102 shows a plain
        // image notification. For example, type 5 goes to handleRichPush and type 150 to the final
        // branch.
        final int council = 101;
        final int notificationCenter = 102;

        if (pushVO.getType() < council) {
            // NOTE : Marketing Rich Notification
            handleRichPush(context, pushVO);
        } else if (pushVO.getType() == council) {
            // NOTE : Smart Push
            handleSmartPush(context, pushVO);
        } else if (pushVO.getType() == notificationCenter) {
            // NOTE : Notification Center Push
            handleNotificationCenterPush(context, pushVO);
        } else {
            // NOTE : Set 2777 as default.
            // SUPPRESS CHECKSTYLE FOR NEXT 1 LINE
            int notificationId = 2777;
            try {
                if (StringUtil.isNotEmpty(pushVO.getNotificationId())) {
                    // Long notificationId is not supported.
                    notificationId = Integer.parseInt(pushVO.getNotificationId());
                }
            } catch (NumberFormatException e) {
                // Here a bad id is reported to the crash wrapper rather than as a marketing
                // failure event, and the notification still shows under 2777.
                crashlyticsWrapper.logException(e);
            }

            sendImageNotification(context, pushVO, notificationId);
        }
    }

    /**
     * Sends MarketingPushReceiveFail with the given reason code; it is used for empty maps,
     * invalid messages and unparseable rich push ids.
     */
    private void logPushReceiveFail(final String reason) {
        FluentLogger.createEventBuilder()
                .withSchema(MarketingPushReceiveFail.builder()
                        .setReason(reason)
                        .build()
                )
                .send();
    }

    private void handleSmartPush(final Context context, final CoupangPushVO pushVO) {
        try {
            // As on the notification-center path, a missing or non-int id throws here, so nothing
            // is shown and only the smart push failure event is sent.
            sendImageNotification(context, pushVO, Integer.parseInt(pushVO.getNotificationId()));
            logSmartPushReceive(pushVO);
        } catch (Exception e) {
            logSmartPushReceiveFail(pushVO, "invalid_notification_id");
        }
    }

    private void logSmartPushReceive(final CoupangPushVO pushVO) {
        final MarketingSmartPushReceive marketingSmartPushReceive = MarketingSmartPushReceive.builder()
                .put("type", pushVO.getType())
                .put("source", StringUtil.nullToEmpty(pushVO.getSrc()))
                .put("title", StringUtil.nullToEmpty(pushVO.getTitle()))
                .build();

        FluentLogger.createEventBuilder()
                .withSchema(marketingSmartPushReceive)
                .send();
    }

    private void logSmartPushReceiveFail(final CoupangPushVO pushVO, final String reason) {
        final MarketingSmartPushReceiveFail marketingSmartPushReceiveFail = MarketingSmartPushReceiveFail.builder()
                .build();

        FluentLogger.createEventBuilder()
                .withSchema(marketingSmartPushReceiveFail)
                .send();
    }

    /**
     * push 메세지 수신 시 호출 됨
     */
    @Override
    public void onMessageReceived(final Context context, final Map remoteMessage) {
        // An empty map stops processing before badge handling, with reason null_data logged.
        if (remoteMessage.isEmpty()) {
            logPushReceiveFail("null_data");
            return;
        }

        // badge 카운트 설정 처리
        final String badgeCountText = (String) remoteMessage.get("badgeCount");
        // SUPPRESS CHECKSTYLE FOR NEXT 1 LINE
        final int badgeCount = NumberUtil.parseIntOrDefault(badgeCountText, -1);
        if (badgeCount >= 0) {
            // NOTE : handle badge count
            pushBehavior.handleCountBadge(badgeCount);
        }

        // Checked after the badge step, so a silent message can still update the badge but never
        // shows a notification or logs a receive event.
        if (PushUtil.isSilentMode(remoteMessage)) {
            return;
        }

        // Only a map that passes validation is parsed and dispatched; otherwise reason
        // invalid_data is logged and nothing is shown.
        if (PushUtil.isValidPushMessage(remoteMessage)) {
            // NOTE : Parse CoupangPushVo From FirebaseMessage Map Data
            final CoupangPushVO pushVO = PushUtil.parseCoupangPush(remoteMessage);
            dispatchPushByType(context, pushVO);
        } else {
            logPushReceiveFail("invalid_data");
        }
    }

    /**
     * Hands the refreshed token straight to the injected updater, which decides whether to persist
     * and report it.
     */
    @Override
    public void onNewToken(final String token) {
        L.debug(TAG, "Received new token");
        messagingTokenUpdater.update(token);
    }
}
