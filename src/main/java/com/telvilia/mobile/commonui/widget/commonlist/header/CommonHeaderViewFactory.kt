/*
 * Builds the header view for a horizontal list from a HeaderVO, choosing the view kind from the
 * header type that HorizontalItemType resolves. Two types get a design-system header unit built
 * and bound by HeaderUnitUtil. The banner type gets a large HeaderUnit with a visible action text
 * button. The flex box type gets a padded FlexboxLayout. Every other type gets a
 * BaseHorizontalHeaderView subclass that fills itself through bindHeader. The click listener is
 * passed on only in the HeaderUnitUtil path and the bindHeader path; the banner and flex box
 * branches never use it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxLayout
import com.telvilia.mobile.rds.units.HeaderUnit
import com.google.android.flexbox.FlexboxLayout

/**
 * Has no fields, so one instance can serve any number of calls.
 */
class CommonHeaderViewFactory : HeaderViewFactory<HeaderVO> {

    /**
     * Returns null when vo is null or when HeaderUnitUtil creates no header unit. Otherwise it
     * returns a newly built view, which this method never adds to a parent.
     */
    override fun createdHeaderView(context: Context, vo: HeaderVO?, listener: View.OnClickListener?): View? {
        if (vo == null) return null

        // The resolved type is the only input to the branch choice. The inner when in the last
        // branch switches on the same value again.
        val type = HorizontalItemType.resolveHeaderType(vo)
        return when (type) {
            HorizontalItemType.HeaderType.RDS_CAROUSEL,
            HorizontalItemType.HeaderType.DYNAMIC_STICKY_HEADER -> {
                val header = HeaderUnitUtil.createHeaderUnit(context, vo)
                // The font scale flag is read on every call and passed to bindHeader, so the
                // binding can respond to the current large-font setting.
                val fontScale = FontScaleInfoProvider.isLargeFontScale(context)
                // When createHeaderUnit gives null, binding is skipped and the branch returns
                // null.
                header?.let { HeaderUnitUtil.bindHeader(it, vo, listener, fontScale) }
                header
            }

            // The title comes from nameAttr and the action text from sponsoredProperties.title.
            // The action area is forced visible, but no listener is attached in this branch.
            HorizontalItemType.HeaderType.BANNER_CAROUSEL_HEADER -> {
                val header = HeaderUnit.create(context, HeaderUnit.Style.LARGE)
                header.setTitle(SpannedUtil.buildSpannableList(context, vo.nameAttr))
                val actionTextButton = header.actionTextButton
                actionTextButton.apply {
                    setText(SpannedUtil.buildSpannableList(context, vo.sponsoredProperties?.title))
                    visibility = View.VISIBLE
                }
                header.setActionAreaVisible(true)
                header
            }

            HorizontalItemType.HeaderType.FLEX_BOX_HEADER -> {
                val parent = FlexboxLayout(context)
                // sduiFlexBox takes priority. The elvis fallback to bindFlexBoxLayout(vo.flexBox)
                // runs only when sduiFlexBox is null, because also returns its non-null receiver.
                vo.sduiFlexBox?.also { flexBox ->
                    parent.bindFlexLayoutSized(
                        flexBox,
                        DependenciesProviderImpl.createCommonProvider(context),
                        -1
                    )
                } ?: parent.bindFlexBoxLayout(vo.flexBox)
                // A missing style, or any missing side, counts as 0 dp. For example, a style with
                // only leftSpace = 16 gets 16 dp of left padding, converted to pixels, and zero on
                // the other three sides.
                parent.setPadding(
                    Dp.toPixels(vo.style?.leftSpace ?: 0, context),
                    Dp.toPixels(vo.style?.topSpace ?: 0, context),
                    Dp.toPixels(vo.style?.rightSpace ?: 0, context),
                    Dp.toPixels(vo.style?.bottomSpace ?: 0, context)
                )
                parent
            }

            else -> {
                // Only the fallback CommonHorizontalHeaderView reads this, as its showDivider
                // flag.
                val hasDivider = vo.dividerVO != null
                // Maps each remaining type to its own subclass. Any type without an entry falls to
                // a CommonHorizontalHeaderView whose line ripple follows isHiddenDivider and whose
                // divider follows dividerVO.
                val view: BaseHorizontalHeaderView = when (type) {
                    HorizontalItemType.HeaderType.BASIC_PRODUCT_CAROUSEL_ADS -> SearchProductCarouselHeaderView(context)
                    HorizontalItemType.HeaderType.FEED_CAROUSEL_ADS -> AdsTypeHeaderView(context)
                    HorizontalItemType.HeaderType.FEED_CAROUSEL_ADS_BIG -> AdsBigTypeHeaderView(context)
                    HorizontalItemType.HeaderType.EASY_REPURCHASE,
                    HorizontalItemType.HeaderType.FEED_WIDE_CAROUSEL -> CommonHorizontalHeaderView(context, height = 68, lineRipple = false)
                    HorizontalItemType.HeaderType.SRP_MERCHANDISING_PRODUCT -> SrpMerchandisingHeaderView(context)
                    HorizontalItemType.HeaderType.BRAND_LIST_HEADER -> FreshBrandListHeaderView(context)
                    HorizontalItemType.HeaderType.DEFAULT_WIDGET_HEADER -> DefaultWidgetHeaderView(context)
                    HorizontalItemType.HeaderType.STYLED_WIDGET_HEADER -> StyledWidgetHeaderView(context)
                    HorizontalItemType.HeaderType.STYLED_WIDGET_HEADER_V2 -> StyledWidgetHeaderViewV2(context)
                    HorizontalItemType.HeaderType.TITLE_WITH_MESSAGE_BOX_HEADER -> TitleWithMessageBoxHeader(context)
                    // The vo is needed at construction because this view sets its top divider
                    // once, inside init.
                    HorizontalItemType.HeaderType.DIVIDER_CONFIGURABLE_HEADER -> DividerSupportHorizontalHeaderView(context, vo = vo)
                    HorizontalItemType.HeaderType.BRAND_PRODUCT_BASIC -> BrandProductAdBasicHeaderView(context)
                    HorizontalItemType.HeaderType.BRAND_PRODUCT_DETAIL -> BrandProductAdDetailHeaderView(context)
                    HorizontalItemType.HeaderType.TITLE_WITH_BADGE_HEADER -> TitleWithBadgeHeaderView(context)
                    HorizontalItemType.HeaderType.FLEXIBLE_IMAGE_HEADER -> FlexibleImageHeaderView(context)
                    HorizontalItemType.HeaderType.FLEXIBLE_TOP_IMAGE_HEADER -> FlexibleTopImageHeaderView(context)
                    HorizontalItemType.HeaderType.CLICKABLE_END_IMAGE_HEADER -> ClickableEndImageHeaderView(context)
                    HorizontalItemType.HeaderType.BRAND_PRODUCT_DETAIL_NO_BTN -> BrandProductDetailHeaderView(context)
                    HorizontalItemType.HeaderType.RANKING_WIDGET_HEADER -> RankingWidgetHeaderView(context)
                    HorizontalItemType.HeaderType.WIDGET_TEMPLATE_HEADER -> WidgetTemplateHeaderView(context)
                    else -> CommonHorizontalHeaderView(context,
                        lineRipple = !vo.isHiddenDivider,
                        showDivider = hasDivider,
                        disableFontPadding = true
                    )
                }
                // A single bind call lets each subclass override decide how the title, the more
                // link and the listener are applied.
                view.bindHeader(vo, listener)
                view
            }
        }
    }
}
