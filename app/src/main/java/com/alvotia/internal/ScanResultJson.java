package com.alvotia.internal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ScanResultJson {

    public static final String keyEnabled = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyGroup = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(FlagPair obj) {
        try {
            JSONObject json = new JSONObject();
            Boolean flag = obj.flag;
            if (flag != null) {
                boolean it = flag.booleanValue();
                json.put(keyEnabled, it);
            }

            PagedRange range = obj.value;
            if (range != null) {
                String groupKey = keyGroup;
                JSONObject rangeJson = new JSONObject();
                JSONArray itemsJson = new JSONArray();
                ArrayList items = range.items;
                int size = items.size();
                int i = 0;

                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    IntPair pair = (IntPair) item;
                    JSONObject pairJson = new JSONObject();
                    pairJson.put(EncodedStringsB.valueA, pair.first);
                    pairJson.put(EncodedStringsB.valueB, pair.second);
                    itemsJson.put(pairJson);
                }

                rangeJson.put(ConfigKeys2.hostKey, itemsJson);
                rangeJson.put(ConfigKeys2.pathKey, range.offset);
                rangeJson.put(ConfigKeys2.portKey, range.limit);
                rangeJson.put(ConfigKeys2.schemeKey, range.hasMore);
                json.put(groupKey, rangeJson);
            }

            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
