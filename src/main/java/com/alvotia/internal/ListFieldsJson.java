package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ListFieldsJson {
    public static final String keyFirstList = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String keySecondList = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String keyThirdList = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String keyFourthList = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String keyString = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String keyInt = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String keyIntTwo = PayloadCodec.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(ParsedConfig parsedConfig) {
        try {
            JSONObject jSONObject = new JSONObject();
            ArrayList arrayList = parsedConfig.firstList;
            if (arrayList != null) {
                JSONArray jSONArray = new JSONArray();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    jSONArray.put((String) it.next());
                }
                jSONObject.put(keyFirstList, jSONArray);
            }
            if (parsedConfig.secondList != null) {
                JSONArray jSONArray2 = new JSONArray();
                Iterator it2 = parsedConfig.secondList.iterator();
                while (it2.hasNext()) {
                    jSONArray2.put((String) it2.next());
                }
                jSONObject.put(keySecondList, jSONArray2);
            }
            if (parsedConfig.thirdList != null) {
                JSONArray jSONArray3 = new JSONArray();
                Iterator it3 = parsedConfig.thirdList.iterator();
                while (it3.hasNext()) {
                    jSONArray3.put((String) it3.next());
                }
                jSONObject.put(keyThirdList, jSONArray3);
            }
            if (parsedConfig.fourthList != null) {
                JSONArray jSONArray4 = new JSONArray();
                Iterator it4 = parsedConfig.fourthList.iterator();
                while (it4.hasNext()) {
                    jSONArray4.put((String) it4.next());
                }
                jSONObject.put(keyFourthList, jSONArray4);
            }
            String str = parsedConfig.label;
            if (str != null) {
                jSONObject.put(keyString, str);
            }
            Integer num = parsedConfig.count;
            if (num != null) {
                jSONObject.put(keyInt, num.intValue());
            }
            Integer num2 = parsedConfig.limit;
            if (num2 != null) {
                jSONObject.put(keyIntTwo, num2.intValue());
            }
            return jSONObject;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
