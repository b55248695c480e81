/*
 * Shows a gift luxury packaging row in the checkout list. The annotation pairs
 * CheckoutGiftLuxuryPackagingVO with the "CHECKOUT_GIFT_LUXURY_PACKAGING" type key. isForViewType
 * picks this delegate for such items, and createViewHolder inflates the row binding.
 * bindViewHolder sends a data log for the item, then the ViewHolder draws the rich-text title and
 * fills the flexbox.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemGiftLuxuryPackagingBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutGiftLuxuryPackagingVO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

@CheckoutDelegate(dataClass = CheckoutGiftLuxuryPackagingVO::class, type = "CHECKOUT_GIFT_LUXURY_PACKAGING")
class CheckoutGiftLuxuryPackagingDelegate(context: Context) : BaseCheckoutDelegate(context) {
    /**
     * The binding is inflated with attachToParent false, because RecyclerView attaches the row
     * view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(CheckoutViewItemGiftLuxuryPackagingBinding.inflate(layoutInflater, parent, false))

    /**
     * Entries of any other type give false here.
     */
    override fun isForViewType(items: MutableList<*>, position: Int) =
        items.size >= position && items[position] is CheckoutGiftLuxuryPackagingVO

    override fun bindViewHolder(items: MutableList<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<*>) {
        if (position < 0 || items.size < position) return
        // If the item or holder has another type, binding stops with no log and no drawing.
        val vo = items[position] as? CheckoutGiftLuxuryPackagingVO ?: return
        (holder as? ViewHolder)?.let {
            // Each bind call sends the log, so rebinding the same item logs it again.
            CheckoutLogInteractor.sendDataLog(vo)
            it.bind(vo)
        }
    }

    class ViewHolder(private val binding: CheckoutViewItemGiftLuxuryPackagingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every field is set on each bind, so a recycled holder keeps nothing from its previous
         * item.
         */
        fun bind(vo: CheckoutGiftLuxuryPackagingVO) {
            binding.title.renderRichTextWithFlag(vo.title)
            // Server-driven flexbox layout takes precedence over the plain flexbox data
            vo.sduiFlexboxInfo?.let { sduiFlexboxInfo ->
                binding.flexbox.bindFlexLayoutSized(
                    sduiFlexboxInfo,
                    DependenciesProviderImpl.createCommonProvider(binding.flexbox.context)
                )
            } ?: run {
                // Used only when sduiFlexboxInfo is null.
                binding.flexbox.bindDataModel(
                    vo.flexboxInfo,
                )
            }
        }
    }
}
