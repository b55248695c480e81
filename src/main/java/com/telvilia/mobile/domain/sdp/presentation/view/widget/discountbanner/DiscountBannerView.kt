/*
 * Renders a one-row discount banner list item from a DiscountBannerEntity: title text, an optional
 * badge image, an optional trailing arrow, a bordered background, a height and click routing. All
 * binding happens in setData, which replaces the click listener on each call. A click passes the
 * entity's action to EventRouter and then logs an implicit click. Exposure logs are sent every
 * time the view is bound.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.discountbanner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDiscountBannerBinding
import com.telvilia.mobile.domain.sdp.dto.DiscountBannerEntity
import com.telvilia.mobile.domain.sdp.dto.DiscountBannerItemDTO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.setStartEndMargins

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRODUCT_DISCOUNT_BANNER")
class DiscountBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IViewHolder<DiscountBannerEntity> {

    /**
     * Inflating with this view as the parent attaches the layout's children directly to this
     * LinearLayout.
     */
    private val binding = ProductDetailViewDiscountBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    /**
     * When data or its entity is null, nothing is rebound, so the text, images and listener from
     * an earlier bind stay in place.
     */
    override fun setData(data: DiscountBannerEntity?) {
        data?.entity?.let { entity ->
            SdpTextUtil.setPlainText(binding.labelText, entity.title)
            entity.image?.let {
                // Clearing the tint lets the loaded badge keep its own colors.
                binding.badgeImage.imageTintList = null
                ProductDetailUtil.loadImages(binding.badgeImage, it, null)
            }
            entity.arrowIcon?.let { icon ->
                ProductDetailUtil.loadImages(binding.rightArrow, icon, null)
                binding.rightArrow.layoutParams.apply {
                    // Sets a 2dp start margin and a 0dp end margin beside the arrow icon.
                    setStartEndMargins(dpToPixels(2, context), dpToPixels(0, context))
                }
            }
            val linkUrl = entity.action?.event?.url
            // A missing or blank url both count as having no link.
            val hasLinkUrl = linkUrl.isNullOrBlank().not()
            val height = entity.height
            // An explicit height wins and is truncated first, so 40.7 becomes 40dp. Without one,
            // the banner is 32dp when there is a link and 26dp when there is none.
            layoutParams.height = if (height != null) {
                dpToPixels(height.toInt(), context)
            } else {
                if (hasLinkUrl) {
                    dpToPixels(32, context)
                } else {
                    dpToPixels(26, context)
                }
            }
            // The arrow is shown only when there is a link, even if an arrow icon was loaded.
            binding.rightArrow.visibility = if (hasLinkUrl) View.VISIBLE else View.GONE
            // The listener is set whether or not there is a link, so a click still routes the
            // action when its url is blank.
            ClickHookDispatcher.setOnClickListener(this) { view ->
                onBannerClick(entity, view)
            }
            entity.backgroundColor?.let {
                // The parsed color serves as both the fill and the border, with a border width of
                // 1.
                CompatUtils.setBackground(
                    this,
                    WidgetUtil.createBorderDrawable(
                        it.parseColorOrDefault(),
                        it.parseColorOrDefault(),
                        1
                    )
                )
            }
            // Sent on every setData call, so rebinding the same entity sends the exposure again.
            ComponentLogFacade.sendExposureLogs(entity.action?.logging)
        }
    }

    private fun onBannerClick(entity: DiscountBannerItemDTO, view: View) {
        EventRouter.routeAction(context, entity.action)
        ImplicitLoggingUtil.logImplicitClick(view)
    }

    /**
     * This banner applies no extra styling.
     */
    override fun adjustStyle(viewData: DiscountBannerEntity) = Unit
}
