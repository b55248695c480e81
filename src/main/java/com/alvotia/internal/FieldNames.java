package com.alvotia.internal;

import java.util.Map;

import org.json.JSONObject;

public abstract class FieldNames {
    public static final String key = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String stringKey1 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey2 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey3 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey4 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey5 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey6 = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(final MapWrapper holder) {
        try {
            final var root = new JSONObject();
            final var entries = new JSONObject();
            for (final Object item : holder.map.entrySet()) {
                final Map.Entry entry = (Map.Entry) item;
                entries.put((String) entry.getKey(), ((Number) entry.getValue()).longValue());
            }
            root.put(FieldNames.key, entries);
            return root;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
