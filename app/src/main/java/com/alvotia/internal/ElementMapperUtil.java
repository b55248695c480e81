package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ElementMapperUtil {
    public static final String firstKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String secondKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(ListPair instance) {
        try {
            JSONObject json = new JSONObject();
            JSONArray itemsArray = new JSONArray();
            Iterator itemsIterator = instance.items.iterator();
            while (itemsIterator.hasNext()) {
                itemsArray.put(((Number) itemsIterator.next()).intValue());
            }
            json.put(firstKey, itemsArray);
            JSONArray extrasArray = new JSONArray();
            Iterator extrasIterator = instance.extras.iterator();
            while (extrasIterator.hasNext()) {
                extrasArray.put(((Number) extrasIterator.next()).intValue());
            }
            json.put(secondKey, extrasArray);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ListPair fromJson(JSONObject json) {
        try {
            String key = firstKey;
            if (json.isNull(key)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            ArrayList outList1 = new ArrayList();
            JSONArray jArray1 = json.getJSONArray(key);
            int length1 = jArray1.length();
            int i = 0;
            for (int index1 = 0; index1 < length1; index1++) {
                outList1.add(Integer.valueOf(jArray1.getInt(index1)));
            }
            String extrasKey = secondKey;
            if (json.isNull(extrasKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            ArrayList outList2 = new ArrayList();
            JSONArray jArray2 = json.getJSONArray(extrasKey);
            int length2 = jArray2.length();
            for (; i < length2; i++) {
                outList2.add(Integer.valueOf(jArray2.getInt(i)));
            }
            return new ListPair(outList1, outList2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
