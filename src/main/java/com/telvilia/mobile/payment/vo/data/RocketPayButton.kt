/*
 * Describes a button by optional type, color, size and start and end image strings, plus required
 * text. The class and its three enums are parcelable. SerializedName fixes the JSON name Gson uses
 * for each constant, while each constant's value property holds a separate string.
 */
package com.telvilia.mobile.payment.vo.data

import android.os.Parcelable

import com.telvilia.mobile.payment.internal.VO
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RocketPayButton constructor(
    val type: ButtonType? = null,
    val color: ButtonColor? = null,
    val size: ButtonSize? = null,
    val startImage: String? = null,
    val endImage: String? = null,
    val text: String
) : Parcelable, VO {

    @Parcelize
    enum class ButtonType(val value: String) : Parcelable, VO {
        @SerializedName("OUTLINE")
        OUTLINE("OUTLINE"),

        @SerializedName("FILL")
        FILL("FILL"),

        @SerializedName("TINT")
        TINT("TINT"),

        @SerializedName("TEXT")
        TEXT("TEXT"),
    }

    @Parcelize
    enum class ButtonColor(val value: String) : Parcelable, VO {
        @SerializedName("BLUE")
        BLUE("BLUE"),

        /**
         * Gson maps this constant to BLUEGRAY, but its value property is BLUE_GRAY, so the two
         * strings differ here.
         */
        @SerializedName("BLUEGRAY")
        BLUEGRAY("BLUE_GRAY"),
    }

    @Parcelize
    enum class ButtonSize(val value: String) : Parcelable, VO {
        @SerializedName("XLARGE")
        XLARGE("XLARGE"),

        @SerializedName("LARGE")
        LARGE("LARGE"),

        @SerializedName("MEDIUM")
        MEDIUM("MEDIUM"),

        @SerializedName("SMALL")
        SMALL("SMALL"),

        @SerializedName("XSMALL")
        XSMALL("XSMALL"),
    }
}
