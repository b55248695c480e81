/*
 * Response carrying an action type plus the secure and access tokens, return URL, payment auth
 * key, request id and checkout id that go with it. Success and message come from RocketpayBaseVo,
 * and fields marked @Nullable may be absent.
 */
package com.telvilia.mobile.domain.rocketpay.vo.response;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.rocketpay.vo.data.ActionType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.google.gson.annotations.SerializedName;

public class RocketpayActionVo extends RocketpayBaseVo implements DTO {

    @SerializedName("actionType")
    public ActionType actionType;
    @Nullable
    public String secureToken;
    public String accessToken;
    public String returnUrl;
    @Nullable
    public String payAuthTempKey;
    @Nullable
    public String payAuthRequestId;
    @Nullable
    public String checkoutId;
}
