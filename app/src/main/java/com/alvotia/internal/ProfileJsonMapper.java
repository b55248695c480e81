package com.alvotia.internal;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProfileJsonMapper {
    public static final String firstNumberKey;
    public static final String secondNumberKey;
    public static final String firstTextKey;
    public static final String secondTextKey;

    public static final String thirdTextKey;

    public static final String fourthTextKey;
    public static final String fifthTextKey;
    public static final String sixthTextKey;
    public static final String seventhTextKey;
    public static final String eighthTextKey;
    public static final String ninthTextKey;
    public static final String tenthTextKey;
    public static final String localeKey;

    @NonNull
    public static JSONObject toJson(@NonNull GeoDeviceInfo geoDeviceInfo) throws JSONException {
        final JSONObject json = new JSONObject();
        if (geoDeviceInfo.latitude != null) json.put(firstNumberKey, geoDeviceInfo.latitude.doubleValue());
        if (geoDeviceInfo.longitude != null) json.put(secondNumberKey, geoDeviceInfo.longitude.doubleValue());
        if (geoDeviceInfo.countryCode != null) json.put(firstTextKey, geoDeviceInfo.countryCode);
        if (geoDeviceInfo.regionCode != null)  json.put(secondTextKey, geoDeviceInfo.regionCode);
        if (geoDeviceInfo.cityName    != null) json.put(thirdTextKey,    geoDeviceInfo.cityName);
        if (geoDeviceInfo.postalCode  != null) json.put(fourthTextKey,  geoDeviceInfo.postalCode);
        if (geoDeviceInfo.streetAddress != null) json.put(fifthTextKey,    geoDeviceInfo.streetAddress);
        if (geoDeviceInfo.deviceModel != null)  json.put(sixthTextKey,  geoDeviceInfo.deviceModel);
        if (geoDeviceInfo.carrierName != null) json.put(seventhTextKey, geoDeviceInfo.carrierName);
        if (geoDeviceInfo.networkType != null) json.put(eighthTextKey, geoDeviceInfo.networkType);
        if (geoDeviceInfo.osVersion   != null) json.put(ninthTextKey,   geoDeviceInfo.osVersion);
        if (geoDeviceInfo.appVersion  != null) json.put(tenthTextKey,  geoDeviceInfo.appVersion);
        if (geoDeviceInfo.locale != null)  json.put(localeKey,geoDeviceInfo.locale.getLanguage() + ((geoDeviceInfo.locale.getCountry() != null && geoDeviceInfo.locale.getCountry().length() != 0) ? "-" : "") + geoDeviceInfo.locale.getCountry());

        return json;
    }

    @NonNull
    public static GeoDeviceInfo fromJson(@NonNull JSONObject json) throws JSONException {
        final Double latitude = !json.isNull(firstNumberKey) ? json.getDouble(firstNumberKey) : null;
        final Double longitude = !json.isNull(secondNumberKey) ? json.getDouble(secondNumberKey): null;
        final String countryCode = !json.isNull(firstTextKey) ? json.getString(firstTextKey) : null;
        final String regionCode  = !json.isNull(secondTextKey) ? json.getString(secondTextKey) : null;
        final String cityName    = !json.isNull(thirdTextKey)    ? json.getString(thirdTextKey)    : null;
        final String postalCode  = !json.isNull(fourthTextKey)  ? json.getString(fourthTextKey)  : null;
        final String streetAddress = !json.isNull(fifthTextKey)    ? json.getString(fifthTextKey)    : null;
        final String deviceModel = !json.isNull(sixthTextKey)    ? json.getString(sixthTextKey)    : null;
        final String carrierName = !json.isNull(seventhTextKey) ? json.getString(seventhTextKey) : null;
        final String networkType = !json.isNull(eighthTextKey) ? json.getString(eighthTextKey) : null;
        final String osVersion = !json.isNull(ninthTextKey) ? json.getString(ninthTextKey) : null;
        final String appVersion = !json.isNull(tenthTextKey) ? json.getString(tenthTextKey) : null;
        final Locale locale;
        if (!json.isNull(localeKey)) {
            final String localeString = json.getString(localeKey);
            if(StringsKt.contains(localeString, "-", false)){
                final List<String> localeParts = StringsKt.split(localeString, new String[]{"-"}, false, 2);
                locale = new Locale(localeParts.get(0), localeParts.get(1));

            }else{
                locale = new Locale(localeString);
            }

        } else locale = null;

        return new GeoDeviceInfo(latitude, longitude, countryCode, regionCode, cityName, postalCode, streetAddress, deviceModel, carrierName, networkType, osVersion, appVersion, locale);
    }

    static {
        byte[] decode = new byte[0];
        firstNumberKey = StringDecoder.decryptBytesToString(decode);
        byte[] decode2 = new byte[0];
        secondNumberKey = StringDecoder.decryptBytesToString(decode2);
        byte[] decode3 = new byte[0];
        firstTextKey = StringDecoder.decryptBytesToString(decode3);
        byte[] decode4 = new byte[0];
        secondTextKey = StringDecoder.decryptBytesToString(decode4);
        byte[] decode5 = new byte[0];
        thirdTextKey = StringDecoder.decryptBytesToString(decode5);
        byte[] decode6 = new byte[0];
        fourthTextKey = StringDecoder.decryptBytesToString(decode6);
        byte[] decode7 = new byte[0];
        fifthTextKey = StringDecoder.decryptBytesToString(decode7);
        byte[] decode8 = new byte[0];
        sixthTextKey = StringDecoder.decryptBytesToString(decode8);
        byte[] decode9 = new byte[0];
        seventhTextKey = StringDecoder.decryptBytesToString(decode9);
        byte[] decode10 = new byte[0];
        eighthTextKey = StringDecoder.decryptBytesToString(decode10);
        byte[] decode11 = new byte[0];
        ninthTextKey = StringDecoder.decryptBytesToString(decode11);
        byte[] decode12 = new byte[0];
        tenthTextKey = StringDecoder.decryptBytesToString(decode12);
        byte[] decode13 = new byte[0];
        localeKey = StringDecoder.decryptBytesToString(decode13);
    }
}
