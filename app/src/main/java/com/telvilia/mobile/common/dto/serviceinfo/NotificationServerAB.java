/*
 * Three positions a notification can take, each bound by Gson to the identical JSON name.
 */
package com.telvilia.mobile.common.dto.serviceinfo;

import com.google.gson.annotations.SerializedName;

public enum NotificationServerAB {
    @SerializedName("UNSHOWN")
    UNSHOWN,
    @SerializedName("GNBSHOWN")
    GNBSHOWN,
    @SerializedName("TOPRIGHTSHOWN")
    TOPRIGHTSHOWN
}
