package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.QATCQuantityPicker
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * QATCQuantityPicker 이벤트를 설정된 QATCQuantityPickerListener로 전달하는 래퍼 클래스
 */
class QATCQuantityPickerListenerWrapper @JvmOverloads constructor(
    private val extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.instance
) : QATCQuantityPicker.QATCQuantityPickerListener {

    /**
     * Every event goes to this listener. While it is null, all four callbacks are dropped without
     * error.
     */
    private var listener: QATCQuantityPicker.QATCQuantityPickerListener? = null
    private var quantityPickerVO: QuantityPickerVO? = null
    private var quantity = 1

    /**
     * The listener can be replaced or cleared at any time. Only events after the call reach the
     * new one.
     */
    fun setListener(newListener: QATCQuantityPicker.QATCQuantityPickerListener?) {
        listener = newListener
    }

    fun setQuantityPickerVO(newQuantityPickerVO: QuantityPickerVO?) {
        quantityPickerVO = newQuantityPickerVO
    }

    fun setQuantity(newQuantity: Int) {
        quantity = newQuantity
    }

    /**
     * QuantityPicker의 + 버튼 클릭시 호출됩니다.
     *
     * @param qatcQuantityPicker 클릭된 QATCQuantityPicker
     */
    override fun onPickerPlusButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
        // The same picker instance is passed on, so one listener can serve several pickers and
        // tell them apart.
        listener?.onPickerPlusButtonClick(qatcQuantityPicker)
    }

    /**
     * QuantityPicker의 - 버튼 클릭시 호출됩니다.
     *
     * @param qatcQuantityPicker 클릭된 QATCQuantityPicker
     */
    override fun onPickerMinusButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
        listener?.onPickerMinusButtonClick(qatcQuantityPicker)
    }

    /**
     * QuantityPicker의 value가 변경되었을 때 변경된 값과 함께 호출됩니다.
     *
     * @param qatcQuantityPicker 값이 변경된 QATCQuantityPicker
     * @param newVal 변경된 값
     */
    override fun onValueChange(qatcQuantityPicker: QATCQuantityPicker, newVal: Int) {
        // newVal is passed on unchanged. No range check happens here, and the stored quantity is
        // not updated.
        listener?.onValueChange(qatcQuantityPicker, newVal)
    }

    /**
     * 동그라미 아이콘을 클릭했을 때 호출됩니다.
     *
     * @param qatcQuantityPicker 클릭된 QATCQuantityPicker
     */
    override fun onCircularButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
        listener?.onCircularButtonClick(qatcQuantityPicker)
    }
}
