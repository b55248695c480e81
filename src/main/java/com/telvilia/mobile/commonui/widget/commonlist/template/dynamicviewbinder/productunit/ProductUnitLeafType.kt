package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import com.telvilia.mobile.common.dto.widget.dynamicview.DynamicViewItemType
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

/**
 * Product Unit Leaf 종류 목록. [DynamicViewItemProcessor.createRenderer] 에서 viewType 에 따라 [DynamicViewItemViewHolder] 를 반환합니다.
 * [rendererFetcher] 로 뷰타입에 대응하는 리프를 매핑합니다.
 *
 * @param viewType 리프 뷰의 식별 타입
 * @param rendererFetcher viewType에 대응하는 [DynamicViewItemViewHolder] 생성 함수
 */
internal enum class ProductUnitLeafType(
    val viewType: String,
    val rendererFetcher: (Context) -> DynamicViewItemViewHolder<*, *, *>,
) {
    /** 상품단위 썸네일 리프 */
    THUMBNAIL_DEFAULT(DynamicViewItemType.PRODUCT_UNIT_SQUARE_IMAGE.typeName, { ThumbnailHolder(it) }),

    /** 상품단위 QATC 리프 **/
    PRODUCT_UNIT_QATC_ROUND_BUTTON(DynamicViewItemType.PRODUCT_UNIT_QATC.typeName, { QatcHolder(it) }),

    /** 상품단위 Container 버튼 **/
    PRODUCT_UNIT_CTA_CONTAINER_BUTTON(DynamicViewItemType.PRODUCT_UNIT_CTA_ATC_CONTAINER_BUTTON.typeName, { QatcCtaHolder(it) }),

    /** 상품단위 CTA 삭제 버튼 **/
    PRODUCT_UNIT_CTA_ATC_DELETE(DynamicViewItemType.PRODUCT_UNIT_CTA_ATC_DELETE.typeName, { QatcCtaDeleteHolder(it) }),

    /** 상품단위 CTA 수량선택 버튼 **/
    PRODUCT_UNIT_CTA_ATC_QUANTITY_PICKER(DynamicViewItemType.PRODUCT_UNIT_CTA_ATC_QUANTITY_PICKER.typeName, { QatcCtaQuantityPickerHolder(it) }),

    /** 상품단위 QATC 수량선택 버튼 **/
    PRODUCT_UNIT_QATC_QUANTITY_PICKER(DynamicViewItemType.PRODUCT_UNIT_QATC_QUANTITY_PICKER.typeName, { QatcQuantityPickerHolder(it) }),

    /** 상품단위 Countdown **/
    PRODUCT_UNIT_COUNTDOWN(DynamicViewItemType.PRODUCT_UNIT_COUNTDOWN.typeName, { CountDownTimerHolder(it) }),
    /**
     * A new leaf needs only an entry here to be found by findRendererFetcher.
     */
    ;

    companion object {
        /**
         * Built once when the companion initialises, so each lookup is a single hash get instead
         * of a scan over entries.
         */
        private val businessRelatedDVRenderersMapping = HashMap<String, (Context) -> DynamicViewItemViewHolder<*, *, *>>()

        init {
            // If two entries share a viewType, the one declared later overwrites the earlier.
            for (leafType in entries) {
                businessRelatedDVRenderersMapping[leafType.viewType] = leafType.rendererFetcher
            }
        }

        /**
         * viewType 에 대응하는 [DynamicViewItemViewHolder] 생성 함수를 반환합니다. 매칭 없으면 null입니다
         */
        fun findRendererFetcher(viewType: String): ((Context) -> DynamicViewItemViewHolder<*, *, *>)? {
            // An unknown viewType gives null, so createRenderer returns null for it.
            return businessRelatedDVRenderersMapping[viewType]
        }
    }
}
