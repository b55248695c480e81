/*
 * Supplies payment header data. Static helpers build a RocketpayHeaderData from a token or from a
 * URI's accessToken query parameter. A lazily created shared instance holds the current header
 * data. buildHeaderValue joins user and device details into one pipe-separated string that ends
 * with the access token of the data object passed in.
 */
package com.telvilia.mobile.domain.rocketpay.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayHeaderData;

public class RocketpayHeaderManager {

    private static RocketpayHeaderManager instance;

    private RocketpayHeaderData headerData;

    public RocketpayHeaderManager() {
        headerData = new RocketpayHeaderData();
    }

    /**
     * merchantMallKey is always the same fixed literal, and a null token is stored as is.
     */
    public static RocketpayHeaderData createHeaderData(String token) {
        RocketpayHeaderData headerData = new RocketpayHeaderData();

        headerData.accessToken = token;
        headerData.merchantMallKey = "COUPANG";

        return headerData;
    }

    /**
     * A URI without an accessToken parameter yields a null token.
     */
    public static RocketpayHeaderData createHeaderDataFromUri(Uri uri) {
        String accessToken = uri.getQueryParameter("accessToken");
        return RocketpayHeaderManager.createHeaderData(accessToken);
    }

    public static RocketpayHeaderManager getInstance() {
        if (instance == null) {
            instance = new RocketpayHeaderManager();
        }

        return instance;
    }

    // merchant|userId|deviceUUID|platform|osVersion|appVersion|accessToken
    static String buildHeaderValue(Context context, RocketpayHeaderData data) {
        String userId = ModuleManager.get(CommonModule.DEVICE_USER).getUserId();
        String deviceUUID = RocketpayUtil.getDeviceUUID(context);
        String platform = "android";
        String osVersion = "";
        try {
            osVersion = Build.VERSION.SDK_INT + "";
        } catch (Exception ignore) {
        }
        String appVerCode = "";
        try {
            appVerCode = RocketpayUtil.encodeValue(RocketpayUtil.getAppVersion(context));
        } catch (Exception ignore) {
        }

        return "COUPANG|" + RocketpayUtil.encodeValue(userId) + "|" + RocketpayUtil.encodeValue(deviceUUID) + "|" +
                RocketpayUtil.encodeValue(platform) + "|" + osVersion + "|" + appVerCode + "|" + RocketpayUtil.encodeValue(data.accessToken);
    }

    RocketpayHeaderData getHeaderData() {
        return headerData;
    }

    public void setHeaderData(RocketpayHeaderData headerData) {
        this.headerData = headerData;
    }
}
