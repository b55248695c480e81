/*
 * Describes, as one serializable value object, the settings for an ID-card OCR screen: guide
 * texts, bottom guide items, a fallback button, compression rates, error messages and log
 * parameters. Nested classes and enums hold the grouped settings, and Gson's SerializedName fixes
 * how the button enums appear in JSON. SecureIdData carries the recognized card fields back as
 * StringBuilders. It can write them out with toJson or toSecuredString, and it can overwrite them
 * through clearSensitiveData. The buttonType getter picks one of three fallback button kinds from
 * fallbackButton and its type.
 */
package com.telvilia.mobile.payment.vo.data

import android.os.Parcelable
import com.telvilia.mobile.payment.internal.VO
import com.telvilia.mobile.payment.internal.utils.fillWithSpaces
import com.telvilia.mobile.payment.internal.utils.toJsonString
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

data class RocketPayIdOcrModel(
    val callbackName: String,
    val hideNavigateBack: Boolean,
    val navigateBackCallbackName: String,
    val navigationTitle: String,
    val ocrGuideTitle: String,
    val ocrGuideSubTitle: String,
    val ocrBottomGuideItems: List<OcrBottomGuideItem>,
    val fallbackButtonTitle: String,
    val fallbackButton: FallbackButton?,
    val imageCompressionRate: ImageCompressionRate,
    val errorMap: ErrorMap,
    val logParamMap: LogParamMap
) : Serializable, VO {

    data class OcrBottomGuideItem(
        val image: String,
        val description: String,
    ) : Serializable, VO

    data class LogParamMap(
        val familyType: String,
        val inflow: String,
        val funnelId: String,
        val trigger: String,
    ) : Serializable, VO

    data class ErrorMap(
        val timeOut: String,
        val sdkError: String,
        val recognizeFailError: String
    ) : Serializable, VO

    /**
     * Holds one integer rate per platform; nothing in this class reads either value.
     */
    data class ImageCompressionRate(
        val iOS: Int,
        val android: Int
    ) : Serializable, VO

    data class CloseData(
        val from: String,
        val closedBy: String
    ) : Serializable, VO

    data class FallbackButton(
        val type: ButtonType?,
        val color: ButtonColor?,
        val size: ButtonSize?,
        val startImage: String?,
        val endImage: String?,
        val text: String
    ) : Serializable, VO

    /**
     * Each constant's SerializedName matches its value, so Gson names and the value property agree
     * for every constant.
     */
    enum class ButtonType(val value: String) : Serializable, VO {
        @SerializedName("OUTLINE") OUTLINE("OUTLINE"),
        @SerializedName("FILL") FILL("FILL"),
        @SerializedName("TINT") TINT("TINT"),
        @SerializedName("TEXT") TEXT("TEXT")
    }

    enum class ButtonColor(val value: String) : Serializable, VO {
        @SerializedName("BLUE") BLUE("BLUE"),
        /**
         * Gson reads and writes this constant as "BLUEGRAY", while its value property holds
         * "BLUE_GRAY", so the two forms differ here only.
         */
        @SerializedName("BLUEGRAY") BLUEGRAY("BLUE_GRAY")
    }

    enum class ButtonSize(val value: String) : Serializable, VO {
        @SerializedName("XLARGE") XLARGE("XLARGE"),
        @SerializedName("LARGE") LARGE("LARGE"),
        @SerializedName("MEDIUM") MEDIUM("MEDIUM"),
        @SerializedName("SMALL") SMALL("SMALL"),
        @SerializedName("XSMALL") XSMALL("XSMALL")
    }

    object CloseBy {
        const val CLOSE_BUTTON = "closeButton"
        const val BACK_BUTTON = "backButton"
        const val MANUAL_INSERT_BUTTON = "manualInsertButton"
        const val NOT_SPECIFIED = "notSpecified"
    }

    /**
     * Recognized card fields are StringBuilders, which clearSensitiveData changes in place. The
     * Parcelize plugin generates the Parcelable code from the constructor properties.
     */
    @Parcelize
    data class SecureIdData(
        val userName: StringBuilder,
        val idCardType: StringBuilder,
        val registrationNumber: StringBuilder,
        val issueDate: StringBuilder,
        var maskedCropImage: String,
        val licenseNumber: StringBuilder?,
        val serial: StringBuilder? = null,
        val countryCode: StringBuilder? = null
    ): Parcelable, VO {

        /**
         * Calls fillWithSpaces on every StringBuilder field, skipping the nullable ones when they
         * are null. maskedCropImage is a String and is not touched here.
         */
        fun clearSensitiveData() {
            userName.fillWithSpaces()
            idCardType.fillWithSpaces()
            registrationNumber.fillWithSpaces()
            issueDate.fillWithSpaces()
            licenseNumber?.fillWithSpaces()
            serial?.fillWithSpaces()
            countryCode?.fillWithSpaces()
        }

        private fun leftCurly(stringBuilder: StringBuilder) {
            stringBuilder.append("{")
        }

        private fun rightCurly(stringBuilder: StringBuilder) {
            stringBuilder.append("}")
        }

        private fun quote(stringBuilder: StringBuilder) {
            stringBuilder.append("\"")
        }

        private fun comma(stringBuilder: StringBuilder) {
            stringBuilder.append(",")
        }

        private fun colon(stringBuilder: StringBuilder) {
            stringBuilder.append(":")
        }

        /**
         * Wraps the text in double quotes and appends it to the buffer as is, with no escaping of
         * quotes or backslashes inside the text.
         */
        private fun addText(stringBuilder: StringBuilder, text: CharSequence) {
            quote(stringBuilder)
            stringBuilder.append(text)
            quote(stringBuilder)
        }

        private fun addKeyText(stringBuilder: StringBuilder, key: CharSequence, text: CharSequence) {
            addText(stringBuilder, key)
            colon(stringBuilder)
            addText(stringBuilder, text)
        }

        /**
         * Builds a flat JSON object by hand in a fixed key order: userName, idCardType,
         * maskedCropImage, registrationNumber, licenseNumber, issueDate, serial, countryCode. Each
         * pair is separated by a comma and there is no trailing comma. The caller gets the live
         * buffer, not a String.
         */
        fun toJson(): StringBuilder {
            // Capacity covers keys and punctuation plus the values, so the buffer is not reallocated
            val stringBuilder = StringBuilder(
                181 + userName.length + idCardType.length +
                        maskedCropImage.length + registrationNumber.length + (licenseNumber?.length ?: 2) + issueDate.length +
                        (serial?.length ?: 2) + (countryCode?.length ?: 2)
            )
            leftCurly(stringBuilder)
            addKeyText(stringBuilder, "userName", userName)
            comma(stringBuilder)
            addKeyText(stringBuilder, "idCardType", idCardType)
            comma(stringBuilder)
            addKeyText(stringBuilder, "maskedCropImage", maskedCropImage)
            comma(stringBuilder)
            addKeyText(stringBuilder, "registrationNumber", registrationNumber)
            comma(stringBuilder)
            // A null field still emits its key, followed by the bare literal null. For example, a
            // null licenseNumber yields "licenseNumber":null, so the key set is the same whichever
            // optional fields are present.
            licenseNumber?.let { addKeyText(stringBuilder, "licenseNumber", it) } ?: run {
                addText(stringBuilder, "licenseNumber")
                colon(stringBuilder)
                stringBuilder.append("null")
            }
            comma(stringBuilder)
            addKeyText(stringBuilder, "issueDate", issueDate)
            comma(stringBuilder)
            serial?.let { addKeyText(stringBuilder, "serial", it) } ?: run {
                addText(stringBuilder, "serial")
                colon(stringBuilder)
                stringBuilder.append("null")
            }
            comma(stringBuilder)
            countryCode?.let { addKeyText(stringBuilder, "countryCode", it) } ?: run {
                addText(stringBuilder, "countryCode")
                colon(stringBuilder)
                stringBuilder.append("null")
            }
            rightCurly(stringBuilder)
            return stringBuilder
        }

        @JvmOverloads
        fun toSecuredString(prefix: CharSequence = "COUPANG"): String {
            return "$prefix${toJson().toJsonString()}"
        }
    }

    enum class ResultType {
        SUCCESS,
        NAVIGATE_BACK
    }

    enum class FallbackButtonType {
        LEGACY_BUTTON,
        RDS_CONTAINER_BUTTON,
        RDS_TEXT_BUTTON,
    }

    /**
     * A null fallbackButton gives LEGACY_BUTTON, and only a TEXT type gives RDS_TEXT_BUTTON. A
     * type of OUTLINE, FILL, TINT, or even null (since null != TEXT) gives RDS_CONTAINER_BUTTON.
     */
    val buttonType: FallbackButtonType
        get() = when {
            fallbackButton == null -> FallbackButtonType.LEGACY_BUTTON
            fallbackButton.type != ButtonType.TEXT -> FallbackButtonType.RDS_CONTAINER_BUTTON
            else -> FallbackButtonType.RDS_TEXT_BUTTON
        }
}
