package com.alvotia.internal;

import org.json.JSONObject;

public abstract class SignalJson {

    public static final String keyVerticalAccuracy = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyAccuracy = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keySource = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyHorizontalAccuracy = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyEnabled = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyLongitude = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyBearing = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keySampleCount = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyIsMock = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyLatitude = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keySpeedAccuracy = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keySpeed = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyAltitude = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyTimestamp = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyProvider = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(DeviceMetrics obj) {
        try {
            JSONObject json = new JSONObject();
            json.put(keyLatitude, obj.sensorA);
            json.put(keyLongitude, obj.sensorB);
            json.put(keyAccuracy, Float.valueOf(obj.sensorC));
            json.put(keyTimestamp, obj.sensorD);
            json.put(keyIsMock, obj.sensorE);
            Double boxedDouble = obj.sensorF;
            Object value;
            if (boxedDouble != null) {
                value = boxedDouble;
                json.put(keyAltitude, ((Number) value).doubleValue());
            }
            Float boxedFloatA = obj.sensorG;
            if (boxedFloatA != null) {
                value = boxedFloatA;
                json.put(keySpeed, value);
            }
            Float boxedFloatB = obj.sensorH;
            if (boxedFloatB != null) {
                value = boxedFloatB;
                json.put(keyBearing, value);
            }
            Float boxedFloatC = obj.sensorI;
            if (boxedFloatC != null) {
                value = boxedFloatC;
                json.put(keyVerticalAccuracy, value);
            }
            Float boxedFloatD = obj.sensorJ;
            if (boxedFloatD != null) {
                value = boxedFloatD;
                json.put(keyHorizontalAccuracy, value);
            }
            Float boxedFloatE = obj.sensorK;
            if (boxedFloatE != null) {
                value = boxedFloatE;
                json.put(keySpeedAccuracy, value);
            }
            String text = obj.sensorL;
            if (text != null) {
                value = text;
                json.put(keyProvider, value);
            }
            Boolean flagObject = obj.sensorM;
            if (flagObject != null) {
                value = flagObject;
                json.put(keyEnabled, ((Boolean) value).booleanValue());
            }
            String label = obj.sensorN;
            if (label != null) {
                value = label;
                json.put(keySource, value);
            }
            Integer count = obj.sensorO;
            if (count != null) {
                value = count;
                json.put(keySampleCount, ((Number) value).intValue());
            }
            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static DeviceMetrics fromJson(JSONObject json) {
        try {
            if (json.isNull(keyLatitude)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            double latitude = json.getDouble(keyLatitude);
            if (json.isNull(keyLongitude)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            double longitude = json.getDouble(keyLongitude);
            if (json.isNull(keyAccuracy)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            float accuracy = (float) json.getDouble(keyAccuracy);
            if (json.isNull(keyTimestamp)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long timestamp = json.getLong(keyTimestamp);
            if (json.isNull(keyIsMock)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            boolean isMock = json.getBoolean(keyIsMock);

            Double altitude;
            if (!json.isNull(keyAltitude)) {
                altitude = json.getDouble(keyAltitude);
            } else {
                altitude = null;
            }

            Float speed;
            if (!json.isNull(keySpeed)) {
                speed = (float) json.getDouble(keySpeed);
            } else {
                speed = null;
            }

            Float bearing;
            if (!json.isNull(keyBearing)) {
                bearing = (float) json.getDouble(keyBearing);
            } else {
                bearing = null;
            }

            Float verticalAccuracy;
            if (!json.isNull(keyVerticalAccuracy)) {
                verticalAccuracy = (float) json.getDouble(keyVerticalAccuracy);
            } else {
                verticalAccuracy = null;
            }

            Float horizontalAccuracy;
            if (!json.isNull(keyHorizontalAccuracy)) {
                horizontalAccuracy = (float) json.getDouble(keyHorizontalAccuracy);
            } else {
                horizontalAccuracy = null;
            }

            Float speedAccuracy;
            if (!json.isNull(keySpeedAccuracy)) {
                speedAccuracy = (float) json.getDouble(keySpeedAccuracy);
            } else {
                speedAccuracy = null;
            }

            String provider;
            if (!json.isNull(keyProvider)) {
                provider = json.getString(keyProvider);
            } else {
                provider = null;
            }

            Boolean enabled;
            if (!json.isNull(keyEnabled)) {
                enabled = json.getBoolean(keyEnabled);
            } else {
                enabled = null;
            }

            String source;
            if (!json.isNull(keySource)) {
                source = json.getString(keySource);
            } else {
                source = null;
            }

            Integer sampleCount;
            if (!json.isNull(keySampleCount)) {
                sampleCount = json.getInt(keySampleCount);
            } else {
                sampleCount = null;
            }

            return new DeviceMetrics(latitude, longitude, accuracy, timestamp, isMock, altitude, speed, bearing, verticalAccuracy, horizontalAccuracy, speedAccuracy, provider, enabled, source, sampleCount);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
