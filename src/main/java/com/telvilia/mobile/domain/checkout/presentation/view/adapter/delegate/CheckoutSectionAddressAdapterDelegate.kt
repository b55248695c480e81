/*
 * Renders the checkout address section as one list row whose content is built at bind time from
 * the container's list of sub templates. The delegate claims positions holding a
 * CheckoutSectionAddressContainerVO, inflates the container layout and forwards binding to VH. VH
 * clears its container layout, then walks subTemplateList in order, inflating one binding per
 * supported sub-template type and filling it through that type's view holder. Entries of any other
 * type are skipped. VH remembers the last container it built, so binding an equal container again
 * leaves the existing views untouched.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutAddressContainerBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateDeliveryAddressInfoBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateDividerBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateHeaderBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateMsgBoxBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateRadioBtnBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutSectionAddressContainerVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.SubCheckoutAddressInfo
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutDividerVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutMessageBoxVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutRadioBtnVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutTitleVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateAddressInfoViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateDividerViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateHeaderViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateMsgBoxViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateRadioBtnViewHolder

@CheckoutDelegate(
    type = "CHECKOUT_SECTION_ADDRESS",
    dataClass = CheckoutSectionAddressContainerVO::class
)
class CheckoutSectionAddressAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val context = parent.context ?: return null
        val binding = ItemCheckoutAddressContainerBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    public override fun matchesItem(items: List<Data?>, position: Int): Boolean {
        // getOrNull turns out-of-range positions into null instead of throwing; for example,
        // position 5 in a list of 3 gives null, which fails the is-check and returns false.
        return items.getOrNull(position) is CheckoutSectionAddressContainerVO
    }

    public override fun bindViewHolder(
        items: List<Data?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Holders of any other type are ignored without binding.
        if (holder is VH) {
            holder.bindItems(items, position, holder)
        }
    }

    class VH(
        private val binding: ItemCheckoutAddressContainerBinding
    ) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {

        /**
         * The lookup is deferred to first use in bindItems and then cached, so findViewById runs
         * once per holder.
         */
        private val containerLayout: LinearLayout by lazy { findContainer(this) }
        /**
         * Compared with == against each new item; it starts null, so the first bind of a container
         * always builds its views.
         */
        private var lastContainer: CheckoutSectionAddressContainerVO? = null

        override val viewHolderRootView: View
            get() = binding.root

        fun bindItems(
            items: List<Data?>,
            position: Int,
            holder: VH
        ) {
            // A null or out-of-range item returns before anything is cleared, so the current views
            // stay as they are.
            val container = items.getOrNull(position) ?: return
            // Skip rebuilding the sub templates when the same container is bound again
            if (lastContainer == container) {
                return
            }
            // An item of another type passes the equality check but changes nothing here, and
            // lastContainer is not updated for it.
            if (container is CheckoutSectionAddressContainerVO) {
                // Cleared before the walk; a null subTemplateList leaves this layout empty.
                containerLayout.removeAllViews()
                container.subTemplateList?.forEach { subData ->
                    addSubData(subData)
                }
                // Recorded only after every sub template has been added, so a later bind of an
                // equal container returns early.
                lastContainer = container
            }
        }

        private fun addSubData(data: CheckoutSubData?) {
            // Dispatch is by runtime type. A null entry or any CheckoutSubData subtype not listed
            // matches no branch and adds nothing. List order is kept because each add appends in
            // turn.
            when (data) {
                is SubTemplateCheckoutTitleVO -> addHeader(data)
                is SubTemplateCheckoutRadioBtnVO -> addRadioButton(data)
                is SubCheckoutAddressInfo -> addAddressInfo(data)
                is SubTemplateCheckoutDividerVO -> addDivider(data)
                is SubTemplateCheckoutMessageBoxVO -> addMessageBox(data)
            }
        }

        /**
         * Each add method inflates with attachToRoot set to true, so the new view is attached to
         * binding.root at inflate time. The sub view holder only fills that view and is not kept
         * afterwards.
         */
        private fun addHeader(subData: SubTemplateCheckoutTitleVO) {
            val bind = SubTemplateHeaderBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateHeaderViewHolder(bind).bind(subData)
        }

        private fun addRadioButton(subData: SubTemplateCheckoutRadioBtnVO) {
            val bind = SubTemplateRadioBtnBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateRadioBtnViewHolder(bind).bind(subData)
        }

        private fun addAddressInfo(subData: SubCheckoutAddressInfo) {
            val bind = SubTemplateDeliveryAddressInfoBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateAddressInfoViewHolder(bind).bind(subData)
        }

        private fun addDivider(subData: SubTemplateCheckoutDividerVO) {
            val bind = SubTemplateDividerBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateDividerViewHolder(bind).bind(subData)
        }

        private fun addMessageBox(subData: SubTemplateCheckoutMessageBoxVO) {
            val bind = SubTemplateMsgBoxBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateMsgBoxViewHolder(bind).bind(subData)
        }

        companion object {
            /**
             * Looks up the container by id in the holder's itemView; it is called through the lazy
             * property, so this runs at most once per holder.
             */
            private fun findContainer(viewHolder: VH): LinearLayout {
                return viewHolder.itemView.findViewById(R.id.checkout_address_container)
            }
        }
    }
}
