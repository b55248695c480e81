/*
 * Shows a cart interstitial group as a horizontal pager with a header. On each bind, bindItem
 * passes the group entity through coupon-exposure logging (only when the impression-fix flag is
 * off), UI acceleration, header setup, a custom top view and finally the pager's own data. The
 * header is either an RDS HeaderUnit, built from the group's HeaderVO as rich-text title and
 * subtitle lists, or a view from CommonHeaderViewFactory. When the flag is on, every bind also
 * registers the recycler listener and marks impressions.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CompositeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.UIAccelerateTool
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.logCouponExposure
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartIntersitialFBTViewPagerView
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CustomTopCreator
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.units.HeaderUnit
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO as RdsImageVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO as HeaderUnitVO

class CartInterstitialFBTViewPagerViewHolder(private val cartIntersitialFBTViewPagerView: CartIntersitialFBTViewPagerView) :
    CommonViewHolder<CommonListEntity>(cartIntersitialFBTViewPagerView) {

    /**
     * Set only in the MEDIUM carousel branch of getOrCreateHeaderView; after that, later binds
     * return this same unit without binding it again.
     */
    private var headerUnit: HeaderUnit? = null
    private val headerViewFactory = CommonHeaderViewFactory()

    // Resolved lazily from the view holder's scoped module container
    protected val trackingLogger: Lazy<TrackingLogger> by lazy {
        createLazy(
            TrackingLogger::class,
            name = null,
            containerProvider = { findModuleContainer() },
            parameters = null
        )
    }
    private val customTopCreator: CustomTopCreator = CustomTopCreator()

    /**
     * Builds the subtitle as image, 4-unit spacing, then one text item per attribute. With a null
     * image the image item still exists, with a null url and a 75x16 default size. For example,
     * one image and two texts give four items.
     */
    private fun buildSubTitleItems(
        image: ImageVO?,
        texts: List<TextAttributeVO>?
    ): List<RichTextItemVO<*>> {
        val imgExp = RdsImageRichTextItemVO().apply {
            type = RichTextItemType.RDS_IMAGE.typeString
            data = RdsImageVO(
                image?.url,
                image?.width ?: 75f,
                image?.height ?: 16f
            )
        }
        val spacing = SpacingRichTextItemVO().apply {
            type = RichTextItemType.RDS_SPACING.typeString
            data = SpacingVO(4)
        }
        val items = mutableListOf<RichTextItemVO<*>>(
            imgExp, spacing
        )
        texts?.forEach { item ->
            items.add(RdsTextRichTextItemVO().apply {
                type = RichTextItemType.RDS_TEXT.typeString
                data = TextVO(item.text, item.color, item.size)
            })
        }
        return items
    }

    /**
     * A null list yields null, not an empty list, so the header gets no title expression. An empty
     * list yields an empty list.
     */
    private fun buildTitleItems(texts: List<TextAttributeVO>?): List<RichTextItemVO<*>>? {
        return texts?.map { item ->
            RdsTextRichTextItemVO().apply {
                type = RichTextItemType.RDS_TEXT.typeString
                data = TextVO(item.text, item.color, item.size)
            }
        }?.toList()
    }

    // Once an RDS header unit has been created it is reused for later binds
    private fun getOrCreateHeaderView(headerVO: HeaderVO?): View {
        var headerVo = headerUnit
        // Returns the cached unit and skips the header type check.
        if (headerVo != null) {
            return headerVo
        }
        val headerType: HorizontalItemType.HeaderType =
            HorizontalItemType.getHeaderType(headerVO)
        // Only this header type is cached and converted to the RDS model. A null headerVO still
        // creates and caches the unit, just without content.
        if (headerType == HorizontalItemType.HeaderType.RDS_CAROUSEL_TOP_SUBTITLE_MEDIUM) {
            headerVo =
                HeaderUnit.create(cartIntersitialFBTViewPagerView.context, HeaderUnit.Style.MEDIUM).also { unit -> headerUnit = unit }
            if (headerVO != null) {
                HeaderUtil.bindHeader(headerVo, headerVO.toRdsHeader())
            }
            return headerVo
        }
        // Other header types get a fresh view from the factory on every bind, with nothing cached.
        return (headerViewFactory.createdHeaderView(cartIntersitialFBTViewPagerView.context, headerVO, null))
    }

    /**
     * Inverted flag. When the impression fix is off, bindItem logs coupon exposure instead of the
     * listener-based impression marking.
     */
    private fun isAbTestOff(): Boolean {
        return !CartABTest.isFixLoggingFeedWidgetImpressionOnInterstitial()
    }

    private fun accelerateUi(entity: CartInterstitialGroupEntity) {
        UIAccelerateTool.accelerate(cartIntersitialFBTViewPagerView.context, entity)
    }

    private fun setGroupData(entity: CartInterstitialGroupEntity) {
        cartIntersitialFBTViewPagerView.setData(entity)
    }

    private fun bindHeader(entity: CommonListEntity?) {
        // Entities that are not GroupBase leave the header and visibility untouched.
        if (entity is GroupBase) {
            val shouldHideView =
                entity.entityList.isNullOrEmpty()
            // A group with a null or empty entity list hides the whole pager and sets its bottom
            // margin to 0.
            if (shouldHideView) {
                applyVisibility(visible = false)
            } else {
                val headerVO = entity.groupHeader
                // A null group header keeps whatever header view the pager already holds.
                if (headerVO != null) {
                    cartIntersitialFBTViewPagerView.setHeaderView(getOrCreateHeaderView(headerVO))
                }
            }
        }
    }

    private fun HeaderVO.toRdsHeader(): HeaderUnitVO {
        return HeaderUnitVO().apply {
            component = ComponentVO(style = "MEDIUM")
            // The subtitle is a one-element list holding a single composite item. It exists when
            // there is a subtitle image or at least one subtitle attribute; otherwise it is null.
            topSubTitleExpression = if ((postSubTitleImage != null || subNameAttr.isNullOrEmpty() != true)) {
                CompositeRichTextItemVO().apply {
                    type = RichTextItemType.RDS_COMPOSITE.typeString
                    data = buildSubTitleItems(postSubTitleImage, subNameAttr)
                }.let {
                    arrayListOf(it)
                }
            } else {
                null
            }
            titleExpression = buildTitleItems(nameAttr)
        }
    }

    /**
     * The margin is the horizontal_bottom_margin dimension only when visible and applyMargin are
     * both true, and 0 in every other case.
     */
    private fun applyVisibility(visible: Boolean, applyMargin: Boolean = true) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        val marginTop =
            if (visible) cartIntersitialFBTViewPagerView.resources.getDimensionPixelSize(R.dimen.horizontal_bottom_margin) else 0
        cartIntersitialFBTViewPagerView.visibility = visibility
        val headerMarginTop = if (applyMargin) marginTop else 0
        cartIntersitialFBTViewPagerView.setBottomMargin(headerMarginTop)
    }

    override fun bindItem(data: CommonListEntity?) {
        // The order matters: the header and custom top view are set on the pager before setData
        // hands it the group.
        if (data != null && data is CartInterstitialGroupEntity) {
            if(isAbTestOff()) {
                logCouponExposure(data)
            }
            accelerateUi(data)
            bindHeader(data)
            cartIntersitialFBTViewPagerView.customTopView = customTopCreator.createView(data, itemView.context)
            setGroupData(data)
        }
        // Runs on every bind, even when data is null or not a CartInterstitialGroupEntity. In that
        // case the entity is still passed on to impression marking.
        if (CartABTest.isFixLoggingFeedWidgetImpressionOnInterstitial()) {
            val boundPosition = getBoundPosition()
            // The pager receives the position this holder is currently bound to, together with the
            // inherited recycler listener.
            cartIntersitialFBTViewPagerView.setObtainRecyclerViewListener(boundPosition, recyclerViewListener)
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, data)
        }
    }
}
