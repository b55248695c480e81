/*
 * Shows the checkout pickup section as one RecyclerView item: the delegate claims positions
 * holding a CheckoutPickupInfoContainerVO, and its view holder rebuilds the item's contents from
 * that VO's subTemplateList on each bind. Each sub-template entry is dispatched by type to a
 * helper that inflates a matching layout attached to the item's root view, then binds it through
 * that layout's own view holder or, for the store address cell, fills it directly. The holder
 * remembers the last VO it built so an equal VO is not rebuilt, and the VO's showBorder flag
 * decides both the background and the resetBackground answer. Tapping a store cell sends its click
 * tracking logs and posts a request to open the store list page on the LiveDataBus event scoped to
 * the holder's activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.address.common.dto.cvs.PickUpBranchGroupCode
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutPickupInfoContainerBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateCvsAddressCellBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateHeaderBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateInputTextBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateMsgBoxBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutPickupInfoContainerVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutCVSAddressCellVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutInputBoxVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutMessageBoxVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutTitleVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateHeaderViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateInputBoxViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateMsgBoxViewHolder
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.foundation.util.view.itemContext

/**
 * The annotation ties this delegate to CheckoutPickupInfoContainerVO data and the
 * CHECKOUT_SECTION_PICKUP type string.
 */
@CheckoutDelegate(dataClass = CheckoutPickupInfoContainerVO::class, type = "CHECKOUT_SECTION_PICKUP")
class CheckoutSectionPickupAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {
    /**
     * The safe call yields null if the parent's context is null; otherwise the binding is inflated
     * without attaching, because RecyclerView attaches item views itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return parent.context?.let {
            VH(ItemCheckoutPickupInfoContainerBinding.inflate(LayoutInflater.from(it), parent, false))
        }
    }

    /**
     * getOrNull makes an out-of-range position return false instead of throwing.
     */
    override fun isForDataAtPosition(items: MutableList<Data>, position: Int): Boolean {
        val data = items.getOrNull(position)
        return data != null && data is CheckoutPickupInfoContainerVO
    }

    /**
     * Holders of any other type are ignored, and payloads are not read, so every bind goes through
     * VH.bind and its equality check.
     */
    override fun onBindViewHolder(items: MutableList<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (holder !is VH) {
            return
        }
        holder.bind(items, position, holder)
    }

    class VH(private val binding: ItemCheckoutPickupInfoContainerBinding) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        /**
         * Looked up by id on first use and then reused; this is the view that is restyled and
         * cleared on each rebuild.
         */
        private val container by lazy { getContainer(this) }
        /**
         * The last VO built into the views. It is compared with equals, so binding an equal VO
         * again leaves the existing sub-views in place.
         */
        private var boundData: CheckoutPickupInfoContainerVO? = null

        fun bind(items: MutableList<Data>, position: Int, holder: VH) {
            val data = items.getOrNull(position)
            // A missing position, or a VO equal to the one already shown, leaves the views
            // untouched.
            if (data == null || boundData == data) {
                return
            }
            if (data is CheckoutPickupInfoContainerVO) {
                container.apply {
                    // Only an explicit false gives the plain white background; true or null uses
                    // the bordered drawable, which matches resetBackground treating null as
                    // bordered.
                    if (data.showBorder == false)
                        setBackgroundResource(R.color.rds_white)
                    else
                        setBackgroundResource(R.drawable.checkout_ezway_container_bg)
                    // Clearing before re-adding keeps a recycled holder from stacking sub-views
                    // from its previous item; a null subTemplateList leaves nothing added.
                    removeAllViews()
                    data.subTemplateList?.forEach {
                        bindSubData(it)
                    }
                }
                // Set only after a successful rebuild, so an item of another type never changes
                // it.
                boundData = data
            }
        }

