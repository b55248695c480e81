/*
 * Keeps the server's copy of this device's push settings in step with the system notification
 * state, and also handles push clicks, badges and the notification settings screen.
 * syncPushSetting reads the live status, saves it in shared preferences and posts it through
 * sendPushSetting. Marketing opt-in and opt-out post through the same helper. Each kind of request
 * is held in its own field, so a new call cancels an unfinished request of the same kind. Each
 * kind also reuses one callback object whose listener is replaced on every call. The "sent" flag
 * in preferences is set only by the push callback, and shouldSendPushSetting reads that flag
 * together with the saved status.
 */
package com.telvilia.mobile.application;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.application.landing.push.MarketingPushSender;
import com.telvilia.mobile.application.landing.push.SmartPushSender;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.domain.home.main.activity.MainActivity;
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.common.channel.CoupangNotificationChannel;
import com.telvilia.mobile.domain.notification.common.channel.NotificationChannelManager;
import com.telvilia.mobile.domain.notification.common.channel.NotificationStatus;
import com.telvilia.mobile.domain.notification.common.push.PushSentResult;
import com.telvilia.mobile.domain.notification.common.push.dto.PushSettingInfo;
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

import java.io.UnsupportedEncodingException;

public class PushBehaviorImpl extends PushBaseBehavior {
    @NonNull
    private final DeviceUser deviceUser;
    /**
     * Handle of the last general push-setting post. It is null until the first sync and is kept so
     * that a later sync or cancelRequests can cancel it.
     */
    @Nullable
    private IRequest pushRequest;
    /**
     * Handle of the last marketing opt-in or opt-out post, kept for the same cancelling as the
     * general push request.
     */
    @Nullable
    private IRequest marketingRequest;

    public PushBehaviorImpl(@NonNull DeviceUser deviceUser) {
        this.deviceUser = deviceUser;
    }

    @Override
    public boolean shouldSendPushSetting(boolean checkTodayStatus) {
        return checkTodayStatus || !isPushSettingSaved() || isStatusChanged();
    }

    @Override
    public boolean isPushEnabled() {
        return getCurrentStatus() == NotificationStatus.ON;
    }

    @Override
    public void cancelRequests() {
        cancelPushRequest();
        cancelMarketingRequest();
    }

