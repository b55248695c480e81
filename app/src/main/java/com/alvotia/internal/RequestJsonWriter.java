/*
 * Serializes an EventRecord into an org.json JSONObject, writing only fields that are non-null,
 * under key names computed once at class load. String lists become JSONArrays. The device info
 * group and each flag entry become nested objects through the two private helpers. Boxed numbers
 * and booleans are unboxed before writing. Any exception, including the checked JSONException,
 * leaves toJson unwrapped through sneakyThrow.
 */
package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestJsonWriter {

    /**
     * Top-level field names; all twelve are computed once, when the class initializes, before
     * toJson can run.
     */
    public static final String KEY_EVENT_ID = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_TAGS = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_EVENT_NAME = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_DEVICE_INFO = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_SESSION_ID = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_ATTRIBUTES = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_SEQUENCE_NUMBER = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_SOURCE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_APP_VERSION = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_FLAGS = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_ENABLED = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_VERIFIED = StringDecoder.decryptBytesToString(new byte[]{});

    /**
     * A null field is left out of the output rather than written as JSON null, so an all-null
     * record yields {}.
     */
    public static JSONObject toJson(EventRecord eventRecord) {
        try {
            JSONObject json = new JSONObject();
            if (eventRecord.eventId != null) {
                json.put(KEY_EVENT_ID, eventRecord.eventId);
            }
            if (eventRecord.tags != null) {
                JSONArray tagsArray = new JSONArray();
                // Each element is cast to String; a non-String element throws ClassCastException,
                // which the outer catch rethrows unchanged.
                for (Object tag : eventRecord.tags) {
                    tagsArray.put((String) tag);
                }
                json.put(KEY_TAGS, tagsArray);
            }
            if (eventRecord.eventName != null) {
                json.put(KEY_EVENT_NAME, eventRecord.eventName);
            }
            if (eventRecord.deviceInfo != null) {
                json.put(KEY_DEVICE_INFO, itemGroupToJson(eventRecord.deviceInfo));
            }
            if (eventRecord.sessionId != null) {
                json.put(KEY_SESSION_ID, eventRecord.sessionId);
            }
            if (eventRecord.attributes != null) {
                JSONArray attributesArray = new JSONArray();
                for (Object attr : eventRecord.attributes) {
                    attributesArray.put((String) attr);
                }
                json.put(KEY_ATTRIBUTES, attributesArray);
            }
            if (eventRecord.sequenceNumber != null) {
                // The sequence number, like the group count below, is written as a primitive int.
                json.put(KEY_SEQUENCE_NUMBER, eventRecord.sequenceNumber.intValue());
            }
            if (eventRecord.source != null) {
                json.put(KEY_SOURCE, eventRecord.source);
            }
            if (eventRecord.appVersion != null) {
                json.put(KEY_APP_VERSION, eventRecord.appVersion);
            }
            if (eventRecord.flags != null) {
                JSONArray flagsArray = new JSONArray();
                for (Object flag : eventRecord.flags) {
                    // Each flag must be a TripleStringKey; it becomes one nested object per entry,
                    // in list order.
                    flagsArray.put(flagToJson((TripleStringKey) flag));
                }
                json.put(KEY_FLAGS, flagsArray);
            }
            if (eventRecord.enabled != null) {
                json.put(KEY_ENABLED, eventRecord.enabled.booleanValue());
            }
            if (eventRecord.verified != null) {
                json.put(KEY_VERIFIED, eventRecord.verified.booleanValue());
            }
            return json;
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw statement itself never completes; it gives
            // the catch block the ending the compiler requires.
            throw sneakyThrow(th);
        }
    }

    /**
     * Writes the three TripleStringKey fields under KeyNames4 keys, skipping null ones; a key
     * whose fields are all null becomes an empty object in the array.
     */
    private static JSONObject flagToJson(TripleStringKey key) throws JSONException {
        JSONObject json = new JSONObject();
        if (key.keyName != null) {
            json.put(KeyNames4.keyFirst, key.keyName);
        }
        if (key.valueText != null) {
            json.put(KeyNames4.keySecond, key.valueText);
        }
        if (key.extraText != null) {
            json.put(KeyNames4.keyThird, key.extraText);
        }
        return json;
    }

    /**
     * Nested form of an ItemGroup using the Keys names: items as a string array, then label, key,
     * and count as an int, each written only when non-null.
     */
    private static JSONObject itemGroupToJson(ItemGroup group) throws JSONException {
        JSONObject json = new JSONObject();
        if (group.items != null) {
            JSONArray itemsArray = new JSONArray();
            for (Object item : group.items) {
                itemsArray.put((String) item);
            }
            json.put(Keys.keyOne, itemsArray);
        }
        if (group.label != null) {
            json.put(Keys.keyTwo, group.label);
        }
        if (group.key != null) {
            json.put(Keys.keyThree, group.key);
        }
        if (group.count != null) {
            json.put(Keys.keyFour, group.count.intValue());
        }
        return json;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to type variable T is erased, so no check runs and the original Throwable is
        // thrown as is, even a checked one.
        throw (T) thrown;
    }
}
