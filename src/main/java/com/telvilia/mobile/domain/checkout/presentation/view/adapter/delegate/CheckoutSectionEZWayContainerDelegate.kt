/*
 * Builds one RecyclerView row per CheckoutEZContainerInfoVO and fills its container with child
 * views made from the item's subTemplateList. createViewHolder stores the parent ViewGroup in
 * parentView, and each child builder uses it to inflate. Until a holder has been created, every
 * builder returns null and the child is skipped. VH.bind sends the current children to the view
 * cache, clears the container and sends each sub-data object by type to its builder. Radio clicks,
 * the purchase button and the warning link do not call back into the adapter; they post values on
 * LiveDataBus event channels looked up for the hosting activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemContainerButtonBinding
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemWarningInfoBoxBinding
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutEzwayContainerBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateHeaderBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateInputTextBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateMsgBoxBinding
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateRadioGroupBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutEZContainerInfoVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutEZPurchaseButtonVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutEZWarningBoxVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.RadioVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutInputBoxVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutMessageBoxVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutRadioGroupVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutTitleVO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateHeaderViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateInputBoxViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateMsgBoxViewHolder
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.SubTemplateRadioGroupViewHolder
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.cache.cacheViewTree
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.ContainerButton

/**
 * Ties the section type string to CheckoutEZContainerInfoVO as the data class this delegate
 * handles.
 */
@CheckoutDelegate(
    type = "CHECKOUT_SECTION_EZWAY",
    dataClass = CheckoutEZContainerInfoVO::class
)

