/*
 * Renders one ordered-item group of a multi-delivery checkout: a tag, a delivery description, a
 * delivery badge, an optional calendar button and a content row of product images followed by
 * text. setData fills all of these and shows the view, or hides it when given null. The badge is
 * either a server-driven widget, rendered with a dependencies provider and a LegoDOMConfig, or a
 * plain image. Both the provider and the config use UNIFIED_PROTOCOL and are built lazily, so they
 * exist only if a server-driven badge is rendered. A calendar click goes through the companion's
 * onCalendarClick to openCalendarPopup, which posts the popup URL to the CheckoutBizEvent of the
 * hosting activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewMultiMergeDeliveryOrderedItemViewBinding
import com.telvilia.mobile.domain.checkout.dto.DesignatedDelivery
import com.telvilia.mobile.domain.checkout.dto.OrderedItemInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class MultiDeliveryOrderedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CheckoutViewMultiMergeDeliveryOrderedItemViewBinding

    /**
     * Built at most once per view, on the first server-driven badge render; the Gson provider
     * comes from the application-level Hilt entry point.
     */
    private val dependenciesProvider: DependenciesProviderImpl by lazy {
        createDependenciesProvider(context)
    }

    /**
     * Lazy for the same reason: it is only needed when sduiDeliveryBadge is present.
     */
    private val legoDOMConfig: LegoDOMConfig by lazy {
        createLegoDOMConfig()
    }

    init {
        binding = CheckoutViewMultiMergeDeliveryOrderedItemViewBinding.inflate(LayoutInflater.from(context), this)

        // Stacks the inflated children vertically.
        orientation = VERTICAL
    }

    companion object {
        /**
         * Holds no state; each call creates a new extension service provider and wraps it with the
         * app's Gson provider.
         */
        private fun createDependenciesProvider(context: Context): DependenciesProviderImpl {
            val extensionServiceProvider = RdsExtensionServiceProvider.createServiceProvider()
            val commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
                .getCommonGsonProvider()
            return DependenciesProviderImpl(
                commonGsonProvider = commonGsonProvider,
                rdsExtensionServiceProvider = extensionServiceProvider,
                protocol = Protocol.UNIFIED_PROTOCOL
            )
        }
        private fun createLegoDOMConfig(): LegoDOMConfig {
            return LegoDOMConfig(ViewHolderTypeManagerImpl()).apply {
                this.protocol = Protocol.UNIFIED_PROTOCOL
            }
        }
        /**
         * A null or empty URL becomes "", which openCalendarPopup then ignores, so the click posts
         * nothing.
         */
        private fun onCalendarClick(view: MultiDeliveryOrderedItemView, info: DesignatedDelivery, v: View) {
            view.openCalendarPopup(
                if (!info.calendarPopupUrl.isNullOrEmpty()) info.calendarPopupUrl!!
                else ""
            )
        }
    }


    /**
     * A null designatedDelivery hides the button; otherwise it sets the title, attaches the click
     * handler and shows the button.
     */
    private fun bindCalendar(info: DesignatedDelivery?) {
        info?.apply {
            binding.calendarButton.text = SpannedUtil.buildSpannableList(context, calendarTitle)
            ClickHookDispatcher.setOnClickListener(binding.calendarButton) {
                onCalendarClick(this@MultiDeliveryOrderedItemView, info, it)
            }
            setVisible(binding.calendarButton)
        } ?: setGone(binding.calendarButton)
    }

    /**
     * Only a non-empty URL is posted.
     */
    private fun openCalendarPopup(calendarPopupUrl: String) {
        if (!TextUtils.isEmpty(calendarPopupUrl)) {
            (LiveDataBus.getInstance()
                .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutBizEvent)
                .selectPPDRocketInstallDate()
                .postValue(calendarPopupUrl)
        }
    }

    fun setData(info: OrderedItemInfo?) {
        info?.let {
            CheckoutUIUtils.setTextAttributes(binding.tag, it.tag)
            CheckoutUIUtils.setTextAttributes(binding.deliveryDescription, it.deliveryDescription)

            // The server-driven badge wins over the image badge; if both are null, neither view is
            // touched and each keeps its content and visibility from earlier binds.
            when {
                it.sduiDeliveryBadge != null -> {
                    binding.sduiDeliveryBadge.renderWidgetTracked(it.sduiDeliveryBadge, dependenciesProvider, legoDOMConfig)
                    setGone(binding.deliveryBadge)
                }
                it.deliveryBadge != null -> {
                    CheckoutUIUtils.setImage(binding.deliveryBadge, it.deliveryBadge)
                    setGone(binding.sduiDeliveryBadge)
                }
                else -> {
                    //no-op
                }
            }

            // Clears earlier images and text, but the divider mode and drawable set below stay in
            // place from the previous bind.
            binding.content.removeAllViews()
            bindCalendar(info.designatedDelivery)

            // Null or empty image lists add no views and leave the divider settings alone.
            it.images?.takeIf {images -> images.isNotEmpty() }?.let { imageList ->

                    imageList.t0().forEach {
                        ImageView(context).apply {
                            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                            CheckoutUIUtils.setImage(this, it)
                            binding.content.addView(this)
                            // With exactly two images a 6dp middle divider is set; the check
                            // repeats for each image but sets the same values each time.
                            if(imageList.size == 2){
                                binding.content.showDividers = SHOW_DIVIDER_MIDDLE
                                binding.content.dividerDrawable = getDrawableSafely(context, R.drawable.rds_divider_6dp)
                            }
                        }
                    }

            }
            // Text is added after any images; with exactly one image the divider becomes the 2dp
            // shape, so it sits between that image and the text.
            it.texts?.takeIf { text -> !VOUtil.isTextEmpty(text) }?.also { text ->
                if(info.images?.size == 1){
                    binding.content.showDividers = SHOW_DIVIDER_MIDDLE
                    binding.content.dividerDrawable = getDrawableSafely(context, R.drawable.shape_divider_2dp)
                }
                TextView(context).apply {
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    CheckoutUIUtils.setTextAttributes(this, text)
                    binding.content.addView(this)
                }
            }
            // Reached only for non-null info, so a view hidden earlier is shown again.
            setVisible(this)
        } ?: run {
            // A null info hides the whole group and leaves its children unchanged.
            setGone(this)
        }
    }
}
