/*
 * Handles a tapped marketing push: send records the campaign tags carried in the intent, routes
 * the push's deep link, then reports the click to the server. The five collaborators are injected
 * once and shared across all calls. The intent extras "type", "scheduleSeq" and "data" feed both
 * the link handling and the server report. The "/push" tracking referrer is set before either of
 * them runs.
 */
package com.telvilia.mobile.business.ecommerce.landing.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.business.ecommerce.landing.schema.MarketingPushLanding;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.notification.internal.CarouselPushLog;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class MarketingPushSender implements PushSender {

    private final ReferrerStore referrerStore;
    private final SchemeHandler schemeHandler;
    private final DeviceUser deviceUser;
    private final CampaignLogProvider campaignLogProvider;
    private final NetworkUtilProvider networkUtilProvider;

    public MarketingPushSender(ReferrerStore referrerStore, SchemeHandler schemeHandler,
                               DeviceUser deviceUser,
                               CampaignLogProvider campaignLogProvider,
                               NetworkUtilProvider networkUtilProvider) {
        this.referrerStore = referrerStore;
        this.schemeHandler = schemeHandler;
        this.deviceUser = deviceUser;
        this.campaignLogProvider = campaignLogProvider;
        this.networkUtilProvider = networkUtilProvider;
    }

    // 요청 실행
    private void sendRequest(HttpRequestVO httpRequestVO) {
        new RequestFactory().createRequest(httpRequestVO, null).execute();
    }

    // push click 후 처리
    private void handlePushClick(Intent intent, Context context, ReferrerStore referrerStore, SchemeHandler schemeHandler) {
        // Any exception from reading the intent or handling the URL is logged and swallowed, so
        // send still goes on to report the click.
        try {
            referrerStore.setTrackingReferrer(TRACKING_REFERRER);
            // A missing "data" extra is turned into an empty string first, so the scheme check
            // never sees null.
            String schemeStr = StringUtil.orEmpty(intent.getStringExtra("data"));
            if (SchemeUtil.isCoupangSchemeUrl(schemeStr)) {
                schemeHandler.handleUrl(context, schemeStr);
            }
        } catch (Exception e) {
            L.error(context, e);
        }
    }

    // push 클릭 정보를 서버에 전달
    private void sendPushClickInfo(DeviceUser deviceUser, int loggerType, String loggerData, String pushScheduleSeq) {
        // The four form fields go out in this order; scheduleSeq is "0" when the intent carried
        // none, and recvMemberSrl comes from the current device user.
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("type", String.valueOf(loggerType)));
        params.add(new BasicNameValuePair("scheduleSeq", pushScheduleSeq));
        params.add(new BasicNameValuePair("pushData", loggerData));
        params.add(new BasicNameValuePair("recvMemberSrl", deviceUser.getMemberSrl()));

        HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/main/sendPushClickInfo.pang",
                params);

        sendRequest(httpRequestVO);
    }

    private void logCampaignInfo(Intent intent) {
        String baseTime = CalendarUtil.formatNow("yyyyMMddHHmmss");
        // Passes the five tracking tags from the intent, each null when absent, to the campaign
        // log provider along with a 14-digit timestamp of year, month, day, hour, minute and
        // second. It then builds a campaign_push landing event and hands the intent to the
        // carousel push log.
        campaignLogProvider.setCampaignInfo(intent.getStringExtra(TrackingKey.SRC.trackingName()),
                intent.getStringExtra(TrackingKey.SPEC.trackingName()),
                intent.getStringExtra(TrackingKey.ADDTAG.trackingName()),
                intent.getStringExtra(TrackingKey.CTAG.trackingName()),
                intent.getStringExtra(TrackingKey.LPTAG.trackingName()),
                baseTime,
                null, null);

        FluentLogger.createEventBuilder().setLogSender(MarketingPushLanding.builder().build())
            .build();

        // 푸시 로깅 요청
        CarouselPushLog.INSTANCE.logCarouselPushLanding(intent);
    }

    @Override
    public void send(Intent intent, Activity activity) {
        referrerStore.setTrackingReferrer(TRACKING_REFERRER);
        logCampaignInfo(intent);

        // A missing "type" extra reads as 0, and a missing "data" extra reads as an empty string.
        int type = intent.getIntExtra("type", 0);
        String scheduledSeq = StringUtil.orDefault(intent.getStringExtra("scheduleSeq"), "0");
        String pushData = StringUtil.orEmpty(intent.getStringExtra("data"));

        // The link is routed before the click is reported; an exception inside sendPushClickInfo
        // is not caught here and reaches the caller.
        handlePushClick(intent, activity, referrerStore, schemeHandler);
        sendPushClickInfo(deviceUser, type, pushData, scheduledSeq);
    }
}