        private fun bindSubData(data: CheckoutSubData?) {
            // The when has no else branch, so null entries and sub-templates of other types
            // produce no view.
            when (data) {
                is SubTemplateCheckoutTitleVO -> bindTitle(data)
                is SubTemplateCheckoutMessageBoxVO -> bindMessageBox(data)
                is SubTemplateCheckoutInputBoxVO -> inflateInputBox(data)
                is SubTemplateCheckoutCVSAddressCellVO -> inflateCVSAddressCell(data)
            }
        }

        private fun bindMessageBox(data: SubTemplateCheckoutMessageBoxVO) {
            // Attaching on inflate appends the view to the root's children, so the on-screen order
            // follows the subTemplateList order.
            val viewBinding = SubTemplateMsgBoxBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateMsgBoxViewHolder(viewBinding).bind(data)
        }

        private fun bindTitle(data: SubTemplateCheckoutTitleVO) {
            val viewBinding = SubTemplateHeaderBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateHeaderViewHolder(viewBinding).bind(data)
        }

        private fun inflateInputBox(data: SubTemplateCheckoutInputBoxVO): View {
            val viewBinding = SubTemplateInputTextBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateInputBoxViewHolder(viewBinding).bind(data)
            return viewBinding.containerLayout
        }

        private fun inflateCVSAddressCell(data: SubTemplateCheckoutCVSAddressCellVO) {
            val viewBinding = SubTemplateCvsAddressCellBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            // Padding is applied only when both the style and its padding exist, with each side
            // converted by toInt first.
            data.templateStyle?.padding?.let { viewBinding.root.setPaddingDp(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
            val templateStyle = data.templateStyle
            // A styled background is built only when the style declares a border; otherwise the
            // layout's own background stays.
            if (templateStyle != null && templateStyle.border != null) {
                WidgetUtil.applyBackground(viewBinding.root, WidgetUtil.createStyledDrawable(templateStyle, itemContext, true))
            }
            // The listener captures this holder so the click handler can find the holder's
            // activity.
            ClickHookDispatcher.setOnClickListener(viewBinding.root) { onCvsStoreClick(data, this, it) }
            val cVSAddressInfo = data.cvsAddressInfo
            if (cVSAddressInfo != null) {
                viewBinding.cvsBranchName.text = cVSAddressInfo.pickUpBranchName
                viewBinding.cvsRoadAddress.text = cVSAddressInfo.roadAddress
                with(viewBinding.cvsBranchIcon) {
                    // Only this one group code selects the first icon; every other code, null
                    // included, gets the second icon.
                    if (cVSAddressInfo.pickUpBranchGroupCode == PickUpBranchGroupCode.SEVEN_ELEVEN) {
                        setImageResource(R.drawable.ic_cvs_seven_eleven)
                    } else {
                        setImageResource(R.drawable.ic_cvs_family_mart)
                    }
                }
                data.cvsAddressInfo = cVSAddressInfo
            }
        }

        override fun getViewHolderRootView(): View {
            return binding.root
        }

        /**
         * Returns true unless the bound VO explicitly set showBorder to false, and also returns
         * true before anything is bound.
         */
        override fun resetBackground(): Boolean {
            return boundData?.showBorder != false
        }

        companion object {
            private fun getContainer(holder: VH): LinearLayout = holder.itemView.findViewById(R.id.checkout_pickup_container)

            /**
             * Only tracking entries whose mandatory logType equals "click" are logged. The event
             * is then looked up by the hash code of the holder's activity, so only observers
             * registered for that same activity receive the posted request.
             */
            private fun onCvsStoreClick(data: SubTemplateCheckoutCVSAddressCellVO, holder: VH, view: View) {
                data.tracking?.forEach {
                    if (it.mandatory["logType"] == "click") {
                        CheckoutUtils.logEventModel(it)
                    }
                }
                val checkoutExtBizEvent = LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(holder.itemContext))
                checkoutExtBizEvent.openCVSStoreListPage().postValue("openCVSStoreListPage")
            }
        }
    }
}
