/*
 * Lists the two action kinds, each mapped by Gson from the JSON string of the same name.
 */
package com.telvilia.mobile.domain.rocketpay.vo.data;

import com.google.gson.annotations.SerializedName;

public enum ActionType {
    @SerializedName("PASSWORD_CHANGE") PASSWORD_CHANGE,
    @SerializedName("PASSWORD_MANAGE") PASSWORD_MANAGE;
}
