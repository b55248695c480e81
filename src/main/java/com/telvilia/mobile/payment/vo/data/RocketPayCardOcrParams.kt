/*
 * Parcelable value object holding what a card OCR screen needs: titles, messages, buttons, launch
 * mode, keypad mapping lists and logging fields. Clearing goes from the outer clearSensitiveData
 * into KeyPadMappingInfo, which hands every StringBuilder in its three lists to fillWithSpaces.
 * Those builders are the same instances the lists hold, so anything sharing them sees the change.
 */
package com.telvilia.mobile.payment.vo.data

import android.os.Parcelable
import com.telvilia.mobile.payment.internal.VO
import com.telvilia.mobile.payment.internal.utils.fillWithSpaces
import kotlinx.parcelize.Parcelize

@Parcelize
data class RocketPayCardOcrParams(
    val ocrVersion: String?,
    val callbackName: String,
    val keypadMappingInfo: KeyPadMappingInfo,
    val logParamMap: LogParamMap,
    val version: String?,
    val title: String,
    val guideTitle: String?,
    val guideMessage: String,
    val bottomMessage: Message?,
    val otherPayButtonTitles: List<String>?,
    val launchMode: String,
    val appCartTitle: String?,
    val manualInputButton: RocketPayButton?,
    val appCardButton: RocketPayButton?,
    val legacyPayButton: RocketPayButton?
) : Parcelable, VO{

    /**
     * Keeps the mapping values as mutable StringBuilders rather than Strings, so they can be
     * changed in place.
     */
    @Parcelize
    data class KeyPadMappingInfo(
        val thirdCardNumberMappingList: List<StringBuilder>,
        val fourthCardNumberMappingList: List<StringBuilder>,
        val expirationDateMappingList: List<StringBuilder>
    ) : Parcelable, VO {
        /**
         * Goes through the third card number, fourth card number and expiration date lists in
         * turn; an empty list is simply skipped.
         */
        fun clearSensitiveData() {
            thirdCardNumberMappingList.forEach { stringBuilder ->
                stringBuilder.fillWithSpaces()
            }

            fourthCardNumberMappingList.forEach { stringBuilder ->
                stringBuilder.fillWithSpaces()
            }

            expirationDateMappingList.forEach { stringBuilder ->
                stringBuilder.fillWithSpaces()
            }
        }
    }

    /**
     * Fields used only for logging, none of which is touched by clearing.
     */
    @Parcelize
    data class LogParamMap(
        val isRocketMember: Boolean?,
        val inflowChannel: String?,
        val legacyPaymentLinkTitle: String?,
        val legacyPaymentLinkUrl: String?,
        val otherPayButton1: String?,
        val otherPayButton2: String?,
        val otherPayButton3: String?,
        val checkoutId: String,
        val orderId: String,
        val isRocketPayMember: String,
        val sourceType: String,
        val rpayFunnelId: String,
        val financeName: String,
        val version: String?,
        val appCardTitle: String?,
        val familyType: String
    ) : Parcelable, VO

    /**
     * Reaches only keypadMappingInfo; every other property keeps its value.
     */
    fun clearSensitiveData() {
        keypadMappingInfo.clearSensitiveData()
    }
}
