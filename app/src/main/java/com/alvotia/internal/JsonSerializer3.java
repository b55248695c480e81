package com.alvotia.internal;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonSerializer3 {
    public static final String listAKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String listBKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String listCKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String flagKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String listDKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String setAKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String setBKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String itemsKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String enabledKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(SignalSnapshot model) {
        try {
            JSONObject jsonObject = new JSONObject();

            if (model.wifiScans != null) {
                JSONArray jsonArray = new JSONArray();
                for (Object item : model.wifiScans) {
                    jsonArray.put((String) item);
                }
                jsonObject.put(listAKey, jsonArray);
            }

            if (model.cellTowers != null) {
                JSONArray jsonArray = new JSONArray();
                for (Object item : model.cellTowers) {
                    jsonArray.put((String) item);
                }
                jsonObject.put(listBKey, jsonArray);
            }

            if (model.sensorReadings != null) {
                JSONArray jsonArray = new JSONArray();
                for (Object item : model.sensorReadings) {
                    jsonArray.put((String) item);
                }
                jsonObject.put(listCKey, jsonArray);
            }

            Boolean flagged = model.flagged;
            if (flagged != null) {
                jsonObject.put(flagKey, flagged.booleanValue());
            }

            if (model.bluetoothDevices != null) {
                JSONArray jsonArray = new JSONArray();
                for (Object item : model.bluetoothDevices) {
                    jsonArray.put((String) item);
                }
                jsonObject.put(listDKey, jsonArray);
            }

            if (model.accounts != null) {
                JSONArray jsonArray = new JSONArray();
                for (Object item : model.accounts) {
                    jsonArray.put((String) item);
                }
                jsonObject.put(setAKey, jsonArray);
            }

            if (model.installedApps != null) {
                JSONArray jsonArray = new JSONArray();
                for (Object item : model.installedApps) {
                    jsonArray.put((String) item);
                }
                jsonObject.put(setBKey, jsonArray);
            }

            if (model.locationSamples != null) {
                JSONArray jsonArray = new JSONArray();
                for (Object item : model.locationSamples) {
                    jsonArray.put(toJson((OptionalTriple) item));
                }
                jsonObject.put(itemsKey, jsonArray);
            }

            Boolean isEmulator = model.isEmulator;
            if (isEmulator != null) {
                jsonObject.put(enabledKey, isEmulator.booleanValue());
            }

            return jsonObject;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static JSONObject toJson(OptionalTriple model) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        String first = model.first;
        if (first != null) {
            jsonObject.put(EncodedKeys.keyOne, first);
        }
        String second = model.second;
        if (second != null) {
            jsonObject.put(EncodedKeys.keyTwo, second);
        }
        Boolean flag = model.third;
        if (flag != null) {
            jsonObject.put(EncodedKeys.keyThree, flag.booleanValue());
        }

        return jsonObject;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
