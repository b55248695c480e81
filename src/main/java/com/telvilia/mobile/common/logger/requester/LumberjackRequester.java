/*
 * Turns EventModel objects into events tracked by Molly, adding common extra fields and the
 * current campaign tags. Each send merges the optional IExtraDataProvider's fields into the
 * model's extra map and builds campaign params from CampaignLogProvider. It then builds an Event,
 * passes it to Molly.obtain().track, and reports the model to a static debug callback if one is
 * set. The user variant also attaches the member serial number. Two identifier providers are
 * supplied as well: one caches the user's pcid, and the other prefers a device-id proxy and falls
 * back to the user's UUID.
 */
package com.telvilia.mobile.common.logger.requester;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.CampaignVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.logger.Event;
import com.telvilia.mobile.logger.IdentifierProvider;
import com.telvilia.mobile.logger.Molly;
import com.telvilia.mobile.logger.network.FailureCallback;

import java.util.HashMap;
import java.util.Map;

public class LumberjackRequester {
    private IExtraDataProvider extraDataProvider = null;
    /**
     * Static, so the one callback set through setDebugCallback applies to every instance.
     */
    private static DebugCallback debugCallback;

    public interface DebugCallback {
        void onSent(@NonNull EventModel eventModel, @NonNull Map<String, Object> campaignParams);
    }

    private final CampaignLogProvider campaignLogProvider;

    /**
     * Returns null when no campaign is stored. The event then gets a null campaign, while the
     * debug callback gets an empty map. Tag values are URL-encoded, but the date is passed through
     * as stored.
     */
    private Map buildCampaignParams() {
        Map dateParams = null;
        CampaignVO campaignVO = campaignLogProvider.getCampaignVO();
        if (campaignVO != null) {
            dateParams = new HashMap<>();
            dateParams.put("src", UrlUtil.encodeUrl(campaignVO.getSrc()));
            dateParams.put("spec", UrlUtil.encodeUrl(campaignVO.getSpec()));
            dateParams.put("addtag", UrlUtil.encodeUrl(campaignVO.getAddtag()));
            dateParams.put("ctag", UrlUtil.encodeUrl(campaignVO.getCtag()));
            dateParams.put("lptag", UrlUtil.encodeUrl(campaignVO.getLptag()));
            dateParams.put("date", campaignVO.getDate());
        }
        return dateParams;
    }

    private static class ClientIdProvider implements IdentifierProvider {
        private String cachedId;

        private DeviceUser user;
        private ClientIdProvider(DeviceUser user) {
            this.user = user;
        }

        private String fetchPcid() {
            return user.getPcid();
        }

        @Override
        public String provide() {
            // Only a non-null pcid is cached, so a null result is fetched again on the next call.
            // Each provider instance keeps its own cache.
            if (cachedId == null) {
                cachedId = fetchPcid();
            }

            return cachedId;
        }
    }

    private static class DeviceIdProvider implements IdentifierProvider {
        private DeviceUser user;
        private IdentifierProvider deviceIdProxy;
        private DeviceIdProvider(DeviceUser user) {
            this.user = user;
            this.deviceIdProxy = user.getDeviceIdProxy();
        }

        @Override
        public String provide() {
            // The proxy is read once in the constructor. An empty id from it falls back to the
            // UUID, and that fallback runs again on every call.
            if (deviceIdProxy != null) {
                String finalId = deviceIdProxy.provide();
                if (StringUtil.isNotEmpty(finalId)) {
                    return finalId;
                }
            }
            return user.getUuid();
        }
    }

    public static IdentifierProvider createClientIdProvider(DeviceUser user) {
        return new LumberjackRequester.ClientIdProvider(user);
    }

    public static IdentifierProvider createDeviceIdProvider(DeviceUser user) {
        return new LumberjackRequester.DeviceIdProvider(user);
    }

    private LumberjackRequester(CampaignLogProvider campaignLogProvider) {
        this.campaignLogProvider = campaignLogProvider;
    }

    public static LumberjackRequester create(CampaignLogProvider campaignLogProvider) {
        return new LumberjackRequester(campaignLogProvider);
    }

    public static void setDebugCallback(DebugCallback debugCallback) {
        LumberjackRequester.debugCallback = debugCallback;
    }

    public void sendForUser(DeviceUser user, EventModel eventModel) {
        sendForUserWithCallback(user, eventModel, null);
    }

    public void sendForUserWithCallback(DeviceUser user, EventModel eventModel, FailureCallback callback) {
        // Provider fields are added to the map from getExtra with putAll, so a provider key
        // replaces a model key of the same name.
        Map<String, Object> extraParams = eventModel.getExtra();
        if (extraDataProvider != null) {
            extraParams.putAll(extraDataProvider.provide());
        }

        Map campaignParams = buildCampaignParams();

        Event event = Event.builder()
                .schema(eventModel.getId(), eventModel.getVersion())
                .mandatory(eventModel.getMandatory())
                .extra(extraParams)
                .memberSrl(user.getMemberSrl())
                .campaign(campaignParams)
                .build();

        // sendForUser reaches here with a null callback.
        Molly.obtain().track(event, callback);

        if(debugCallback != null) {
            // The callback receives the original model rather than the built Event, and an empty
            // map in place of a null campaign.
            debugCallback.onSent(eventModel, campaignParams == null ? new HashMap<>() : campaignParams);
        }
    }

    public void sendEvent(EventModel eventModel) {
        sendEventWithCallback(eventModel, null);
    }

    /**
     * Same steps as sendForUserWithCallback, except that no member serial number is set on the
     * event.
     */
    public void sendEventWithCallback(EventModel eventModel, FailureCallback callback) {
        Map<String, Object> extraParams = eventModel.getExtra();
        if (extraDataProvider != null) {
            extraParams.putAll(extraDataProvider.provide());
        }

        Map campaignParams = buildCampaignParams();

        Event event = Event.builder()
                .schema(eventModel.getId(), eventModel.getVersion())
                .mandatory(eventModel.getMandatory())
                .extra(extraParams)
                .campaign(campaignParams)
                .build();

        Molly.obtain().track(event, callback);

        if(debugCallback != null) {
            debugCallback.onSent(eventModel, campaignParams == null ? new HashMap<>() : campaignParams);
        }
    }

}
