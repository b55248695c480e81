/*
 * Renders a checkout email-address section as one RecyclerView row whose children are built at
 * bind time from the section's sub-template list. createViewHolder records the parent in the
 * shared container field, and the create*View helpers inflate title and input-box sub-views
 * against it. A holder must therefore be created before any bind can produce children.
 * bindViewHolder filters out missing or empty data, logs the section, then hands it to VH.bind,
 * which rebuilds the children only when the bound value changes.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemInputTextBinding
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutEmailCollectorContainerBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateEmailHeaderBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutEmailAddressCollectorVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutInputBoxVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutTitleVO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateEmailCollectorHeaderViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateInputViewHolder
import com.telvilia.mobile.domain.order.view.util.cache.cacheViewTree

@CheckoutDelegate(dataClass = CheckoutEmailAddressCollectorVO::class, type = "CHECKOUT_SECTION_EMAIL_ADDRESS")
class CheckoutSectionEmailCollectorDelegate : BaseCheckoutDelegate<CheckoutEmailAddressCollectorVO> {
    /**
     * There is one field for the whole delegate, so it holds the parent from the latest
     * createViewHolder call. While it is null, both create*View helpers return null.
     */
    private var container: ViewGroup? = null

    constructor(context: Context) : super(context)

    /**
     * Any sub-template other than the title and input-box VOs yields null, which VH.bind skips, so
     * such entries are dropped rather than shown.
     */
    private fun resolveSubView(subData: CheckoutSubData): View? {
        return when (subData) {
            is SubTemplateCheckoutTitleVO -> createTitleView(subData)
            is SubTemplateCheckoutInputBoxVO -> createInputBoxView(subData)
            else -> null
        }
    }

    private fun createTitleView(titleSubData: SubTemplateCheckoutTitleVO): View? {
        val container = container ?: return null
        // The view is inflated with attachToRoot false, so layout params come from the container
        // while VH.bind decides where the view is added.
        val binding = SubTemplateEmailHeaderBinding.inflate(
            LayoutInflater.from(container.context),
            this.container,
            false,
        )
        val viewHolder = SubTemplateEmailCollectorHeaderViewHolder(binding)
        binding.root.applyStyle(titleSubData.templateStyle)

        viewHolder.bind(titleSubData);

        return binding.root
    }

    private fun createInputBoxView(inputSubData: SubTemplateCheckoutInputBoxVO): View? {
        val container = container ?: return null
        val binding = CheckoutViewItemInputTextBinding.inflate(
            LayoutInflater.from(container.context),
            this.container,
            false,
        )
        val viewHolder = SubTemplateInputViewHolder(binding)
        binding.rootLayout.applyStyle(inputSubData.templateStyle)

        viewHolder.bindWithErrorState(inputSubData)

        return binding.rootLayout
    }

    /**
     * Only the padding of the style is applied. A null style leaves the view untouched.
     */
    private fun View.applyStyle(styleData: StyleVO?) {
        styleData?.let {
            WidgetUtil.setPadding(this, it.padding)
        }
    }

    override fun isForPosition(items: MutableList<*>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutEmailAddressCollectorVO
    }

    override fun bindViewHolder(items: MutableList<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<*>) {
        // Returns without touching the holder when the item is missing, of another type, or has a
        // null or empty sub-template list, so that row keeps the children it last showed.
        val vo: CheckoutEmailAddressCollectorVO = items.getOrNull(position) as? CheckoutEmailAddressCollectorVO ?: return
        val data: MutableList<CheckoutSubData> = vo.subTemplateList ?: return
        if (data.isNotEmpty() == true) {
            (holder as? VH)?.apply {
                // The log is sent on every bind that passes the checks, before VH.bind, even when
                // VH.bind then finds the same VO and does nothing.
                CheckoutLogInteractor.sendDataLog(vo)
                bind(vo)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        container = parent
        val binding = ItemCheckoutEmailCollectorContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    inner class VH(
        private val binding: ItemCheckoutEmailCollectorContainerBinding
    ) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        /**
         * This is the last VO rendered by this holder, compared through equals to decide whether
         * the children must be rebuilt.
         */
        private var currentVo: CheckoutEmailAddressCollectorVO? = null

        fun bind(emailVo: CheckoutEmailAddressCollectorVO?) {
            when {
                // Example: binding the same VO twice builds the children once. The second call
                // takes the else branch and leaves the existing child views in place.
                currentVo != emailVo -> {
                    currentVo = emailVo
                    // The tree goes to cacheViewTree before removeAllViews, since after removal
                    // the old children can no longer be reached from the root.
                    cacheViewTree(checkoutViewCache, binding.root)
                    binding.root.removeAllViews()
                    // Children are added in list order. For example, [title, input box, unknown
                    // type] yields two children, the header and then the input, with the unknown
                    // entry skipped.
                    emailVo?.subTemplateList?.forEach { subData ->
                        resolveSubView(subData)?.let { binding.root.addView(it) }
                    }
                }
                else -> Unit
            }
        }

        override fun getViewHolderRootView(): View = itemView
    }
}
