/*
 * Renders one coupon card with its body, an optional see-more button, click handling and an
 * impression log. For the body, server-driven contents take priority over plain contents, and when
 * neither is present both areas are hidden. Each bind replaces the click listener on the root. A
 * click records an exposure visit, opens the coupon link through the navigator when an Activity
 * can be found, and then logs the click. An impression is logged every time the view is bound.
 */
package com.telvilia.mobile.commonui.widget.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.home.coupon.CouponVO
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManagerImpl
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewCouponCarouselItemBinding
import com.telvilia.mobile.commonui.gsonbuilder.CommonGsonProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindTextButtonWithOptions
import com.telvilia.mobile.rds.extension.dynamiclayout.bindContents
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CouponCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as its parent, so the binding's root is this card.
     */
    private val binding: ViewCouponCarouselItemBinding =
        ViewCouponCarouselItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Default size wraps content, so several cards sit side by side in the horizontal list.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        background = ContextCompat.getDrawable(context, R.drawable.bg_coupon)
        // Padding is 14dp at the start and 12dp at top and bottom; the end side gets none.
        setPadding(
            14.dpToPixels(context),
            12.dpToPixels(context),
            0,
            12.dpToPixels(context)
        )
    }

    fun bind(
        coupon: CouponVO?,
        loggerLazy: Lazy<TrackingLogger?>?,
        navigatorLazy: Lazy<BasicNavigator?>?,
        isSingleItem: Boolean,
        exposurePresenter: ExposurePresenter?,
        exposureStrategy: ExposureStrategyVO?
    ) {
        // With a single coupon, the card spans the parent's width.
        if (isSingleItem) {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        val sduiContents = coupon?.sduiContents
        val contents = coupon?.contents
        // If a coupon has both sduiContents and contents, only sduiContents is shown.
        when {
            sduiContents != null -> {
                // A new dependencies provider, with its own Gson provider, is built on every bind.
                binding.contentsDynamicLayout.bindContainerView(
                    sduiContents,
                    DependenciesProviderImpl(
                        gsonProvider = CommonGsonProviderImpl(LegoWidgetDataTypeManagerImpl()),
                        protocol = Protocol.UNIFIED_PROTOCOL
                    )
                )
                binding.contentsFlexBox.gone()
            }

            contents != null -> {
                binding.contentsDynamicLayout.gone()
                binding.contentsFlexBox.bindContents(contents)
            }

            else -> {
                binding.run {
                    contentsDynamicLayout.gone()
                    contentsFlexBox.gone()
                }
            }
        }

        binding.run {
            // The see-more button is shown only when the coupon has `viewProducts`.
            val seeMore = coupon?.viewProducts
            if (seeMore == null) {
                seeMoreBt.gone()
            } else {
                seeMoreBt.visible()
                seeMoreBt.bindTextButtonWithOptions(seeMore)
            }

            // The lambda captures this bind's coupon and strategy; rebinding replaces it, so a
            // recycled card never navigates to an earlier coupon.
            ClickHookDispatcher.setOnClickListener(root) { view ->
                exposurePresenter?.recordVisit(exposureStrategy)

                // Without an Activity in the context chain, navigation is skipped, but the visit
                // and click log below still run.
                ActivityUtil.findActivity(context)?.let { activity ->
                    navigatorLazy?.value?.landing(activity, coupon?.link?.url)
                }

                ViewEventLogHelper.logClickAction(loggerLazy?.value, binding.root, coupon?.logging)
            }
        }

        // This runs on every bind, so scrolling a recycled card back into view logs another
        // impression.
        ViewEventLogHelper.logImpressionInstant(
            loggerLazy?.value,
            binding.root,
            coupon?.logging
        )
    }
}
