package com.alvotia.internal;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class EventJsonMapper {
    public static final String identifierKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String sessionKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String deviceKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String installKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String accountKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String tokenKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String timestampKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String sourceKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String codeKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String nameKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String versionKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String labelKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String categoryKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String detailKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String tagsKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String permissionsKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String flagsKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String regionKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String scoreKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String payloadKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String extraKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(DeviceProfile deviceProfile) {
        try {
            JSONObject json = new JSONObject();
            if (deviceProfile.installId != null) {
                json.put(EventJsonMapper.identifierKey, deviceProfile.installId);
            }
            if (deviceProfile.appVersion != null) {
                json.put(EventJsonMapper.sessionKey, deviceProfile.appVersion);
            }
            if (deviceProfile.osVersion != null) {
                json.put(EventJsonMapper.deviceKey, deviceProfile.osVersion);
            }
            if (deviceProfile.deviceModel != null) {
                json.put(EventJsonMapper.installKey, deviceProfile.deviceModel);
            }
            if (deviceProfile.manufacturer != null) {
                json.put(EventJsonMapper.accountKey, deviceProfile.manufacturer);
            }
            if (deviceProfile.locale != null) {
                json.put(EventJsonMapper.tokenKey, deviceProfile.locale);
            }
            if (deviceProfile.carrier != null) {
                json.put(EventJsonMapper.timestampKey, deviceProfile.carrier);
            }
            if (deviceProfile.networkType != null) {
                json.put(EventJsonMapper.sourceKey, deviceProfile.networkType);
            }
            if (deviceProfile.screenDensity != null) {
                json.put(EventJsonMapper.codeKey, deviceProfile.screenDensity.intValue());
            }
            if (deviceProfile.timezone != null) {
                json.put(EventJsonMapper.nameKey, deviceProfile.timezone);
            }
            if (deviceProfile.country != null) {
                json.put(EventJsonMapper.versionKey, deviceProfile.country);
            }
            if (deviceProfile.language != null) {
                json.put(EventJsonMapper.labelKey, deviceProfile.language);
            }
            if (deviceProfile.platform != null) {
                json.put(EventJsonMapper.categoryKey, deviceProfile.platform);
            }
            if (deviceProfile.buildId != null) {
                json.put(EventJsonMapper.detailKey, deviceProfile.buildId);
            }
            JSONArray sensors = new JSONArray();
            Iterator sensorIterator = deviceProfile.sensorList.iterator();
            while (sensorIterator.hasNext()) {
                sensors.put((String) sensorIterator.next());
            }
            json.put(EventJsonMapper.tagsKey, sensors);
            if (deviceProfile.permissionList != null) {
                JSONArray permissions = new JSONArray();
                Iterator permissionIterator = deviceProfile.permissionList.iterator();
                while (permissionIterator.hasNext()) {
                    permissions.put((String) permissionIterator.next());
                }
                json.put(EventJsonMapper.permissionsKey, permissions);
            }
            if (deviceProfile.featureList != null) {
                JSONArray features = new JSONArray();
                Iterator featureIterator = deviceProfile.featureList.iterator();
                while (featureIterator.hasNext()) {
                    features.put((String) featureIterator.next());
                }
                json.put(EventJsonMapper.flagsKey, features);
            }
            if (deviceProfile.sdkVersion != null) {
                json.put(EventJsonMapper.regionKey, deviceProfile.sdkVersion);
            }
            json.put(EventJsonMapper.scoreKey, deviceProfile.collectedAt);
            if (deviceProfile.bundleId != null) {
                json.put(EventJsonMapper.payloadKey, deviceProfile.bundleId);
            }
            if (deviceProfile.packageName != null) {
                json.put(EventJsonMapper.extraKey, deviceProfile.packageName);
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
