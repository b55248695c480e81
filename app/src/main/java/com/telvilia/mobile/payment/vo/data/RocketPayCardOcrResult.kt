/*
 * Holds a camera authorization state, two flags, an optional button string and lists of string
 * builders. It can be parceled, written out as a hand-built JSON string, masked behind a prefix,
 * or have its builders overwritten. toJson calls the private StringBuilder helpers in a fixed
 * order to append quoted keys, colons, commas and brackets. toSecuredString passes the toJson
 * output through maskText. clearSensitiveData changes the same builder objects that the lists
 * hold.
 */
package com.telvilia.mobile.payment.vo.data

import android.os.Parcel
import android.os.Parcelable
import com.telvilia.mobile.payment.internal.VO
import com.telvilia.mobile.payment.internal.utils.fillWithSpaces
import com.telvilia.mobile.payment.internal.utils.maskText
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RocketPayCardOcrResult(
    val cameraAuth: CameraAuth,
    val useCamera: Boolean,
    val originalValueList: List<StringBuilder>?,
    var hashedValueList: List<List<StringBuilder>>?,
    val clickedOtherPayButton: String?,
    val launchAppCard: Boolean
) : Parcelable, VO {

    /**
     * Each constant's value matches its SerializedName, so Gson and toJson write the same string
     * for a given state.
     */
    @Parcelize
    enum class CameraAuth(val value: String) : Parcelable, VO {
        @SerializedName("notDetermined")
        NOT_DETERMINED("notDetermined"),

        @SerializedName("notDeterminedAuthorized")
        NOT_DETERMINED_AUTHORIZED("notDeterminedAuthorized"),

        @SerializedName("notDeterminedDenied")
        NOT_DETERMINED_DENIED("notDeterminedDenied"),

        @SerializedName("deniedAuthorized")
        DENIED_AUTHORIZED("deniedAuthorized"),

        @SerializedName("authorized")
        AUTHORIZED("authorized"),

        @SerializedName("denied")
        DENIED("denied");
    }

    /**
     * Writes "key":"value" with both sides quoted. addKeyValue below differs only in leaving the
     * value unquoted, which toJson uses so the Boolean fields come out as bare true or false.
     */
    private fun StringBuilder.addKeyText(key: CharSequence, value: CharSequence) {
        addText(key)
        colon()
        addText(value)
    }

    private fun StringBuilder.addKeyValue(key: CharSequence, value: CharSequence) {
        addText(key)
        colon()
        append(value)
    }

    private fun StringBuilder.addKeyList(key: CharSequence, list: List<StringBuilder>?) {
        addText(key)
        colon()
        if (list == null) {
            append("null")
        } else {
            addList(list)
        }
    }

    /**
     * Puts one addList result per inner list inside outer brackets, with a comma before every list
     * but the first; for example [[a,b],[c]] becomes [["a","b"],["c"]], and an empty outer list
     * becomes [].
     */
    private fun StringBuilder.addKeyNestedList(key: CharSequence, nestedList: List<List<StringBuilder>>?) {
        addText(key)
        colon()
        if (nestedList == null) {
            append("null")
            return
        }
        leftBracket()
        nestedList.forEachIndexed { index, list ->
            if (index != 0) {
                comma()
            }
            addList(list)
        }
        rightBracket()
    }

    private fun StringBuilder.addList(builders: List<StringBuilder>) {
        leftBracket()
        builders.forEachIndexed { index, stringBuilder ->
            if (index != 0) {
                comma()
            }
            addText(stringBuilder)
        }
        rightBracket()
    }

    private fun StringBuilder.addText(value: CharSequence) {
        quote()
        append(value)
        quote()
    }

    private fun StringBuilder.quote() {
        append("\"")
    }

    private fun StringBuilder.colon() {
        append(":")
    }

    private fun StringBuilder.comma() {
        append(",")
    }

    private fun StringBuilder.leftCurly() {
        append("{")
    }

    private fun StringBuilder.rightCurly() {
        append("}")
    }

    private fun StringBuilder.leftBracket() {
        append("[")
    }

    private fun StringBuilder.rightBracket() {
        append("]")
    }

    /**
     * Each held builder is filled with spaces. A null list is skipped.
     */
    fun clearSensitiveData() {
        // Builders are overwritten in place, so the change reaches every holder of these lists; a
        // builder returned earlier by toJson is a separate buffer and is left as it was.
        this.originalValueList?.forEach { stringBuilder ->
            stringBuilder.fillWithSpaces()
        }

        this.hashedValueList?.forEach { list ->
            list.forEach { stringBuilder ->
                stringBuilder.fillWithSpaces()
            }
        }
    }

    @Suppress("MagicNumber")
    fun toJson(): StringBuilder =
        StringBuilder(397).apply {
            leftCurly()
            // cameraAuth always comes first and has no leading comma, so every later field can
            // begin with a comma whether or not earlier optional fields were skipped; for example
            // AUTHORIZED, null lists and button, launchAppCard false and useCamera true give
            // {"cameraAuth":"authorized","launchAppCard":false,"useCamera":true}.
            addKeyText("cameraAuth", cameraAuth.value)

            // A null optional field is left out entirely rather than written as null.
            if (hashedValueList != null) {
                comma()
                addKeyNestedList("hashedValueList", hashedValueList)
            }

            comma()
            addKeyValue("launchAppCard", launchAppCard.toString())

            if (originalValueList != null) {
                comma()
                addKeyList("originalValueList", originalValueList)
            }

            if (clickedOtherPayButton != null) {
                comma()
                addKeyText("clickedOtherPayButton", clickedOtherPayButton.toString())
            }

            comma()
            addKeyValue("useCamera", useCamera.toString())

            rightCurly()
        }

    /**
     * JvmOverloads adds a Java overload with no argument that uses the default prefix.
     */
    @JvmOverloads
    fun toSecuredString(prefix: CharSequence = "EXAMPLE"): String =
        "$prefix${toJson().maskText()}"
}
