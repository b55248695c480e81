/*
 * A list cell, marked with the PRODUCT_DETAIL_TRADE_IN_INFO list view type, shows a trade-in info
 * block made of an icon, a title, a subtitle and a "see more" row. At construction it reads the
 * large-font-scale flag once and shows one of two parallel sets of image, title and subtitle views
 * while hiding the other. setData fills only the set that init made visible, sets the see-more
 * row's icon, spacing and text, and builds the background from the item's style. It then wires
 * click listeners that route the see-more action through EventRouter and sends exposure logs;
 * adjustStyle does nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tradeininfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTradeInInfoBinding
import com.telvilia.mobile.domain.sdp.dto.TradeInInfoEntity
import com.telvilia.mobile.domain.sdp.dto.TradeInInfoItemDTO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil.logImplicitClick

@CommonViewTypeInList(type = "PRODUCT_DETAIL_TRADE_IN_INFO")
class TradeInInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IViewHolder<TradeInInfoEntity> {

    private val binding: ProductDetailViewTradeInInfoBinding =
        ProductDetailViewTradeInInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read once here; init and setData both branch on this same value, so the view set that
     * receives data is the one left visible.
     */
    private val fontScaleEnabled: Boolean = FontScaleInfoProvider.isLargeFontScale(context)

    init {
        // The view fills its parent's width and wraps its content's height; the dp margins are
        // converted for the current density, e.g. 16dp becomes 48px on a 3x screen.
        val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = 12.dpToPixels(context)
            leftMargin = 16.dpToPixels(context)
            rightMargin = 16.dpToPixels(context)
        }
        setLayoutParams(layoutParams)
        // Only vertical padding of 10dp at top and bottom; horizontal spacing comes from the
        // margins above.
        setPadding(0, 10.dpToPixels(context), 0, 10.dpToPixels(context))

        if (fontScaleEnabled) {
            binding.tradeInImageNew.visibility = View.VISIBLE
            binding.tradeInTitleNew.visibility = View.VISIBLE
            binding.tradeInSubTitleNew.visibility = View.VISIBLE

            binding.tradeInImage.visibility = View.GONE
            binding.tradeInTitle.visibility = View.GONE
            binding.tradeInSubTitle.visibility = View.GONE
        } else {
            binding.tradeInImageNew.visibility = View.GONE
            binding.tradeInTitleNew.visibility = View.GONE
            binding.tradeInSubTitleNew.visibility = View.GONE

            binding.tradeInImage.visibility = View.VISIBLE
            binding.tradeInTitle.visibility = View.VISIBLE
            binding.tradeInSubTitle.visibility = View.VISIBLE
        }
    }

    override fun setData(entity: TradeInInfoEntity?) {
        // When either the entity or its inner item is null, nothing below runs and the views keep
        // their previous content.
        entity?.entity?.let { item ->
            if (fontScaleEnabled) {
                ProductDetailUtil.loadImage(binding.tradeInImageNew, item.icon, null)
                SdpTextUtil.setPlainText(binding.tradeInTitleNew, item.title)
                SdpTextUtil.setPlainText(binding.tradeInSubTitleNew, item.subTitle)
            } else {
                ProductDetailUtil.loadImage(binding.tradeInImage, item.icon, null)
                SdpTextUtil.setPlainText(binding.tradeInTitle, item.title)
                SdpTextUtil.setPlainText(binding.tradeInSubTitle, item.subTitle)
            }
            // The spacing is turned into a whole dp count, converted to pixels, and used as the
            // left margin of the see-more end icon.
            item.seeMore?.itemSpacing?.run {
                WidgetUtil.setLeftMargin(binding.tradeInSeeMoreEndIcon, Dp.toPixels(this.toInt(), context))
            }

            item.seeMore?.image?.run {
                ProductDetailUtil.loadImage(binding.tradeInSeeMoreEndIcon, this, null)
            }
            // The description is passed through even when seeMore is null.
            SdpTextUtil.setPlainText(binding.tradeInSeeMoreText, item?.seeMore?.description)

            item.style?.let { it ->
                //Border none으로 들어올 때는 없어서 null인데 각각 led와 api에서 처리를 안해줬기에 Default처리를 해줌
                if(it.border == null){
                    it.border = BorderVO(0f, 4)
                }
                // The border default above runs first, so the drawable is built from a style whose
                // border is set.
                this.background = WidgetUtil.createBackgroundDrawable(item?.style, this.context)
                    it?.let { style ->
                        if (style.iconAlignment == "CENTER") {
                            if (fontScaleEnabled) {
                                (binding.tradeInImageNew.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            } else {
                                (binding.tradeInImage.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                        }
                    }
                }
                // A tap on the see-more row routes seeMore.action and then records an implicit
                // click.
                ClickHookDispatcher.setOnClickListener(binding.tradeInSeeMore) {
                    onSeeMoreClickWithLogging(item, this@TradeInInfoView)
                }
            // When the item has an action, the whole view becomes clickable too, routing the same
            // seeMore action without the implicit click log.
            if(item.action != null){
                ClickHookDispatcher.setOnClickListener(this) {
                    onSeeMoreClick(item, this@TradeInInfoView)
                }
            }
            // Exposure logs are sent on every setData call that reaches this point with a non-null
            // item.
            ComponentLogFacade.sendExposureLogs(item.logging)

        }
    }


    override fun adjustStyle(entity: TradeInInfoEntity?) {
    }


    private companion object {
        private fun onSeeMoreClick(dto: TradeInInfoItemDTO, view: View) {
            EventRouter.routeAction(view.context, dto.seeMore?.action)
       }

        /**
         * Same routing as onSeeMoreClick, followed by an implicit click log on the given view.
         */
        private fun onSeeMoreClickWithLogging(dto: TradeInInfoItemDTO, view: View) {
            EventRouter.routeAction(view.context, dto.seeMore?.action)
            view.logImplicitClick()
        }
    }
}
