/*
 * Builds a vertical panel that shows a nudge above a list of selectable delivery options, each
 * drawn by the nested CustomRadioButton with its text, price and discount layout. setItems
 * rebuilds the list on every call and connects each option's listener to a shared routine that
 * keeps one option checked. It then checks the default option, which reports that option's index
 * through the callback straight away. Each RadioButton sits inside a FrameLayout rather than
 * directly in the RadioGroup, so the group's own single-choice handling does not reach it, and
 * exclusion is done by hand over the shared buttons list.
 */
package com.telvilia.mobile.domain.travel.tdp.handlebar.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandleBarNudgeVO
import com.telvilia.mobile.domain.travel.databinding.TravelViewCustomRadioButtionBinding
import com.telvilia.mobile.domain.travel.databinding.TravelViewHandlebarBenefitViewBinding
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO
import com.telvilia.mobile.domain.travel.tdp.vo.TravelSdpHandlebarDeliveryVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithProcessor
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone

internal class TravelHandleBarBenefitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : LinearLayout(context, attrs, defStyleAttrs) {
    private val binding: TravelViewHandlebarBenefitViewBinding = TravelViewHandlebarBenefitViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.orientation = VERTICAL
        background = context.getDrawableSafely(com.telvilia.mobile.domain.travel.R.drawable.background_travel_handle_bar_benefit_c)

    }

    private fun createRadioButton(vo: TravelSdpHandlebarDeliveryVO): CustomRadioButton {
        return CustomRadioButton(context).apply {
            setLineSpacing(Dp.viewToPixels(this, 4).toFloat(), 1f)
            // The label goes into the separate text view; setPrice below hides that view when
            // priceV2 is present, so the price view takes its place.
            setText(SpannedUtil.buildSpannableList(context, vo.price))
            setPrice(vo.priceV2)
        }
    }

    fun setNudge(vo: SdpHandleBarNudgeVO?) {
        binding.nudgeView.bindNudge(vo)
    }

    fun setItems(items: List<TravelSdpHandlebarDeliveryVO>?, defaultIndex: Int = 0, listChangeCallback: (Int) -> Unit) {
        // Guards against re-entry while the other buttons are being unchecked
        var invoking = false
        // Acts only when a button becomes checked: it unchecks every other button, then reports
        // the index. Those uncheck calls fire the other listeners with isChecked false, which do
        // nothing here.
        fun invokeCallback(checkedButton: CustomRadioButton, listChangeCallback: (Int) -> Unit, isChecked: Boolean, buttons: List<CustomRadioButton>, index: Int) {
            if (isChecked) {
                if (invoking) return
                invoking = true
                buttons.forEach {
                    if (it != checkedButton) {
                        it.setChecked(false)
                    }
                }
                invoking = false
                listChangeCallback(index)
            }
        }

        binding.handlebarRadio.removeAllViews()
        // Every listener captures this same list, so a button added later in the loop is still
        // unchecked when an earlier one is picked.
        val buttons = mutableListOf<CustomRadioButton>()
        items?.t0()?.forEachIndexed { index, data ->
            val button = createRadioButton(data).apply {
                setButtonDrawable(R.drawable.dc_btn_radio_small)
                setPadding(Dp.viewToPixels(this, 8), 0, 0, 0)
                // Ids are offset from a base id by the index, so index 2 gets radio_button + 2;
                // setId stores the id on the inner RadioButton.
                tag = index
                id = com.telvilia.mobile.domain.travel.R.id.radio_button + index
                setChecked(false)

                buttons.add(this)
                setOnCheckedChangeListener { _, isChecked ->
                    invokeCallback(this, listChangeCallback, isChecked, buttons, index)
                }
            }

            binding.handlebarRadio.addView(
                    button,
                    RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, Dp.viewToPixels(button, 10), 0, 0)
                    })
        } ?: run {
            // Reached only when items is null or t0() yields null. An empty list still returns
            // Unit from forEachIndexed, so the group stays visible with no buttons.
            binding.handlebarRadio.setGone()
        }
        // getOrNull leaves nothing checked when defaultIndex is negative or past the end.
        // Otherwise the listener fires, so listChangeCallback runs before setItems returns; for
        // example, three items with default 1 report 1.
        buttons.getOrNull(defaultIndex)?.setChecked(true)
    }

    /**
     * Wraps a RadioButton together with a text view, a price view and a discount layout. Check
     * state, id, line spacing, button drawable and the listener all go to the inner RadioButton.
     */
    @SuppressLint("RestrictedApi")
    class CustomRadioButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = android.R.attr.radioButtonStyle
    ) : FrameLayout(context, attrs, defStyleAttrs) {

        private val binding = TravelViewCustomRadioButtionBinding.inflate(LayoutInflater.from(context), this)
        private val radioButton = binding.handlebarRadioButton

        /**
         * With a price, the plain text is hidden and the price view is bound in its place; without
         * one, only the price view is hidden. The discount layout is hidden unless the price
         * carries discount flex-box info.
         */
        fun setPrice(priceVO: PriceVO?) {
            priceVO?.let {
                binding.handlebarRadioText.setGone()
                binding.priceViewV2.bindPrice(DisplayPriceData.Converter.fromPriceVo(it), true)
            } ?: run {
                binding.priceViewV2.setGone()
            }

            val discountFlexBoxInfo = priceVO?.discountFlexBoxInfo
            if(discountFlexBoxInfo == null) {
                binding.discountFlexLayout.setGone()
            } else {
                binding.discountFlexLayout.bindDataModelWithProcessor(discountFlexBoxInfo.discountFlexBoxData)
            }
        }

        fun setLineSpacing(add: Float, mult: Float) {
            radioButton.setLineSpacing(add, mult)
        }

        /**
         * Does not call super, so the id lives only on the inner RadioButton, and getId reads it
         * back from there.
         */
        override fun setId(id: Int) {
            radioButton.id = id
        }

        override fun getId() = radioButton.id

        fun setText(text: CharSequence?) {
            binding.handlebarRadioText.text = text
        }

        fun getText(): CharSequence? = radioButton.text

        fun setButtonDrawable(id: Int) {
            radioButton.setButtonDrawable(id)
        }

        fun setChecked(checked: Boolean) {
            radioButton.isChecked = checked
        }

        fun setOnCheckedChangeListener(listener: (buttonView: RadioButton, isChecked: Boolean) -> Unit) {
            ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(radioButton) { buttonView, isChecked ->
                listener(buttonView as RadioButton, isChecked)
            }
        }

        /**
         * Taps anywhere on the container are passed to the inner RadioButton, so the whole row
         * acts as the button; clicking a RadioButton checks it and never unchecks it.
         */
        init {
            ClickHookDispatcher.setOnClickListener(binding.layoutContainer) {
                radioButton.performClick()
            }
        }
    }
}
