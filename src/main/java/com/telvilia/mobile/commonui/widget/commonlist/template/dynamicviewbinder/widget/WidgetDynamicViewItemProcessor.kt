package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import com.telvilia.mobile.common.dto.widget.dynamicview.DynamicViewItemType
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LeafDynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemRenderer

/**
 * **Widget 전용 [LeafDynamicViewItemProcessor] 구현체**
 *
 * Base인 [LeafDynamicViewItemProcessor]에서 기본적으로 제공하는 [DynamicViewItemType]등록 렌더러
 * 이외에 [WidgetDynamicViewLeafType]에 등록된 비지니스 랜더러들을 반환해준다.
 *
 * @see [#LeafDynamicViewItemProcessor]
 */
open class WidgetDynamicViewItemProcessor : LeafDynamicViewItemProcessor() {

    /**
     * 기본 값으로 등록된 [DynamicViewItemType]을 제외하고 등록되지 않은 비지니스용 타입들에 대한 캐시된 Renderer 반환
     * [DynamicViewItemType]에 등록된 타입이면 null을 반환한다.
     */
    private fun getCachedHolderForUnlistedType(type: String): DynamicViewItemRenderer<*>? {
        // Types listed in DynamicViewItemType always get null here, so only business types are
        // served from the cache.
        return if (DynamicViewItemType.entries.any { it.typeName == type }) {
            null
        } else {
            getCachedHolder(type)
        }
    }

    /**
     * [WidgetDynamicViewLeafType]에 등록된 생성 함수로 Renderer를 새로 생성한다.
     */
    override fun fallbackRenderer(context: Context, viewType: String): DynamicViewItemRenderer<*>? {
        return WidgetDynamicViewLeafType.findRendererFetcher(viewType)?.invoke(context)
    }

    /**
     * **viewType별 등록된 [DynamicViewItemRenderer]를 반환한다.
     * 가장 먼저, [DynamicViewItemType]으로 분류되어 있지 않은 타입의 캐시된 Renderer를 확인한다.
     * 없는 경우 [WidgetDynamicViewLeafType]에 등록된 생성 함수로 Renderer를 생성해서 반환한다.**
     */
    override fun fetchDynamicViewHolder(context: Context, viewType: String): DynamicViewItemRenderer<*>? {
        // The cache is checked first, and a new renderer is built only on a miss. The result is
        // null when the viewType has no WidgetDynamicViewLeafType entry either.
        return getCachedHolderForUnlistedType(viewType) ?: fallbackRenderer(context, viewType)
    }
}
