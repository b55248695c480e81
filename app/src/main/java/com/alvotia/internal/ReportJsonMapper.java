package com.alvotia.internal;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ReportJsonMapper {
    public static final String headerKey;
    public static final String locationKey;
    public static final String eventsKey;
    public static final String signalKey;
    public static final String contactsKey;
    public static final String metricKey;
    public static final String tokenKey;

    @NonNull
    public static JSONObject toJson(@NonNull ConfigSnapshot2 payload) {
        try {
            final JSONObject json = new JSONObject();
            if (payload.header != null) {
                json.put(headerKey, PayloadJsonCodec.toJson(payload.header));
            }
            if (payload.device != null) {
                final JSONObject deviceJson = new JSONObject();
                deviceJson.put(PointJsonParser.xKey, payload.device.x);
                deviceJson.put(PointJsonParser.yKey, payload.device.y);
                if (payload.device.time != null) deviceJson.put(PointJsonParser.timeKey, payload.device.time.longValue());
                json.put(locationKey, deviceJson);
            }
            if (payload.events != null) {
                final JSONArray array = new JSONArray();
                for (TaggedValue entry : payload.events) {
                    final JSONObject entryJson = new JSONObject();
                    entryJson.put(EvtParser.tagKey, entry.tag);
                    entryJson.put(EvtParser.valueKey, ProfileJsonMapper.toJson(entry.value));
                    array.put(entryJson);
                }
                json.put(eventsKey, array);
            }
            if (payload.session != null) {
                final JSONObject sessionJson = new JSONObject();
                sessionJson.put(StatsParser.typeKey, payload.session.type);
                if (payload.session.detail != null) sessionJson.put(StatsParser.detailKey, payload.session.detail);
                if (payload.session.level != null) sessionJson.put(StatsParser.levelKey, payload.session.level.intValue());
                if (payload.session.value != null) sessionJson.put(StatsParser.valueKey, payload.session.value.doubleValue());
                json.put(signalKey, sessionJson);
            }
            if (payload.rules != null) {
                final JSONArray array = new JSONArray();
                for (CacheKey contact : payload.rules) {
                    final JSONObject contactJson = new JSONObject();
                    contactJson.put(ContactParser.idKey, contact.id);
                    if (contact.start != null) contactJson.put(ContactParser.startKey, EndpointJsonMapper.toJson(contact.start));
                    if (contact.end != null) contactJson.put(ContactParser.endKey, EndpointJsonMapper.toJson(contact.end));
                    if (contact.label != null) contactJson.put(ContactParser.labelKey, contact.label);
                    if (contact.source != null) contactJson.put(ContactParser.sourceKey, contact.source);
                    array.put(contactJson);
                }
                json.put(contactsKey, array);
            }
            if (payload.clock != null) {
                final JSONObject clockJson = new JSONObject();
                clockJson.put(MeasurementParser.timeKey, payload.clock.time);
                if (payload.clock.offset != null) clockJson.put(MeasurementParser.offsetKey, payload.clock.offset.doubleValue());
                if (payload.clock.drift != null) clockJson.put(MeasurementParser.driftKey, payload.clock.drift.doubleValue());
                if (payload.clock.timeZone != null) clockJson.put(MeasurementParser.timeZoneKey, payload.clock.timeZone);
                if (payload.clock.source != null) clockJson.put(MeasurementParser.sourceKey, payload.clock.source);
                json.put(metricKey, clockJson);
            }

            if (payload.token != null) json.put(tokenKey, payload.token);
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        byte[] decode = new byte[0];
        headerKey = StringDecoder.decryptBytesToString(decode);
        byte[] decode2 = new byte[0];
        locationKey = StringDecoder.decryptBytesToString(decode2);
        byte[] decode3 = new byte[0];
        eventsKey = StringDecoder.decryptBytesToString(decode3);
        byte[] decode4 = new byte[0];
        signalKey = StringDecoder.decryptBytesToString(decode4);
        byte[] decode5 = new byte[0];
        contactsKey = StringDecoder.decryptBytesToString(decode5);
        byte[] decode6 = new byte[0];
        metricKey = StringDecoder.decryptBytesToString(decode6);
        byte[] decode7 = new byte[0];
        tokenKey = StringDecoder.decryptBytesToString(decode7);
    }
}