class CheckoutSectionEZWayContainerDelegate(context: Context) :
    BaseCheckoutDelegate(context) {
    /**
     * Holds the last parent given to createViewHolder and is shared by all child builders as their
     * inflation parent; it stays null until the first holder is created.
     */
    private var parentView: ViewGroup? = null

    override fun isForItem(items: List<BaseViewModel>, position: Int): Boolean {
        // Claims the row only when the element at position is a CheckoutEZContainerInfoVO.
        return items.size >= position && items[position] is CheckoutEZContainerInfoVO
    }

    override fun bindViewHolder(
        items: List<BaseViewModel?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // A missing or wrong-typed item ends the bind here and leaves the holder showing whatever
        // it showed before.
        val vo = items.getOrNull(position) as? CheckoutEZContainerInfoVO ?: return
        // A null or empty subTemplateList also skips binding, so the row keeps its previous
        // children instead of being cleared.
        if (vo.subTemplateList.isNullOrEmpty()) {
            return
        }
        if (holder is VH) {
            // The data log goes out on every bind call, before VH.bind's equality check, so it is
            // sent even when the child views are not rebuilt.
            CheckoutLogInteractor.sendDataLog(vo)
            holder.bind(vo, position)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        // Saves the parent so that later builders can inflate with correct layout params without
        // attaching to it.
        parentView = parent
        return VH(ItemCheckoutEzwayContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun createSubView(data: CheckoutSubData): View? {
        // Picks the builder by the runtime type of the sub-data; any type not listed yields null,
        // and VH.bind then drops it.
        return when (data) {
            is SubTemplateCheckoutTitleVO -> createTitle(data)
            is SubTemplateCheckoutRadioGroupVO -> bindRadioGroup(data)
            is SubTemplateCheckoutMessageBoxVO -> createMessageBox(data)
            is SubTemplateCheckoutInputBoxVO -> createInputBox(data)
            is CheckoutEZPurchaseButtonVO -> createPurchaseButton(data)
            is CheckoutEZWarningBoxVO -> createWarningBox(data)
            else -> null
        }
    }

    private fun createTitle(data: SubTemplateCheckoutTitleVO): View? {
        val parent = parentView ?: return null
        val binding = SubTemplateHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        SubTemplateHeaderViewHolder(binding).apply {
            bind(data)
        }
        // Returns the header's root view, which VH.bind adds to the container.
        return binding.root
    }

    private fun createInputBox(data: SubTemplateCheckoutInputBoxVO): View? {
        val parent = parentView ?: return null
        val binding = SubTemplateInputTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        SubTemplateInputBoxViewHolder(binding).apply {
            bind(data)
        }
        // Returns containerLayout rather than the binding root, so only that layout is added to
        // the row.
        return binding.containerLayout
    }

    private fun bindRadioGroup(data: SubTemplateCheckoutRadioGroupVO): View? {
        val parent = parentView ?: return null
        val binding = SubTemplateRadioGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = SubTemplateRadioGroupViewHolder(binding)
        // Selection callbacks are ignored; only clicks post events, and keys other than
        // citizenType and receiptType do nothing.
        val actionRadioGroup = object : SubTemplateRadioGroupViewHolder.RadioGroupAction {
            override fun actionOnRadioSelected(context: Context?, key: String?, vo: RadioVO) {
            }

            override fun actionOnRadioClick(context: Context?, key: String?, vo: RadioVO) {
                when (key) {
                    "citizenType" -> {
                        LiveDataBus.get().with(CheckoutExtBizEvent::class.java, ActivityUtil.getActivity(context)).apply {
                            // Posts the clicked option's code as a string to the activity-scoped
                            // citizenInfo channel.
                            citizenInfo.postValue(vo.code.toString())
                        }
                    }
                    "receiptType" -> {
                        LiveDataBus.get().with(CheckoutExtBizEvent::class.java, ActivityUtil.getActivity(context)).apply {
                            // Posts the clicked option's code as a string through
                            // changeReceiptType on the same activity-scoped event object.
                            changeReceiptType().postValue(vo.code.toString())
                        }
                    }
                }
            }
        }
        // Padding is applied to the root before the holder binds the radio data and the click
        // action.
        applyStyle(binding.rootLayout, data.templateStyle)
        viewHolder.bind(data, actionRadioGroup)
        return binding.rootLayout
    }

    private fun createMessageBox(data: SubTemplateCheckoutMessageBoxVO): View? {
        val parent = parentView ?: return null
        val binding = SubTemplateMsgBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        SubTemplateMsgBoxViewHolder(binding).apply {
            // Padding comes from templateStyle and is applied before bind fills in the message
            // content.
            applyStyle(binding.root, data.templateStyle)
            bind(data)
        }
        return binding.root
    }

    private fun createPurchaseButton(data: CheckoutEZPurchaseButtonVO): View? {
        val parent = parentView ?: return null
        val binding = CheckoutViewItemContainerButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        EZWayPurchaseButtuonVH(binding).apply {
            applyStyle(binding.containerLayout, data.templateStyle)
            bind(data)
        }
        return binding.containerLayout
    }

    private fun createWarningBox(data: CheckoutEZWarningBoxVO): View? {
        val parent = parentView ?: return null
        val binding = CheckoutViewItemWarningInfoBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        EZWayWarningInfoBoxVH(binding).apply {
            applyStyle(binding.root, data.templateStyle)
            bind(data)
        }
        return binding.root
    }

    // Applies the sub template's padding when a style is given
    private fun applyStyle(view: View, style: StyleVO?) {
        if (style == null) {
            return
        }
        WidgetUtil.setPadding(view, style.padding)
    }

    /**
     * Holds the row container; viewHolderRootView exposes itemView as the root for styling.
     */
    inner class VH(private val binding: ItemCheckoutEzwayContainerBinding) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        private var boundInfo: CheckoutEZContainerInfoVO? = null
        override val viewHolderRootView: View?
            get() = itemView

        fun bind(info: CheckoutEZContainerInfoVO?, position: Int) {
            // If the new info equals the bound one, the existing children are kept, so rebinding
            // the same item does not inflate the views again.
            if (boundInfo == info) return
            boundInfo = info
            val cache = checkoutViewCache
            // The current child tree is passed to cacheViewTree on checkoutViewCache before it is
            // removed, so this step must stay ahead of removeAllViews.
            cache.cacheViewTree(binding.root)
            binding.root.removeAllViews()

            info?.subTemplateList?.forEach { subData ->
                val view = createSubView(subData)
                // Sub-data that produces no view, such as an unknown type or a missing parentView,
                // is skipped without leaving a gap.
                if (view != null) {
                    binding.root.addView(view)
                }
            }
        }
    }

    /**
     * Binds one purchase button sub-template and exposes containerLayout as its styling root.
     */
    inner class EZWayPurchaseButtuonVH(private val binding: CheckoutViewItemContainerButtonBinding) : RecyclerView.ViewHolder(binding.containerLayout), StyleViewHolder {
        override val viewHolderRootView: View?
            get() = binding.containerLayout
        private val confirmButton: ContainerButton = binding.confirmButton

        fun bind(vo: CheckoutEZPurchaseButtonVO) {
            applyButtonState(vo)
            // On click, the click log is sent right away and handleConfirmButton runs 500 ms later
            // through postDelayed on the clicked view.
            ClickHookDispatcher.setOnClickListener(confirmButton) { v ->
                ComponentLogFacade.sendClickLogs(vo.loggingVO)
                v.postDelayed({ handleConfirmButton(this) }, 500)
            }
        }

        fun applyButtonState(data: CheckoutEZPurchaseButtonVO) {
            // Only an explicit true enables the button; a null enabled value gives the disabled
            // state.
            confirmButton.isEnabled = data.enabled == true
            if (confirmButton.isEnabled) {
                // The normal state supplies the title and optional start icon; if that state or
                // its image is null, the elvis branch clears the start icon.
                data.normal.apply {
                    confirmButton.text = SpannedUtil.buildSpannableList(context, this?.title)
                    this?.image?.also { image ->
                        loadIcon(image.url, image.tintColor)
                        confirmButton.startIcon
                    } ?: confirmButton.setStartIcon(null)
                }
            } else {
                // The disabled state follows the same rules: its title replaces the text, and a
                // missing image clears the icon.
                data.disabled.apply {
                    confirmButton.text = SpannedUtil.buildSpannableList(context, this?.title)
                    this?.image?.also { image ->
                        loadIcon(image.url, image.tintColor)
                    } ?: confirmButton.setStartIcon(null)
                }
            }
        }

        fun loadIcon(url: String?, tintColor: String?) {
            // The image loads asynchronously at original size; a null bitmap leaves the current
            // icon as it is.
            ImageLoader.newRequester().load(url).allowOriginalSize(true).asBitmap().into { bitmap ->
                if (bitmap != null) {
                    val drawable = BitmapDrawable(itemView.context.resources, bitmap)
                    // The bounds are set to the bitmap's pixel size, so a 48×48 bitmap gets bounds
                    // (0, 0, 48, 48).
                    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                    // The tint is applied only when tintColor parses to a color; otherwise the
                    // icon's tint is not changed.
                    tintColor?.parseColorOrNull()?.let {
                        confirmButton.setStartIconTintColor(ColorStateList.valueOf(it))
                    }
                    confirmButton.setStartIcon(drawable)
                }
            }
        }
        private fun handleConfirmButton(vh: EZWayPurchaseButtuonVH) {
            LiveDataBus.get().with(
                CheckoutExtBizEvent::class.java, ActivityUtil.getActivity(vh.itemView.context)
            ).apply {
                // The empty string carries no data; posting it to confirmCitizenInfo serves only
                // as the confirm signal for the activity's listeners.
                confirmCitizenInfo().postValue("")
            }
        }
    }

    /**
     * Binds one warning box sub-template: background, texts, icons and the link action.
     */
    inner class EZWayWarningInfoBoxVH(private val binding: CheckoutViewItemWarningInfoBoxBinding) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        override val viewHolderRootView: View?
            get() = binding.root

        fun bind(data: CheckoutEZWarningBoxVO) {
            // The rounded background is set only when backgroundColor is present; the corner
            // radius is 4dp, converted to pixels for the current display, and parseColorOrDefault
            // supplies the fill.
            data.backgroundColor?.apply {
                binding.container.background = createBackground(parseColorOrDefault(this), 4.dpToPixels(binding.root.context).toFloat())
            }
            val linkInfo = data.linkInfo
            CheckoutUIUtils.apply {
                setTextStripBang(binding.contentText, data.content)
                setTextStripBang(binding.linkText, linkInfo?.text)
                setImage(binding.icon, data.startIcon)
                setImage(binding.linkIcon, linkInfo?.icon)
            }
            // A tap on the link text posts the link's clickable target, which may be null, to
            // handleNavigate on the activity-scoped CheckoutBizEvent.
            ClickHookDispatcher.setOnClickListener(binding.linkText) {
                LiveDataBus.get().with(CheckoutBizEvent::class.java, ActivityUtil.getActivity(binding.root.context)).let {
                    it.handleNavigate().postValue(data.linkInfo?.clickableInfo?.link)
                }
            }
        }

        /**
         * Returns a GradientDrawable with the given fill and the same corner radius on every
         * corner; it is used for the container background.
         */
        fun createBackground(fillColor: Int, cornerRadius: Float): GradientDrawable {
            return GradientDrawable().apply {
                this.cornerRadius = cornerRadius
                setColor(fillColor)
            }
        }
    }
}
