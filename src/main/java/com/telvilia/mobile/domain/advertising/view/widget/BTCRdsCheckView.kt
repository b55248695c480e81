/*
 * A DCO view that wraps one product check box whose state it shares with other views. setModel
 * stores the box in the shared data model's extraData under a vendorId_vendorItemId key, shows the
 * widget as checked, and installs a click listener. Each click flips the model's isChecked,
 * mirrors it onto the widget and stores the model again. Every click then posts a
 * BTC_PRODUCT_CHECK action suffixed with the vendorId, which the delivery fee view listens for to
 * pick its text again.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.postaction.PostAction
import com.telvilia.mobile.ads.dco.util.findSharedDataModel
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingBtcRdsCheckBoxBinding
import com.telvilia.mobile.domain.advertising.dto.BTCRdsCheckBox

class BTCRdsCheckView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DcoView {
    override var productView: DcoView? = null
    override var actualWidth: Int? = null
    override var actualHeight: Int? = null
    override var logging: HashMap<String, Any>? = null
    private var checkBox: BTCRdsCheckBox? = null

    val binding = AdvertisingBtcRdsCheckBoxBinding.inflate(LayoutInflater.from(context), this)

    fun setModel(checkBox: BTCRdsCheckBox?) {
        if (checkBox != null) {
            this.checkBox = checkBox
            val productDetailModel = findSharedDataModel()
            productDetailModel?.let {
                // The widget starts checked whenever a shared model is found.
                binding.btcCheckBox.setCheckedState(true, false)
                // The delivery fee view reads this entry, so the key format must match its lookup.
                productDetailModel.extraData["${checkBox.vendorId}_${checkBox.vendorItemId}"] =
                    checkBox
            }
        }

        // The box is enabled and the listener installed even when checkBox is null; a click then
        // only posts the action.
        binding.btcCheckBox.isEnabled = true
        ClickHookDispatcher.setOnClickListener(binding.btcCheckBox) {
            val checkModel = this.checkBox
            checkModel?.let {
                // Comparing with false flips true to false and anything else to true.
                checkModel.isChecked = checkModel.isChecked == false
                binding.btcCheckBox.isChecked = checkModel.isChecked == true

                val productDetailModel = findSharedDataModel()
                productDetailModel?.let {
                    binding.btcCheckBox.setCheckedState(checkModel?.isChecked ?: false, false)
                    productDetailModel.extraData["${this.checkBox?.vendorId}_${this.checkBox?.vendorItemId}"] =
                        checkModel
                }
            }

            // The action is posted after extraData has been updated, so the fee view reads the new
            // state when it handles it.
            findSharedDataModel()?.postAction?.postValue(PostAction(BTC_PRODUCT_CHECK + this.checkBox?.vendorId))
        }
    }

    companion object {
        /**
         * This prefix must match the one the delivery fee view compares action types against.
         */
        const val BTC_PRODUCT_CHECK = "BTC_PRODUCT_CHECK"
    }
}
