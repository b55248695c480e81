/*
 * Maps widget view-type strings to factories that build view holders, so
 * WidgetDynamicViewItemProcessor.fallbackRenderer can create renderers for types outside
 * DynamicViewItemType. Each entry takes its key from the typeName of a CommonLegoWidgetDataType
 * constant. The companion indexes the entries into a hash map once, when it is initialised, and
 * all lookups go through that map.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import com.telvilia.mobile.common.dto.widget.legowidget.CommonLegoWidgetDataType
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

/**
 * Leaf Type별 DynamicViewItem 생성 함수 등록
 *
 * @see [#DynamicViewItemType]
 */
internal enum class WidgetDynamicViewLeafType(
    /**
     * [CommonLegoWidgetDataType]의 typeName
     */
    val viewType: String,

    /**
     * **[DynamicViewItemViewHolder] 생성기**
     */
    val rendererFetcher: (Context) -> DynamicViewItemViewHolder<*, *, *>
) {
    /**
     * Each lambda constructs a new holder for the given Context every time it is invoked. Entry
     * names need not match the data type names, as MISSED_COUPON_PROGRESS shows.
     */
    RDS_HEADER(viewType = CommonLegoWidgetDataType.RDS_HEADER.typeName, rendererFetcher = { RdsHeaderViewHolder(it) }),
    RDS_HEADER_COUPON_TIMER_V2(viewType = CommonLegoWidgetDataType.RDS_HEADER_COUPON_TIMER_V2.typeName, rendererFetcher = { RdsHeaderCouponTimerViewV2Holder(it) }),
    RDS_HEADER_FLEXBOX_TITLE_WITH_COUNTDOWN(viewType = CommonLegoWidgetDataType.RDS_HEADER_FLEXBOX_TITLE_WITH_COUNTDOWN.typeName, rendererFetcher = { RdsHeaderFlexboxTitleCountdownViewHolder(it) }),
    RDS_MESSAGE_BOX_WIDGET(viewType = CommonLegoWidgetDataType.RDS_MESSAGE_BOX_WIDGET.typeName, rendererFetcher = { RdsMessageBoxViewHolder(it) }),
    RDS_PRODUCT_LIST(viewType = CommonLegoWidgetDataType.RDS_PRODUCT_LIST.typeName, rendererFetcher = { RdsProductListViewHolder(it) }),
    RDS_FILLTAB(viewType = CommonLegoWidgetDataType.RDS_FILL_TAB.typeName, rendererFetcher = { FillTabViewHolder(it) }),
    RDS_FIXED_FILLTAB(viewType = CommonLegoWidgetDataType.RDS_FIXED_FILL_TAB.typeName, rendererFetcher = { FixedFillTabViewHolder(it) }),
    RDS_CONTAINER_BUTTON_WIDGET(viewType = CommonLegoWidgetDataType.RDS_CONTAINER_BUTTON_WIDGET.typeName, rendererFetcher = { RdsContainerButtonWidgetViewHolder(it) }),
    MISSED_COUPON_PROGRESS(viewType = CommonLegoWidgetDataType.BUSINESS_MISSED_COUPON.typeName, rendererFetcher = { MissedCouponProgressViewHolder(it) }),
    RDS_IMAGE_HEADER(viewType = CommonLegoWidgetDataType.RDS_IMAGE_HEADER.typeName, rendererFetcher = { RdsImageHeaderViewHolder(it) }),
    RDS_IMAGE_HEADER_CONTENT(viewType = CommonLegoWidgetDataType.RDS_IMAGE_HEADER_CONTENT.typeName, rendererFetcher = { RdsImageHeaderContentViewHolder(it) }),
    RDS_PRODUCT_VIEW_PAGER(viewType = CommonLegoWidgetDataType.RDS_PRODUCT_VIEW_PAGER.typeName, rendererFetcher = { RdsProductViewPagerViewHolder(it) }),
    RDS_DIVIDER(viewType = CommonLegoWidgetDataType.RDS_DIVIDER.typeName, rendererFetcher = { RDSDividerViewHolder(it) }),
    RDS_RICH_TEXT(viewType = CommonLegoWidgetDataType.RDS_RICH_TEXT.typeName, rendererFetcher = { RdsRichTextViewHolder(it) }),
    RDS_BUTTON_WIDGET(viewType = CommonLegoWidgetDataType.RDS_BUTTON_WIDGET.typeName, rendererFetcher = { RdsButtonWidgetViewHolder(it) }),
    /**
     * The constructor reference fills the same (Context) -> holder role as the lambdas.
     */
    RDS_FLEXBOX_WIDGET(viewType = CommonLegoWidgetDataType.RDS_FLEXBOX_WIDGET.typeName, rendererFetcher = ::FlexBoxWidgetViewHolder),
    RDS_IMAGETAB(viewType = CommonLegoWidgetDataType.RDS_IMAGE_TAB.typeName, rendererFetcher = { ImageTabViewHolder(it) }),
    /**
     * The semicolon closes the entry list, which the language requires before the companion object
     * in an enum body.
     */
    ;

    companion object {
        /**
         * Keyed by viewType. If two entries shared a viewType, the later one in declaration order
         * would replace the earlier one.
         */
        private val businessRelatedDVRenderersMapping: HashMap<String, (Context) -> DynamicViewItemViewHolder<*, *, *>> = HashMap();

        init {
            // values() lists the entries in declaration order, so the map ends with one fetcher
            // per distinct viewType.
            values().forEach {
                businessRelatedDVRenderersMapping[it.viewType] = it.rendererFetcher
            }
        }

        /**
         * Returns null for any unregistered type. fetchDynamicViewHolder then also returns null
         * when no cached renderer exists.
         */
        fun findRendererFetcher(viewType: String): ((Context) -> DynamicViewItemViewHolder<*, *, *>)? {
            return businessRelatedDVRenderersMapping[viewType]
        }
    }
}
