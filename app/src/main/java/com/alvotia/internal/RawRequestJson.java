package com.alvotia.internal;

import org.json.JSONObject;

public abstract class RawRequestJson {
    public static final String RETRY_LIMIT_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TIMEOUT_SECONDS_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TIMESTAMP_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String ENABLED_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String ACTIVE_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TOKEN_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String LABEL_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String PRIORITY_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String VERIFIED_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(SessionConfig rawRequest) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(RETRY_LIMIT_KEY, rawRequest.retryLimit);
            jsonObject.put(TIMEOUT_SECONDS_KEY, rawRequest.timeoutSeconds);
            jsonObject.put(TIMESTAMP_KEY, rawRequest.timestamp);
            jsonObject.put(ENABLED_KEY, rawRequest.enabled);
            jsonObject.put(ACTIVE_KEY, rawRequest.active);
            String token = rawRequest.token;
            if (token != null) {
                jsonObject.put(TOKEN_KEY, token);
            }
            String label = rawRequest.label;
            if (label != null) {
                jsonObject.put(LABEL_KEY, label);
            }
            Integer priority = rawRequest.priority;
            if (priority != null) {
                jsonObject.put(PRIORITY_KEY, priority.intValue());
            }
            Boolean verified = rawRequest.verified;
            if (verified != null) {
                jsonObject.put(VERIFIED_KEY, verified.booleanValue());
            }
            return jsonObject;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static SessionConfig fromJson(JSONObject jsonObject) {
        try {
            String token;
            String label;
            Integer priority;
            Boolean verified;
            String retryLimitKey = RETRY_LIMIT_KEY;
            if (jsonObject.isNull(retryLimitKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int retryLimit = jsonObject.getInt(retryLimitKey);
            String timeoutSecondsKey = TIMEOUT_SECONDS_KEY;
            if (jsonObject.isNull(timeoutSecondsKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int timeoutSeconds = jsonObject.getInt(timeoutSecondsKey);
            String timestampKey = TIMESTAMP_KEY;
            if (jsonObject.isNull(timestampKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long timestamp = jsonObject.getLong(timestampKey);
            String enabledKey = ENABLED_KEY;
            if (jsonObject.isNull(enabledKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            boolean enabled = jsonObject.getBoolean(enabledKey);
            String activeKey = ACTIVE_KEY;
            if (jsonObject.isNull(activeKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            boolean active = jsonObject.getBoolean(activeKey);
            String tokenKey = TOKEN_KEY;
            if (jsonObject.isNull(tokenKey)) {
                token = null;
            } else {
                token = jsonObject.getString(tokenKey);
            }
            String labelKey = LABEL_KEY;
            if (jsonObject.isNull(labelKey)) {
                label = null;
            } else {
                label = jsonObject.getString(labelKey);
            }
            String priorityKey = PRIORITY_KEY;
            if (jsonObject.isNull(priorityKey)) {
                priority = null;
            } else {
                priority = Integer.valueOf(jsonObject.getInt(priorityKey));
            }
            String verifiedKey = VERIFIED_KEY;
            if (jsonObject.isNull(verifiedKey)) {
                verified = null;
            } else {
                verified = Boolean.valueOf(jsonObject.getBoolean(verifiedKey));
            }
            return new SessionConfig(retryLimit, timeoutSeconds, timestamp, enabled, active, token, label, priority, verified);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
