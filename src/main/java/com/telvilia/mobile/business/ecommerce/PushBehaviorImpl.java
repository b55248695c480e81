/*
 * Handles push-notification behavior on top of PushBaseBehavior. Its main work is reporting the
 * system and marketing push on/off settings to the server as POST requests. Each kind of request
 * is kept in its own field, and a new send cancels the earlier request of that kind if it is still
 * unfinished. The outcome is passed back through a PushSentResult. The system status comes from
 * the push notification channel on Oreo and later, or from NotificationsUtil on older versions.
 * NotificationSharedPref caches the last status and a sent flag so that repeat system sends can be
 * skipped. The class also routes landing intents, clears notification-center and rich
 * notifications, forwards badge counts and opens the system settings screen.
 */
package com.telvilia.mobile.business.ecommerce;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.telvilia.mobile.business.ecommerce.landing.push.PushSender;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.domain.home.presentation.view.MainActivity;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.interfaces.channel.CoupangNotificationChannel;
import com.telvilia.mobile.domain.notification.interfaces.channel.NotificationChannelManager;
import com.telvilia.mobile.domain.notification.interfaces.channel.NotificationStatus;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore;
import com.telvilia.mobile.domain.notification.interfaces.push.PushSentResult;
import com.telvilia.mobile.domain.notification.interfaces.push.dto.PushSettingInfo;
import com.telvilia.mobile.domain.notification.internal.NotificationSharedPref;
import com.telvilia.mobile.domain.notification.internal.NotificationsUtil;
import com.telvilia.mobile.domain.notification.push.PushBaseBehavior;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Set;

public class PushBehaviorImpl extends PushBaseBehavior {
    private final Context context;
    private final DeviceUser deviceUser;
    private final CountBadgeHandler countBadgeHandler;
    private final PushSender pushSender;
    private final NetworkUtilProvider networkUtilProvider;
    /**
     * These stay null until the first send of their kind. Each send replaces them, and only the
     * latest request can be cancelled.
     */
    private IRequest systemPushRequest;
    private IRequest marketingPushRequest;

    public PushBehaviorImpl(final Context context, final DeviceUser deviceUser, final CountBadgeHandler countBadgeHandler,
                            final NotificationIconStore notificationIconStore, final PushSender pushSender, NetworkUtilProvider networkUtilProvider) {
        super(notificationIconStore);
        this.context = context;
        this.deviceUser = deviceUser;
        this.countBadgeHandler = countBadgeHandler;
        this.pushSender = pushSender;
        this.networkUtilProvider = networkUtilProvider;
    }

    /**
     * Each kind has one callback instance that is reused. Its result field is overwritten just
     * before every request, so only the listener of the latest send is called.
     */
    static class PushHttpResponseWithCallback extends HttpResponseCallback<JsonBase> {
        PushSentResult result;

        @Override
        public void onResponse(final JsonBase response) {
            if (result != null) {
                // Reports true only for a non-null response whose rCode equals "RET0000". A null
                // response or any other code reports false.
                result.onResult(response != null && "RET0000".equals(response.getrCode()));
            }
        }

        @Override
        public void onError(final HttpNetworkError e) {
            super.onError(e);
            if (result != null) {
                result.onResult(false);
            }
        }
    }

    /**
     * The system callback sets the sent flag on every response, including ones with a code other
     * than "RET0000". onError does not set it, so a network failure leaves the setting marked as
     * not sent.
     */
    private PushHttpResponseWithCallback systemPushCallback = new PushHttpResponseWithCallback() {
        @Override
        public void onResponse(final JsonBase response) {
            // The flag is stored before super.onResponse, so the result listener already sees it
            // set.
            markPushSettingSent(PushBehaviorImpl.this);
            super.onResponse(response);
            L.debug("PushSetting", "push setting sent");
        }
    };

    /**
     * The marketing callback sets no flag. Marketing sends are never skipped, because nothing
     * checks them.
     */
    private PushHttpResponseWithCallback marketingPushCallback = new PushHttpResponseWithCallback();

    @Override
    public void clearNotificationCenterPush(final Context context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            final Set<String> notificationPushIdList = NotificationSharedPref.getNotificationCenterPushIds();
            for (String pushId : notificationPushIdList) {
                // Each stored id is parsed as an int. A non-numeric id throws
                // NumberFormatException, and then the clear below never runs.
                notificationManager.cancel(Integer.parseInt(pushId));
            }
        }

