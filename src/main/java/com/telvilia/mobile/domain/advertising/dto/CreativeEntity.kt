package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class CreativeEntity(
    // description : creative 타입
    // description-ko : creative 타입
    // api : creative.type
    var type: String? = null,
    // description : 제목
    // description-ko : 제목
    // api : creative.titleAttr
    val titleAttr: List<TextAttributeVO>? = null,
    // description : 부제목
    // description-ko : 부제목
    // api : creative.subTitleAttr
    val subTitleAttr: List<TextAttributeVO>? = null,
    // description : 버튼라벨
    // description-ko : 버튼라벨
    // api : creative.buttonTextAttr
    val buttonTextAttr: List<TextAttributeVO>? = null,
    // description : sponsored V
    // description-ko : sponsored V
    // api : creative.sponsored
    val sponsored: SponsoredVO? = null,
    // description : image V
    // description-ko : image V
    // api : creative.image
    val image: ImageVO? = null,
    // description : 딥링크
    // description-ko : 딥링크
    // api : creative.landingUrl
    val landingUrl: String? = null,
    // description : logging V
    // description-ko : logging V
    // api : creative.logging
    val logging: LoggingVO? = null,
    // description : 부가정보
    // description-ko : 부가정보
    // api : creative.displayItem
    val displayItem: HashMap<String, Any>? = null,
    // description : 노출순위
    // description-ko : display 순서
    // api : div[].impressionRank
    override var impressionRank: Int = 0,
    // description : 뷰타입
    // description-ko : 뷰타입
    // api : div[].viewType
    var viewType: BpaViewType? = null,
    override val style: StyleVO? = null
) : ProductBaseEntity, StyledWidgetEntity {

    override val commonViewType: CommonViewType
        get() = if (viewType != null) {
            // The viewType decides first and is given the creative type. If it maps to nothing,
            // the result is NONE rather than the type-based defaults below.
            viewType?.toCommonViewType(type) ?: CommonViewType.NONE
        } else {
            // With no viewType, only "BPA" gives the main creative layout. Any other type, null
            // included, gets the large sub creative.
            if (type == TYPE_BPA) {
                CommonViewType.BRAND_PRODUCT_AD_MAIN_CREATIVE_E
            } else {
                CommonViewType.BRAND_PRODUCT_AD_SUB_CREATIVE_LARGE
            }
        }

    override val loggingVO: LoggingVO?
        get() = logging

    /**
     * Read from displayItem. A missing key or a non-String value yields null instead of a cast
     * failure.
     */
    override val searchId: String?
        get() = displayItem?.get("searchId") as? String
    /**
     * This creative never belongs to a group, so all three group fields are always null.
     */
    override val groupId: String?
        get() = null
    override val groupName: String?
        get() = null
    override val groupType: String?
        get() = null

    /**
     * Assignments are dropped, so this always reads null.
     */
    override var itemEventListener: ListItemEntity.ItemEventListener<*>?
        get() = null
        set(value) {}

    companion object {
        const val TYPE_PRODUCT = "PRODUCT"  // 상품 리스트 형태
        const val TYPE_IMAGE = "IMAGE"     //이미지 형태
        const val TYPE_BPA = "BPA"       //브랜드 브랜딩
        const val TYPE_CTA = "CTA"     //CTA(Click To Action)

    }
}
