/*
 * Sends one event report per call to the endpoint named in LazySingletonRegistry. report builds
 * DeviceSignals from the PayloadRecord and a freshly built session record, then reads an on/off
 * flag from the shared JSON config. It passes both to an Uploader2 and routes the outcome to the
 * success or error handler.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EventReporter {
    /**
     * Resolved once, when the class is first initialized, and shared by every instance.
     */
    public static final String ENDPOINT_URL = (String) LazySingletonRegistry.eventEndpoint.getValue();
    public final JsonConfig config;
    public final DeviceInfoBuilder deviceInfo;
    public final Uploader2 reporter;

    public EventReporter(AppParamsBuilder appParamsBuilder, ConfigHolder configHolder, FlagLoader flagLoader, ContextHolder2 contextHolder2, JsonConfig configFlag, DeviceInfoBuilder deviceInfoBuilder) {
        this.config = configFlag;
        this.deviceInfo = deviceInfoBuilder;
        // The Uploader2 serializes requests with PayloadJsonSerializer and parses responses with
        // MetadataParser.
        this.reporter = new Uploader2(ENDPOINT_URL, new JsonStringMapper(PayloadJsonSerializer.INSTANCE), new ResponseParser2(MetadataParser.INSTANCE), flagLoader, contextHolder2, configHolder, appParamsBuilder, 72);
    }

    public final void report(PayloadRecord payloadRecord, ResponseHandler onSuccess, FailureHandler onError) {
        Function1 errorCallback = onError;
        Function1 successCallback = onSuccess;
        // Session data is rebuilt on each report rather than cached.
        SessionRecord3 sessionRecord = this.deviceInfo.buildInfo();
        Uploader2 uploader2 = this.reporter;
        // Without a payload record the duration is 0; deviceId is sent as its string form.
        DeviceSignals signals = new DeviceSignals(payloadRecord != null ? payloadRecord.durationMs : 0L, sessionRecord.networkType, sessionRecord.retryCount, sessionRecord.active, sessionRecord.locale, sessionRecord.timezone, sessionRecord.sessionKey, String.valueOf(sessionRecord.deviceId), sessionRecord.payload, sessionRecord.startedAt, sessionRecord.token);
        JsonConfig config = this.config;
        String cachedFlag = (String) LazySingletonRegistry.eventReportFlagKey.getValue();
        // The flag is read from the current config snapshot on every call and defaults to true
        // when the key is absent.
        boolean enabled = ((JSONObject) config.jsonRef.get()).optBoolean(cachedFlag, true);
        uploader2.send(signals, enabled, false, null,
                result -> {
                    notifySuccess(successCallback, (JsonWithLongs) result);
                    return Unit.INSTANCE;
                },
                error -> {
                    notifyError(errorCallback, (SdkException2) error);
                    return Unit.INSTANCE;
                });
    }

    public static final void notifySuccess(Function1 function1, JsonWithLongs result) {
        function1.invoke(result);
    }

    public static final void notifyError(Function1 function1, SdkException2 error) {
        function1.invoke(error);
    }
}
