package com.alvotia.internal;

import org.json.JSONObject;

public abstract class IntegerPayloadJson {
    public static final String keyFirst = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String keySecond = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String keyThird = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String keyFourth = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String keyFifth = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String keySixth = PayloadCodec.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(IntegerSextetRecord record) {
        try {
            JSONObject jSONObject = new JSONObject();
            Integer num = record.first;
            if (num != null) {
                jSONObject.put(keyFirst, num.intValue());
            }
            Integer num2 = record.second;
            if (num2 != null) {
                jSONObject.put(keySecond, num2.intValue());
            }
            Integer num3 = record.third;
            if (num3 != null) {
                jSONObject.put(keyThird, num3.intValue());
            }
            Integer num4 = record.fourth;
            if (num4 != null) {
                jSONObject.put(keyFourth, num4.intValue());
            }
            Integer num5 = record.fifth;
            if (num5 != null) {
                jSONObject.put(keyFifth, num5.intValue());
            }
            Integer num6 = record.sixth;
            if (num6 != null) {
                jSONObject.put(keySixth, num6.intValue());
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
