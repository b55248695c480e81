/*
 * Renders a CHECKOUT_PAY_BOX_V2 payment container as one RecyclerView row whose content is built
 * from a list of sub-templates. The delegate claims positions that hold an
 * AlternativePaymentContainerVO, inflates the container layout into a VH and forwards binding to
 * it. VH.bind rebuilds the row only when it is handed a container that differs from the last one.
 * It then clears the container view, inflates one child layout for each recognised sub-template,
 * binds that child through a matching sub-view holder, and remembers the data so that later binds
 * of an equal object do nothing.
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
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateHeaderBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateMsgBoxBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplatePayBoxCreditCardInfoBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplatePayBoxRadioButtonBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplatePayBoxTextFieldBinding
import com.telvilia.mobile.domain.checkout.dto.AlternativePaymentContainerVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutCreditCardInfoVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutMessageBoxVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutPayBoxTextVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutTitleVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplatePayBoxRadioVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateHeaderViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateMsgBoxViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplatePayBoxRadioButtonViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplatePayBoxTextFieldViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplatePayboxCreditCardInfoViewHolder

@CheckoutDelegate(dataClass = AlternativePaymentContainerVO::class, type = "CHECKOUT_PAY_BOX_V2")
class AlternativePaymentAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * getOrNull returns null for an out-of-range position, which fails the type check instead of
     * throwing.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items.getOrNull(position) is AlternativePaymentContainerVO
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val context = parent.context
        // The binding is inflated without attaching to the parent, because RecyclerView attaches
        // rows itself. A null context yields no holder.
        return if (context != null) {
            val binding = ItemCheckoutAddressContainerBinding.inflate(LayoutInflater.from(context), parent, false)
            VH(binding)
        } else {
            null
        }
    }

    /**
     * Payloads are ignored, so partial updates go through the same full bind. Holders of any other
     * type are left untouched.
     */
    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (holder is VH) {
            holder.bind(items, position, holder)
        }
    }

    class VH(private val binding: ItemCheckoutAddressContainerBinding) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {

        /**
         * The last container bound to this holder, compared with == in bind. It stays null until
         * the first successful build.
         */
        private var boundVo: AlternativePaymentContainerVO? = null
        /**
         * The id lookup on itemView is deferred to first access and is done only once per holder.
         */
        private val containerLazy = lazy { findContainer(this) }
        private val container: LinearLayout
            get() = containerLazy.value

        /**
         * Exposes the row root to StyleViewHolder callers.
         */
        override fun getViewHolderRootView(): View {
            return binding.root
        }

        fun bind(items: List<*>, position: Int, holder: VH) {
            val data = items.getOrNull(position)

            // An equal container skips the rebuild. For example, rebinding position 3 with the
            // same object after a scroll leaves the existing child views as they are.
            if (data == null || boundVo == data) {
                return
            }

            // Items of any other type are ignored and leave boundVo unchanged. A null
            // subTemplateList produces a container with no children.
            if (data is AlternativePaymentContainerVO) {
                container.removeAllViews()
                for (templateData in data.subTemplateList.orEmpty()) {
                    bindSubTemplate(templateData)
                }
                // Stored only after every sub-template has been inflated.
                boundVo = data
            }
        }

        /**
         * Sub-templates of types not listed here fall through the when and add nothing.
         */
        private fun bindSubTemplate(subData: CheckoutSubData) {
            when (subData) {
                is SubTemplateCheckoutTitleVO -> bindHeader(subData)
                is SubTemplatePayBoxRadioVO -> bindRadioButton(subData)
                is SubTemplateCheckoutMessageBoxVO -> bindMessageBox(subData)
                is SubTemplateCheckoutPayBoxTextVO -> bindPayBoxText(subData)
                is SubTemplateCheckoutCreditCardInfoVO -> bindCreditCardInfo(subData)
            }
        }

        private fun bindHeader(vo: SubTemplateCheckoutTitleVO) {
            // The child is inflated with attachToParent set to true, so it is appended to
            // binding.root in list order. The sub-view holder binds it immediately and is not
            // kept.
            val subViewBinding = SubTemplateHeaderBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateHeaderViewHolder(binding = subViewBinding).bind(vo)
        }

        private fun bindMessageBox(vo: SubTemplateCheckoutMessageBoxVO) {
            val subViewBinding = SubTemplateMsgBoxBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplateMsgBoxViewHolder(subViewBinding).bind(vo)
        }

        private fun bindPayBoxText(vo: SubTemplateCheckoutPayBoxTextVO) {
            val subViewBinding = SubTemplatePayBoxTextFieldBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplatePayBoxTextFieldViewHolder(subViewBinding).bind(vo)
        }

        private fun bindRadioButton(vo: SubTemplatePayBoxRadioVO) {
            val subViewBinding = SubTemplatePayBoxRadioButtonBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplatePayBoxRadioButtonViewHolder(subViewBinding).bind(vo)
        }

        private fun bindCreditCardInfo(vo: SubTemplateCheckoutCreditCardInfoVO) {
            val subViewBinding = SubTemplatePayBoxCreditCardInfoBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            SubTemplatePayboxCreditCardInfoViewHolder(subViewBinding).bind(vo)
        }

        private fun findContainer(vh: VH): LinearLayout {
            return vh.itemView.findViewById(R.id.checkout_address_container)
        }
    }
}
