/*
 * A DCO view that shows a delivery fee description chosen by which of two product check boxes is
 * checked. setModel stores the fee data, picks the text once, then starts observing the shared
 * data model's post actions. Each action whose type matches this vendor picks the text again. The
 * check box state is not kept here: it is read on every update from the shared model's extraData,
 * where the check views store it under vendorId_vendorItemId keys. Both views must therefore
 * resolve the same shared model.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.postaction.PostAction
import com.telvilia.mobile.ads.dco.util.findSharedDataModel
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingBtcAddToCartBinding
import com.telvilia.mobile.domain.advertising.dto.BTCDeliveryFee
import com.telvilia.mobile.domain.advertising.dto.BTCRdsCheckBox
import com.telvilia.mobile.rds.extension.TextViewUtil

class BTCDeliverFeeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DcoView {
    override var productView: DcoView? = null
    override var logging: HashMap<String, Any>? = null
    private var deliveryFee: BTCDeliveryFee? = null
    override var actualWidth: Int? = null
    override var actualHeight: Int? = null
    private var leftCheckBox: BTCRdsCheckBox? = null
    private var rightCheckBox: BTCRdsCheckBox? = null

    /**
     * Passing this view as the parent attaches the inflated layout as its children.
     */
    val binding = AdvertisingBtcAddToCartBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Maps the two check states to a key in deliveryFeeDesc. Both checked uses deliveryFee_both
     * and neither uses deliveryFee_none. Exactly one checked uses deliveryFee_ plus that box's
     * vendorItemId, e.g. only the right box with vendorItemId 42 reads deliveryFee_42.
     */
    private fun updateDeliveryFeeText() {
        // The boxes are looked up again on each update, so the latest shared state is used.
        getCheckBoxData()
        // A box that was never registered counts as unchecked.
        val leftCheck: Boolean = leftCheckBox?.isChecked ?: false
        val rightCheck: Boolean = rightCheckBox?.isChecked ?: false
        val entry = when {
            leftCheck && rightCheck -> {
                deliveryFee?.deliveryFeeDesc?.get("deliveryFee_both")
            }
            !leftCheck && !rightCheck -> {
                deliveryFee?.deliveryFeeDesc?.get("deliveryFee_none")
            }
            leftCheck -> {
                deliveryFee?.deliveryFeeDesc?.get("deliveryFee_${leftCheckBox?.vendorItemId}")
            }
            else -> {
                deliveryFee?.deliveryFeeDesc?.get("deliveryFee_${rightCheckBox?.vendorItemId}")
            }
        }
        // The chosen entry is null when the fee data or the key is missing, and it is passed to
        // the text binder as is.
        TextViewUtil.bindTextView(binding.deliveryFeeDesc, entry)
    }

    private fun BTCDeliverFeeView.observePostAction() {
        // product check box 에 따라 deliveryFee text 찾기
        findSharedDataModel()?.postAction?.observeForever {
            handlePostAction(it)
        }
    }

    private fun handlePostAction(postAction: PostAction) {
        // The type must equal BTC_PRODUCT_CHECK followed by this fee's vendorId, which is the
        // format the check view posts; e.g. vendorId 7 matches BTC_PRODUCT_CHECK7.
        if (postAction.type == "BTC_PRODUCT_CHECK${deliveryFee?.vendorId}") {
            updateDeliveryFeeText()
        }
    }

    private fun BTCDeliverFeeView.getCheckBoxData() {
        // Check box states are shared through extraData, keyed by vendorId_vendorItemId
        this.findSharedDataModel()?.extraData?.let {
            // as? yields null when the entry is absent or of another type, and that box then
            // counts as unchecked.
            leftCheckBox = it["${deliveryFee?.vendorId}_${deliveryFee?.vendorItemIdLeft}"] as? BTCRdsCheckBox
            rightCheckBox = it["${deliveryFee?.vendorId}_${deliveryFee?.vendorItemIdRight}"] as? BTCRdsCheckBox
        }
    }

    fun setModel(deliveryFee: BTCDeliveryFee?) {
        // The view must already have layout params here, for example from being added to a parent.
        layoutParams.height = LayoutParams.WRAP_CONTENT
        this.deliveryFee = deliveryFee
        // The text is picked once from the current state before observing, so it is shown without
        // waiting for a click.
        updateDeliveryFeeText()
        observePostAction()
    }
}
