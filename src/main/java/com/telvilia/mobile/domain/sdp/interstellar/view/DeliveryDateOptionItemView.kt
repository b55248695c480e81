/*
 * A radio-style list row for a delivery date option, built on MvpFrameLayout with a
 * DeliveryDateOptionItemPresenter. Data arrives through bindAttributeDetail or bindVendorItem.
 * Both set the title and the checked state, and both register this view as the radio listener.
 * onRadioSelected turns a selection into a call to the click listener stored by
 * setOnClickListener. reset clears the listeners and the label and re-enables the item, so the
 * view can be bound again to another option. showValue and showPrice do nothing in this view.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.databinding.SdpViewItemDeliveryDateOptionBinding
import com.telvilia.mobile.domain.sdp.interstellar.presenter.DeliveryDateOptionItemPresenter
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.parts.list.ListItem

class DeliveryDateOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MvpFrameLayout<SdpOptionItemInterface, DeliveryDateOptionItemPresenter>(context, attrs, defStyleAttr), SdpOptionItemInterface, OptionItemViewInterface, ListItem.OnRadioSelectListener {

    private val binding: SdpViewItemDeliveryDateOptionBinding

    /**
     * A copy of the listener given to setOnClickListener, kept so that a radio selection can call
     * it.
     */
    private var clickListener: OnClickListener? = null

    init {
        binding = SdpViewItemDeliveryDateOptionBinding.inflate(LayoutInflater.from(context), this@DeliveryDateOptionItemView)
        // Full parent width and content height, set here so the row does not depend on its
        // container for these.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun reset() {
        // Goes to the superclass directly and clears clickListener on the next line. These are the
        // same two steps the override takes.
        super.setOnClickListener(null)
        clickListener = null

        binding.contentItem.setLabel("")
        binding.contentItem.setEnabled(true)
        binding.contentItem.setOnRadioSelectListener(null)
    }

    override fun bindAttributeDetail(attributeDetailVO: SdpAttributeDetailVO, unavailableMsg: String, unAvailableMessageHint: List<TextAttributeVO>?, imageUrl: String?, isHintBlackStyle: Boolean) {
        binding.contentItem.setTitle(attributeDetailVO.name)
        // This bind path disables the item. bindVendorItem leaves the enabled state as it is,
        // which is true after reset.
        binding.contentItem.setEnabled(false)
        binding.contentItem.getListRadioButton().setChecked(attributeDetailVO.isSelected)
        // The setSelected override also sets the radio check, keeping the view's selected state
        // and the radio button in step.
        setSelected(attributeDetailVO.isSelected)

        binding.contentItem.setOnRadioSelectListener(this)
    }

    override fun showValue(attributeVO: SdpAttributeDetailVO, imageUrl: String?) {
        // Dummy
    }

    override fun showPrice(dto: PriceExpressionDTO?, isOos: Boolean) {
        // Dummy
    }

    override fun bindVendorItem(attributeDetailVO: SdpAttributeDetailVO, brandOptionVO: SdpVendorItemVO, imageUrl: String?) {
        binding.contentItem.setTitle(attributeDetailVO.name)

        binding.contentItem.getListRadioButton().setChecked(attributeDetailVO.isSelected)
        setSelected(attributeDetailVO.isSelected)
        binding.contentItem.setOnRadioSelectListener(this)

        // A label is set only for sold-out items. Otherwise the label stays as reset left it, an
        // empty string.
        if (brandOptionVO.isSoldOut) {
            binding.contentItem.setLabel(SpannedUtil.getSpannedLabel(brandOptionVO.stockStatus))
        }
    }

    /**
     * Only selection is forwarded, and deselection is ignored. The row itself is passed as the
     * clicked view, as with a normal click.
     */
    override fun onRadioSelected(radio: RadioButton, selected: Boolean) {
        //  선택 시 클릭 리스너로 전달
        if (selected) {
            if (clickListener != null) {
                clickListener!!.onClick(this)
            }
        }
    }

    /**
     * Stores the listener as well, so a normal click and a radio selection reach the same
     * listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        clickListener = l
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.contentItem.getListRadioButton().setChecked(selected)
    }

    override fun createPresenter(): DeliveryDateOptionItemPresenter {
        // The presenter is keyed by the hash of the activity found from this view's context.
        return DeliveryDateOptionItemPresenter(context.getActivityHash())
    }
}
