/*
 * Builds a serializable action record from a URI's query parameters, copying each named parameter
 * into a public field and handing the extra payload to RocketpayActionExtraData.fromUri. The
 * activities below get a record of this type from their launching intent and pass it into their
 * fragments.
 */
package com.telvilia.mobile.domain.rocketpay.action;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.rocketpay.common.RocketpayActionDataInterface;
import com.telvilia.mobile.domain.rocketpay.data.RocketpayActionExtraData;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayUtil;
import com.telvilia.mobile.domain.rocketpay.vo.data.ActionType;

import java.io.Serializable;

public class RocketpayActionData implements Serializable, RocketpayActionDataInterface {

    public ActionType actionType;
    public String returnUrl;

    @Nullable
    public String secureToken;

    @Nullable
    public String payAuthTempKey;

    @Nullable
    public String payAuthRequestId;

    @Nullable
    public RocketpayActionExtraData extraData;

    public static RocketpayActionData fromUri(Uri uri) {
        RocketpayActionData data = new RocketpayActionData();
        data.actionType = RocketpayUtil.parseEnum(ActionType.class, uri.getQueryParameter("actionType"));
        // getQueryParameter returns null for any absent parameter, so every String field here may
        // be null, including returnUrl, which carries no @Nullable mark.
        data.returnUrl = uri.getQueryParameter("returnUrl");
        data.secureToken = uri.getQueryParameter("secureToken");
        data.payAuthTempKey = uri.getQueryParameter("payAuthTempKey");
        data.payAuthRequestId = uri.getQueryParameter("payAuthRequestId");
        data.extraData = RocketpayActionExtraData.fromUri(uri);

        return data;
    }
}
