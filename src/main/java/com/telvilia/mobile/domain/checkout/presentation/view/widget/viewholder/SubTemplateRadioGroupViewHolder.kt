/*
 * Binds a two-option radio group from the first two entries of radioGroup; any entries after index
 * 1 are ignored. Mutual exclusion is handled by hand: tapping an area checks its own radio and
 * unchecks the other, logs that entry's clickable info and calls
 * RadioGroupAction.actionOnRadioClick. During bind, actionOnRadioSelected is called for each entry
 * that arrives selected. It serves as a StyleViewHolder by returning the binding root.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateRadioGroupBinding
import com.telvilia.mobile.domain.checkout.dto.RadioVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutRadioGroupVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2

class SubTemplateRadioGroupViewHolder(private val binding: SubTemplateRadioGroupBinding) : RecyclerView.ViewHolder(binding.root),
    StyleViewHolder {

    private val firstArea: LinearLayout = binding.firstArea
    private val secondArea: LinearLayout = binding.secondArea

    private val firstRadio: RdsRadioButtonV2 = binding.itemFirstRadio
    private val secondRadio: RdsRadioButtonV2 = binding.itemSecondRadio

    private val firstDetail: TextView = binding.itemFirstDetail
    private val secondDetail: TextView = binding.itemSecondDetail

    /**
     * Tapping an already checked radio returns early, so no log is sent and the callback does not
     * fire again. holder is the same instance that bind passes in.
     */
    private fun onFirstRadioClick(
        holder: SubTemplateRadioGroupViewHolder,
        radioVO: RadioVO,
        actionRadioGroup: SubTemplateRadioGroupViewHolder.RadioGroupAction,
        item: SubTemplateCheckoutRadioGroupVO,
        view: View
    ) {
        if (holder.firstRadio.isChecked) {
            return
        }
        holder.firstRadio.isChecked = true
        holder.secondRadio.isChecked = false
        val clickEvent = radioVO.clickableInfo
        CheckoutUtils.logEventModel(clickEvent?.logging)
        actionRadioGroup.actionOnRadioClick(holder.itemView.context, item.radioType, radioVO)
    }

    private fun onSecondRadioClick(
        holder: SubTemplateRadioGroupViewHolder,
        radioVO: RadioVO,
        actionRadioGroup: SubTemplateRadioGroupViewHolder.RadioGroupAction,
        item: SubTemplateCheckoutRadioGroupVO,
        view: View
    ) {
        if (holder.secondRadio.isChecked) {
            return
        }
        holder.firstRadio.isChecked = false
        holder.secondRadio.isChecked = true
        val clickEvent = radioVO.clickableInfo
        CheckoutUtils.logEventModel(clickEvent?.logging)
        actionRadioGroup.actionOnRadioClick(holder.itemView.context, item.radioType, radioVO)
    }

    /**
     * actionOnRadioClick fires on a user change, while actionOnRadioSelected fires during bind for
     * each preselected entry and so can run again on every rebind.
     */
    interface RadioGroupAction {
        fun actionOnRadioClick(context: Context?, type: String?, vo: RadioVO)

        fun actionOnRadioSelected(context: Context?, type: String?, vo: RadioVO)
    }

    fun bind(data: SubTemplateCheckoutRadioGroupVO, actionRadioGroup: RadioGroupAction) {
        data.radioGroup?.run {
            val firstItemVO = this.getOrNull(0)
            firstItemVO?.let {
                CheckoutUIUtils.setTextStripBang(firstDetail, it.title)
                // A selected value of null or false leaves the radio unchecked.
                firstRadio.isChecked = it.selected == true

                // If both entries arrive selected, both radios show as checked and
                // actionOnRadioSelected fires twice.
                if (firstRadio.isChecked) {
                    actionRadioGroup.actionOnRadioSelected(itemView.context, data.radioType, it)
                }
                // The listener is set on the whole first area, not only on the radio.
                ClickHookDispatcher.setOnClickListener(firstArea) { view ->
                    onFirstRadioClick(this@SubTemplateRadioGroupViewHolder, it, actionRadioGroup, data, view)
                }
            }
        }

        // With fewer than two entries this block does nothing, so the second area's views keep
        // their earlier text, check state and listener.
        data.radioGroup?.run {
            val secondItemVO = this.getOrNull(1)
            secondItemVO?.let {
                CheckoutUIUtils.setTextStripBang(secondDetail, it.title)
                secondRadio.isChecked = it.selected == true

                if (secondRadio.isChecked) {
                    actionRadioGroup.actionOnRadioSelected(itemView.context, data.radioType, it)
                }
                ClickHookDispatcher.setOnClickListener(secondArea) { view ->
                    onSecondRadioClick(this@SubTemplateRadioGroupViewHolder, it, actionRadioGroup, data, view)
                }
            }
        }
    }

    override fun getViewHolderRootView(): View {
        return binding.root
    }
}