        // The ids are cleared even when no NotificationManager was available. In that case they
        // are dropped without being cancelled.
        NotificationSharedPref.clearNotificationCenterPushIds();
    }

    private void sendMarketingPushSetting(final NotificationStatus notificationStatus, final PushSentResult result) {
        // Only an unfinished request is cancelled before it is replaced. A finished one is simply
        // dropped.
        if (marketingPushRequest != null && !marketingPushRequest.isFinished()) {
            marketingPushRequest.cancel();
        }
        final PushSettingInfo pushSettingInfo = new PushSettingInfo();
        pushSettingInfo.setMarketingPush(notificationStatus.getValue());
        marketingPushCallback.result = result;
        marketingPushRequest = sendPushSettingRequest(pushSettingInfo, marketingPushCallback);
    }

    private void cancelMarketingPushRequest() {
        if (marketingPushRequest != null) {
            marketingPushRequest.cancel();
        }
    }

    private void cancelSystemPushRequest() {
        if (systemPushRequest != null) {
            systemPushRequest.cancel();
        }
    }

    /**
     * A static helper, so the anonymous system callback can set the flag on the outer instance
     * passed in as PushBehaviorImpl.this.
     */
    static void markPushSettingSent(PushBehaviorImpl pushBehaviorImpl) {
        pushBehaviorImpl.setPushSettingFlag();
    }

    @Override
    public Class getPushLandingActivityClass() {
        return MainActivity.class;
    }

    @Override
    public void handlePushIntentFromLandingActivity(final Intent intent, final Activity activity) {
        pushSender.send(intent, activity);
        // Order: the push is handed to PushSender first, then the rich notification is cleared,
        // and the full banner is cancelled only when the A/B flag is on.
        handleRichNotificationIntent(activity, intent);
        if (CommonABTestMap.isAutoCancelFullBannerNotification()) {
            // Uses the injected context field, not the landing activity.
            NotificationsUtil.cancelFullBannerNotification(context, intent);
        }
    }

    private void handleRichNotificationIntent(final Context context, final Intent intent) {
        if (intent.getBooleanExtra("clearRichNotification", false)) {
            // Falls back to -1 when the extra is missing, and passes that value on unchanged.
            int richNotificationId = intent.getIntExtra("richNotificationId", -1);
            clearRichPushNotification(context, richNotificationId);
        }
    }

    @Override
    public void handleCountBadge(final int badgeCount) {
        countBadgeHandler.handleCountBadge(badgeCount);
    }

    @Override
    public boolean isNotificationEnabled() {
        return getSystemNotificationStatus() == NotificationStatus.ON;
    }

    // Android settings will be changed to the app notification settings screen by android version
    @Override
    public void openNotificationSystemSetting() {
        final Intent intent = new Intent();

        // Oreo and later use the public Settings constants. Older versions use the literal action
        // and the "app_package" and "app_uid" extras.
        if (VersionUtils.isAtLeastOreo()) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());

        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }

        // The injected context is the application context, and starting an activity from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void sendMarketingPushSettingToServerOff(final PushSentResult result) {
        sendMarketingPushSetting(NotificationStatus.OFF, result);
    }

    @Override
    public void sendMarketingPushSettingToServerOn(final PushSentResult result) {
        sendMarketingPushSetting(NotificationStatus.ON, result);
    }

    @Override
    public void sendSystemPushSettingsToServer(final PushSentResult result) {
        if (systemPushRequest != null && !systemPushRequest.isFinished()) {
            systemPushRequest.cancel();
        }
        final NotificationStatus notificationStatus = getSystemNotificationStatus();
        // The status is saved before the request goes out, so the saved value matches the latest
        // attempt even if the send fails. Only the sent flag depends on a response.
        saveNotificationStatus(notificationStatus);
        final PushSettingInfo pushSettingInfo = new PushSettingInfo();
        pushSettingInfo.setPush(notificationStatus.getValue());
        systemPushCallback.result = result;
        systemPushRequest = sendPushSettingRequest(pushSettingInfo, systemPushCallback);
    }

    @Override
    public boolean shouldSendSystemPushSettingsToServer(final boolean hasToken) {
        // With a token it always sends. Without one it sends when nothing was sent yet or when the
        // status changed, for example saved ON and system now OFF gives true.
        if(hasToken){
            return true;
        }
        return !hasSentPushSetting() || isSystemPushSettingChanged();
    }

    @Override
    public void stopSendingAllPushSettingsToServer() {
        cancelSystemPushRequest();
        cancelMarketingPushRequest();
    }

    private NotificationStatus getSystemNotificationStatus() {
        if (VersionUtils.isAtLeastOreo()) {
            // On Oreo and later the status is that of the push channel alone, not of the app's
            // notifications as a whole.
            return NotificationChannelManager.getInstance().getNotificationStatus(CoupangNotificationChannel.PUSH.getChannelId());
        } else {
            return NotificationsUtil.getNotificationStatus(context);
        }
    }

    private IRequest sendPushSettingRequest(final PushSettingInfo pushSettingInfo, final HttpResponseCallback httpResponseCallback) {
        final HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/events/types/pushonoff", JsonBase.class, false, false, null);
        httpRequestVO.setMethod(HttpMethod.POST);
        httpRequestVO.setBody(pushSettingInfo);
        // A new RequestFactory is built for every request, with the device user's invalid-token
        // handler as interceptor.
        final RequestFactory requestFactory = new RequestFactory.Builder().addInterceptor(deviceUser.getInvalidTokenHandler()).build();
        // The request is started before it is returned, so the caller's field holds a request that
        // is already running and can be cancelled.
        final IRequest request = requestFactory.createRequest(httpRequestVO, httpResponseCallback);
        request.execute();

        return request;
    }

    private NotificationStatus getSavedNotificationStatus() {
        // Turns the stored raw value back into a NotificationStatus, so it can be compared with
        // the live status in isSystemPushSettingChanged.
        return NotificationStatus.get(NotificationSharedPref.getUseSystemNotification());
    }

    private boolean isSystemPushSettingChanged() {
        final NotificationStatus notificationStatus = getSystemNotificationStatus();
        return !notificationStatus.equals(getSavedNotificationStatus());
    }

    private boolean hasSentPushSetting() {
        return NotificationSharedPref.isSystemNotificationSent();
    }

    private void saveNotificationStatus(final NotificationStatus notificationStatus) {
        NotificationSharedPref.setUseSystemNotification(notificationStatus.getValue());
    }

    private void setPushSettingFlag() {
        NotificationSharedPref.setSystemNotificationSent(true);
    }
}