    @Override
    public void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            for (String id : NotificationSharedPref.getNotificationIds()) {
                notificationManager.cancel(Integer.parseInt(id));
            }
        }
        NotificationSharedPref.clearNotificationIds();
    }

    @Override
    public void updateBadgeCount(int badge) {
        CountBadgeHandler.updateInboxBadge(badge);
    }

    @Override
    public void syncPushSetting(@Nullable PushSentResult result) {
        // Only an unfinished earlier sync is cancelled, so this object has at most one
        // push-setting post in flight.
        if (pushRequest != null && !pushRequest.isFinished()) {
            pushRequest.cancel();
        }

        NotificationStatus status = getCurrentStatus();
        // The status is saved before the post is sent, so isStatusChanged reports false from here
        // on whatever the response. Only the sent flag waits for a response.
        saveStatus(status);

        PushSettingInfo settingInfo = new PushSettingInfo();
        settingInfo.setPush(status.getValue());

        // The shared callback's listener is replaced before sending, so the newest caller receives
        // the outcome.
        pushCallback.result = result;
        pushRequest = sendPushSetting(settingInfo, pushCallback);
    }

    @Override
    public void turnOnMarketingPush(@Nullable PushSentResult result) {
        sendMarketingPush(NotificationStatus.ON, result);
    }

    @Override
    public void turnOffMarketingPush(@Nullable PushSentResult result) {
        sendMarketingPush(NotificationStatus.OFF, result);
    }

    @Override
    public void handlePushIntent(Intent data, Activity activity) throws UnsupportedEncodingException {
        final int type = data.getIntExtra("type", 0);
        // A missing "type" extra reads as 0. Types below 101, including that default, go to the
        // marketing click handler, while 101 and above, for example 150, go to the smart push
        // handler.
        if (type < 101) {
            MarketingPushSender.handlePushClick(data, activity);
        } else {
            SmartPushSender.handlePushIntent(data, activity);
        }
    }

    @Override
    public void openNotificationSettings() {
        // Only the application context is available here, which is why FLAG_ACTIVITY_NEW_TASK is
        // added below; Android refuses to start an activity from a non-activity context without
        // it.
        Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
        Intent intent = new Intent();
        if (VersionUtils.supportsNotificationChannels()) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // Without notification channels the action is given as a literal string, with
            // "app_package" and "app_uid" extras, because the Settings constant and
            // EXTRA_APP_PACKAGE exist only from the API level that added channels.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private NotificationStatus getCurrentStatus() {
        // Devices with channels report the status of the push channel through the channel manager;
        // older devices fall back to the notification utility with the application context.
        if (VersionUtils.supportsNotificationChannels()) {
            return NotificationChannelManager.getInstance().getNotificationStatus(CoupangNotificationChannel.PUSH.getCode());
        } else {
            return NotificationsUtil.getNotificationStatus(ModuleManager.get(CommonModule.APPLICATION_CONTEXT));
        }
    }

    private NotificationStatus getSavedStatus() {
        // Converts the raw value stored by saveStatus back into a status so it can be compared
        // with the live one.
        return NotificationStatus.fromValue(NotificationSharedPref.getSavedPushStatus());
    }

    private boolean isStatusChanged() {
        return !getCurrentStatus().equals(getSavedStatus());
    }

    private boolean isPushSettingSaved() {
        return NotificationSharedPref.isPushSettingSent();
    }

    private void saveStatus(NotificationStatus status) {
        NotificationSharedPref.setSavedPushStatus(status.getValue());
    }

    private void markPushSettingSent() {
        NotificationSharedPref.setPushSettingSent(true);
    }

    @Override
    public Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    /**
     * Builds a POST with the setting info as its body and the device user's request headers,
     * executes it at once, and returns the handle so the caller can keep it for cancelling. The
     * outcome arrives through the given callback.
     */
    private IRequest sendPushSetting(PushSettingInfo settingInfo, HttpResponseCallback<JsonBase> callback) {
        IRequest request;
        HttpRequestVO vo = NetworkUtil.createRequestVO(
                "/v3/events/types/pushonoff", JsonBase.class, false, false, null);
        vo.setHttpMethod(HttpMethod.POST);
        vo.setBody(settingInfo);


        final RequestFactory.Builder builder = new RequestFactory.Builder()
                .setHeaders(deviceUser.getRequestHeaders());

        request = builder.build()
                .createRequest(vo, callback);

        request.execute();

        return request;
    }

    /**
     * Mirrors syncPushSetting for the marketing flag only. It saves no status, and its callback
     * never sets the sent flag.
     */
    private void sendMarketingPush(NotificationStatus status, @Nullable PushSentResult result) {
        if (marketingRequest != null && !marketingRequest.isFinished()) {
            marketingRequest.cancel();
        }

        PushSettingInfo settingInfo = new PushSettingInfo();
        settingInfo.setMarketingPush(status.getValue());

        marketingCallback.result = result;
        marketingRequest = sendPushSetting(settingInfo, marketingCallback);
    }


    private void cancelMarketingRequest() {
        if (marketingRequest != null) {
            marketingRequest.cancel();
        }
    }

    private void cancelPushRequest() {
        if (pushRequest != null) {
            pushRequest.cancel();
        }
    }

    @NonNull
    private PushHttpResponseWithCallback pushCallback = new PushHttpResponseWithCallback() {
        @Override
        public void onResponse(JsonBase jsonBase) {
            markPushSettingSent();
            super.onResponse(jsonBase);
            L.log("PushSetting", "push setting sent");
        }
    };

    @NonNull
    private PushHttpResponseWithCallback marketingCallback = new PushHttpResponseWithCallback();

    /**
     * Turns a response into a boolean for the listener: true only when the body is non-null and
     * its code equals "RET0000". A network error gives false after the base error handling. With
     * no listener attached, the outcome is dropped.
     */
    static class PushHttpResponseWithCallback extends HttpResponseCallback<JsonBase> {
        PushSentResult result;

        @Override
        public void onResponse(JsonBase body) {
            if (result != null) {
                result.onResult(body != null && "RET0000".equals(body.getrCode()));
            }
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            super.onError(httpNetworkError);
            if (result != null) {
                result.onResult(false);
            }
        }
    }
}
