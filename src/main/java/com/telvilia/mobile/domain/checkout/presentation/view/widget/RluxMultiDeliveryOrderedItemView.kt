/*
 * Renders one ordered-item group in a multi-delivery checkout: a tag, a delivery description, a
 * delivery badge, an optional calendar button, and a content row of item images followed by
 * optional text. setData rebuilds the content row on each call, and hides the whole view when info
 * is null. A server-driven badge wins over a plain badge icon. The server-driven badge is rendered
 * with a dependencies provider and a LegoDOMConfig, both created lazily on first use. Tapping the
 * calendar button posts the popup URL to the CheckoutBizEvent channel on LiveDataBus, keyed by the
 * activity's hash code.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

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
import com.telvilia.mobile.domain.checkout.databinding.RluxCheckoutViewMultiMergeDeliveryOrderedItemViewBinding
import com.telvilia.mobile.domain.checkout.dto.DesignatedDelivery
import com.telvilia.mobile.domain.checkout.dto.OrderedItemInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import dagger.hilt.android.EntryPointAccessors

class RluxMultiDeliveryOrderedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        RluxCheckoutViewMultiMergeDeliveryOrderedItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built only when a server-driven badge is first rendered, and then reused for later binds of
     * this view.
     */
    private val dependenciesProvider by lazy {
        createDependenciesProvider(context)
    }

    private val legoDOMConfig by lazy {
        createLegoDOMConfig()
    }

    init {
        orientation = VERTICAL
        // These dividers go between this LinearLayout's own direct children, apart from the
        // dividers that setData sets on the content row.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = getDrawableSafely(context, R.drawable.rlux_checkout_divider_10)
    }

    /**
     * A null designatedDelivery hides the button. Otherwise, each call replaces the click
     * listener, so a tap posts the URL from the most recent bind.
     */
    private fun renderCalendarButton(designatedDelivery: DesignatedDelivery?) {
        designatedDelivery?.let {
            binding.calendarButton.text = SpannedUtil.buildSpannableList(context, it.calendarTitle)
            ClickHookDispatcher.setOnClickListener(binding.calendarButton) { v ->
                openCalendarPopup(designatedDelivery, v)
            }
            setVisible(binding.calendarButton)
            binding.calendarButton.setEndIconTintColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rds_bluegray_1000)))
            binding.calendarButton.applyTheme(Theme.RLUX)
            binding.calendarButton.setBorderColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
        } ?: setGone(binding.calendarButton)
    }

    private fun openCalendarPopup(designatedDelivery: DesignatedDelivery, v: View) {
        // A null popup URL becomes empty, which postCalendarUrl ignores, so the tap posts nothing.
        postCalendarUrl(designatedDelivery.calendarPopupUrl.orEmpty())
    }

    private fun createDependenciesProvider(context: Context): DependenciesProviderImpl {
        val rdsExtensionService = RdsExtensionServiceProvider.getService()
        // The Gson provider comes from the Hilt entry point on the application, so this requires
        // the application's Hilt graph to expose CommonUiModuleEntryPoint.
        val commonDependenciesProvider = EntryPointAccessors.fromApplication(
            context, CommonUiModuleEntryPoint::class.java
        ).commonGsonProvider
        return DependenciesProviderImpl(
            commonGsonProvider = commonDependenciesProvider,
            rdsExtensionServiceProvider = rdsExtensionService,
            protocol = Protocol.UNIFIED_PROTOCOL
        )
    }

    private fun createLegoDOMConfig(): LegoDOMConfig {
        return LegoDOMConfig(ViewHolderTypeManagerImpl()).apply {
            // Uses the same UNIFIED_PROTOCOL as the dependencies provider, so both are built for
            // one protocol.
            protocol = Protocol.UNIFIED_PROTOCOL
        }
    }

    private fun postCalendarUrl(calendarUrl: String?) {
        if (!calendarUrl.isNullOrEmpty()) {
            // The event channel is chosen by the activity's hash code, so only observers
            // registered for the same activity receive the URL.
            LiveDataBus.getInstance().getType(
                CheckoutBizEvent::class.java,
                ActivityUtil.getActivityHashCode(context)
            ).selectPPDRocketInstallDate()
                .postValue(calendarUrl)
        }
    }

    fun setData(info: OrderedItemInfo?) {
        info?.let {
            CheckoutUIUtils.setTextAttributes(binding.tag, it.tag)
            CheckoutUIUtils.setTextAttributes(binding.deliveryDescription, it.deliveryDescription)

            val sduiBadge = info.sduiDeliveryBadge
            val deliveryBadgeIcon = info.deliveryBadge

            // Precedence: the server-driven badge first, then the icon badge, else no badge. In
            // each case the unused badge views are hidden, so an earlier bind's badge cannot stay
            // visible.
            if (sduiBadge != null) {
                binding.sduiDeliveryBadge.renderWidgetTracked(
                    vo = sduiBadge,
                    dependenciesProvider = dependenciesProvider,
                    legoDOMConfig = legoDOMConfig
                )
                setGone(binding.deliveryBadge)
                setVisible(binding.deliveryBadgeContainer)
            } else if (deliveryBadgeIcon != null) {
                CheckoutUIUtils.setImage(binding.deliveryBadge, deliveryBadgeIcon)
                setGone(binding.sduiDeliveryBadge)
                setVisible(binding.deliveryBadgeContainer)
            } else {
                setGone(binding.sduiDeliveryBadge)
                setGone(binding.deliveryBadge)
                setGone(binding.deliveryBadgeContainer)
            }

            // Clears the previous bind's images and text; without this, repeated setData calls
            // would stack children.
            binding.content.removeAllViews()

            renderCalendarButton(it.designatedDelivery)

            // An image list that is null or empty adds no ImageViews. Otherwise, each element
            // returned by imageList.t0() becomes a wrap-content ImageView.
            it.images?.takeIf { list -> list.isNotEmpty() }?.let { imageList ->
                for (image in imageList.t0()) {
                    binding.content.addView(
                        ImageView(context).apply {
                            this.layoutParams = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                        }.also { imageView ->
                            CheckoutUIUtils.setImage(imageView, image)
                        }
                    )
                    // 이미지가 2개일 경우 divider 처리
                    if (imageList.size == 2) {
                        // With exactly two images, the rds_divider_6dp drawable separates every
                        // pair of adjacent children. For example, two images and one text give
                        // three children with two dividers.
                        binding.content.showDividers = SHOW_DIVIDER_MIDDLE
                        binding.content.dividerDrawable =
                            getDrawableSafely(context, R.drawable.rds_divider_6dp)
                    }
                }
            }

            // Text is added only when VOUtil reports it as non-empty, and it always goes after the
            // images.
            it.texts?.takeIf { texts -> !VOUtil.isTextEmpty(texts) }?.let { texts ->
                info.images?.takeIf { list -> list.size == 1 }?.let {
                    binding.content.showDividers = SHOW_DIVIDER_MIDDLE
                    binding.content.dividerDrawable =
                        getDrawableSafely(context, R.drawable.shape_divider_2dp)
                }
                binding.content.addView(
                    TextView(context).apply {
                        this.layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                    }.also { textView ->
                        CheckoutUIUtils.setTextAttributes(textView, texts)
                    }
                )
            }

            // Shows the view again, since an earlier null bind hides it.
            setVisible(this)
        } ?: setGone(this)
    }
}
