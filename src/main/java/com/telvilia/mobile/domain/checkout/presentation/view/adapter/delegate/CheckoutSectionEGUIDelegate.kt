/*
 * Renders a checkout section whose item holds a list of sub-templates, and turns each sub-template
 * into a child view of one container. bindViewHolder logs the item and hands it to VH.bind, which
 * clears the container and rebuilds it from subTemplateList through buildSubView. Each
 * sub-template type maps to its own inflated layout and view holder, and unknown types are
 * dropped. The view factories depend on parentView, which only createViewHolder sets, so they
 * return null until a holder has been created.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemInputTextBinding
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutEguiContainerBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateHeaderBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateRadioGroupBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutEguiContainerInfoVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.RadioVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutInputBoxVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutRadioGroupVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutTitleVO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateHeaderViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateInputViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateRadioGroupViewHolder
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.cache.cacheViewTree

@CheckoutDelegate(dataClass = CheckoutEguiContainerInfoVO::class, type = "CHECKOUT_SECTION_EGUI")
class CheckoutSectionEGUIDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * Set by createViewHolder and used only as the parent for inflating sub-template layouts, so
     * children get that parent's layout params.
     */
    private var parentView: ViewGroup? = null

    override fun canHandleItem(items: List<*>, position: Int) = items.size >= position && items[position] is CheckoutEguiContainerInfoVO

    override fun bindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // If the position is out of range or holds another type, binding stops here. A null or
        // empty subTemplateList also skips both the log and the bind, so the holder keeps whatever
        // it showed before.
        val emptyInfo = items.getOrNull(position) as? CheckoutEguiContainerInfoVO ?: return
        emptyInfo.subTemplateList?.let { data ->
            if (data.isNotEmpty()) {
                (holder as? VH)?.let {
                    // Runs on every bind that reaches this point, even when VH.bind then returns
                    // early because the item is unchanged.
                    CheckoutLogInteractor.sendDataLog(emptyInfo)
                    it.bind(emptyInfo)
                }
            }
        }
    }

    inner class VH(private val binding: ItemCheckoutEguiContainerBinding) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        override fun getViewHolderRootView(): View = itemView

        private var boundInfo: CheckoutEguiContainerInfoVO? = null

        fun bind(item: CheckoutEguiContainerInfoVO?) {
            // Uses == on the stored item. Binding an item equal to the last one, such as on a
            // payload-only refresh, skips the rebuild. Binding null after a real item clears the
            // container and adds nothing.
            if (boundInfo == item) return
            boundInfo = item
            // Runs before removeAllViews, so cacheViewTree is given the container while the old
            // children are still attached.
            checkoutViewCache.cacheViewTree(binding.root)
            binding.root.removeAllViews()
            item?.subTemplateList?.forEach {
                buildSubView(it)?.let { view -> binding.root.addView(view) }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        parentView = parent
        // Passes false for attachToRoot because RecyclerView attaches item views itself.
        return VH(ItemCheckoutEguiContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun buildSubView(subData: CheckoutSubData): View? {
        // A null result means the sub-template is not shown, because the caller only adds non-null
        // views.
        return when (subData) {
            is SubTemplateCheckoutTitleVO -> createHeaderView(subData)
            is SubTemplateCheckoutRadioGroupVO -> createRadioGroupView(subData)
            is SubTemplateCheckoutInputBoxVO -> createInputView(subData)
            else -> null
        }
    }

    private fun createHeaderView(subData: SubTemplateCheckoutTitleVO): View? {
        parentView?.let { parent ->
            val binding = SubTemplateHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = SubTemplateHeaderViewHolder(binding)
            holder.bind(subData)
            return binding.root
        }
        return null
    }

    private fun createRadioGroupView(subData: SubTemplateCheckoutRadioGroupVO): View? {
        parentView?.let { parent ->
            val binding = SubTemplateRadioGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = SubTemplateRadioGroupViewHolder(binding)
            val radioAction = object : SubTemplateRadioGroupViewHolder.RadioGroupAction {
                override fun actionOnRadioClick(context: Context?, actionType: String?, radioVO: RadioVO) {
                    // Nothing is posted or logged when actionType is null. Otherwise the radio
                    // code is posted as a string to the receipt-type LiveData of the event looked
                    // up by the context's activity hash code.
                    actionType?.run {
                        (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutExtBizEvent).changeReceiptType().postValue(radioVO.code.toString())
                        CheckoutUtils.logEventModel(radioVO.clickableInfo?.logging)
                    }
                }

                override fun actionOnRadioSelected(context: Context?, actionType: String?, radioVO: RadioVO) {

                }
            }
            // Padding is applied before the holder binds. A null templateStyle leaves the layout's
            // own padding unchanged.
            applyTemplateStyle(binding.rootLayout, subData.templateStyle)
            holder.bind(subData, radioAction)
            // Returns rootLayout rather than binding.root, so rootLayout is the view added to the
            // container and the one that received the template padding.
            return binding.rootLayout
        }
        return null
    }

    private fun applyTemplateStyle(view: View, styleVO: StyleVO?) {
        styleVO?.apply {
            // Only padding is taken from the StyleVO here. Its other fields are not read.
            WidgetUtil.setPaddingFromVo(view, padding)
        }
    }

    private fun createInputView(subData: SubTemplateCheckoutInputBoxVO): View? {
        parentView?.let { parent ->
            val binding = CheckoutViewItemInputTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = SubTemplateInputViewHolder(binding)
            // Same styling rule as the radio group: padding from templateStyle if present, set on
            // the view that is returned.
            applyTemplateStyle(binding.rootLayout, subData.templateStyle)
            holder.bindWithErrorState(subData)
            return binding.rootLayout
        }
        return null
    }
}
