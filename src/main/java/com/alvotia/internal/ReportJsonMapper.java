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
                deviceJson.put(PointJsonParser.FIRST_VALUE_KEY, payload.device.latitude);
                deviceJson.put(PointJsonParser.SECOND_VALUE_KEY, payload.device.longitude);
                if (payload.device.timestamp != null) deviceJson.put(PointJsonParser.OPTIONAL_VALUE_KEY, payload.device.timestamp.longValue());
                json.put(locationKey, deviceJson);
            }
            if (payload.events != null) {
                final JSONArray array = new JSONArray();
                for (Object item : payload.events) {
                    final TaggedValue entry = (TaggedValue) item;
                    final JSONObject entryJson = new JSONObject();
                    entryJson.put(ActivityStateKeys.appIdKey, entry.key);
                    entryJson.put(ActivityStateKeys.dataKey, ProfileJsonMapper.toJson(entry.value));
                    array.put(entryJson);
                }
                json.put(eventsKey, array);
            }
            if (payload.session != null) {
                final JSONObject sessionJson = new JSONObject();
                sessionJson.put(StringTable2.primaryKey, payload.session.ratio);
                if (payload.session.label != null) sessionJson.put(StringTable2.secondaryKey, payload.session.label);
                if (payload.session.count != null) sessionJson.put(StringTable2.tertiaryKey, payload.session.count.intValue());
                if (payload.session.score != null) sessionJson.put(StringTable2.quaternaryKey, payload.session.score.doubleValue());
                json.put(signalKey, sessionJson);
            }
            if (payload.rules != null) {
                final JSONArray array = new JSONArray();
                for (Object item : payload.rules) {
                    final CacheKey contact = (CacheKey) item;
                    final JSONObject contactJson = new JSONObject();
                    contactJson.put(ConfigKeys7.KEY_ONE, contact.name);
                    if (contact.keyColumn != null) contactJson.put(ConfigKeys7.KEY_TWO, CardInfoJson.toJson(contact.keyColumn));
                    if (contact.valueColumn != null) contactJson.put(ConfigKeys7.KEY_THREE, CardInfoJson.toJson(contact.valueColumn));
                    if (contact.tableName != null) contactJson.put(ConfigKeys7.KEY_FOUR, contact.tableName);
                    if (contact.orderColumn != null) contactJson.put(ConfigKeys7.KEY_FIVE, contact.orderColumn);
                    array.put(contactJson);
                }
                json.put(contactsKey, array);
            }
            if (payload.clock != null) {
                final JSONObject clockJson = new JSONObject();
                clockJson.put(MeasurementKeys.nameKey, payload.clock.name);
                if (payload.clock.latitude != null) clockJson.put(MeasurementKeys.latitudeKey, payload.clock.latitude.doubleValue());
                if (payload.clock.longitude != null) clockJson.put(MeasurementKeys.longitudeKey, payload.clock.longitude.doubleValue());
                if (payload.clock.provider != null) clockJson.put(MeasurementKeys.providerKey, payload.clock.provider);
                if (payload.clock.note != null) clockJson.put(MeasurementKeys.noteKey, payload.clock.note);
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
