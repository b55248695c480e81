package com.alvotia.internal;

import org.json.JSONObject;

public abstract class EventJson2 {
    public static final String firstLongKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String secondLongKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String thirdLongKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String firstTextKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String secondTextKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String thirdTextKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String fourthTextKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String fifthTextKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String sixthTextKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(RecordData2 self) {
        try {
            JSONObject json = new JSONObject();
            json.put(firstLongKey, self.firstLong);
            json.put(secondLongKey, self.secondLong);
            json.put(thirdLongKey, self.thirdLong);
            String a = self.firstText;
            if (a != null) {
                json.put(firstTextKey, a);
            }
            a = self.secondText;
            if (a != null) {
                json.put(secondTextKey, a);
            }
            a = self.thirdText;
            if (a != null) {
                json.put(thirdTextKey, a);
            }
            a = self.fourthText;
            if (a != null) {
                json.put(fourthTextKey, a);
            }
            a = self.fifthText;
            if (a != null) {
                json.put(fifthTextKey, a);
            }
            a = self.sixthText;
            if (a != null) {
                json.put(sixthTextKey, a);
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static RecordData2 fromJson(JSONObject json) {
        try {
            if (json.isNull(firstLongKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long firstLong = json.getLong(firstLongKey);
            if (json.isNull(secondLongKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long secondLong = json.getLong(secondLongKey);
            if (json.isNull(thirdLongKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            String firstText;
            String secondText;
            String thirdText;
            String fourthText;
            String fifthText;
            String sixthText;
            long thirdLong = json.getLong(thirdLongKey);
            firstText = json.isNull(firstTextKey) ? null : json.getString(firstTextKey);
            secondText = json.isNull(secondTextKey) ? null : json.getString(secondTextKey);
            thirdText = json.isNull(thirdTextKey) ? null : json.getString(thirdTextKey);
            fourthText = json.isNull(fourthTextKey) ? null : json.getString(fourthTextKey);
            fifthText = json.isNull(fifthTextKey) ? null : json.getString(fifthTextKey);
            sixthText = json.isNull(sixthTextKey) ? null : json.getString(sixthTextKey);
            return new RecordData2(firstLong, secondLong, thirdLong, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
