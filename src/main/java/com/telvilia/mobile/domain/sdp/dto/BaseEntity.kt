package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.sdp.data.extractor.ProductDetailExtractor
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.google.gson.Gson

/**
 * An entity holds its item payload and its type separately, and both may be null.
 */
abstract class BaseEntity<T : BaseItemDTO> : CommonListEntity {

    var entity: T? = null
    var type: EntityType? = null

    /**
     * Copies by a JSON round trip, so the copy shares no objects with the source. Serializing
     * always uses a plain Gson; only parsing switches to the SDP builder when useSdpGsonBuilder is
     * true. Gson skips transient fields, so those come back unset.
     */
    fun deepCopy(useSdpGsonBuilder: Boolean, commonGsonProvider: CommonGsonProvider): BaseEntity<T> {
        return if (useSdpGsonBuilder) {
            ProductDetailExtractor.createGsonBuilder(commonGsonProvider)
                .create()
                .fromJson(Gson().toJson(this), this.javaClass)
        } else {
            Gson().fromJson(Gson().toJson(this), this.javaClass)
        }
    }

    /**
     * With no entity, null is still passed to findCommonViewType, so the fallback for a missing
     * viewType decides the result.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(entity?.viewType)
    }

    /**
     * These getters all return null while entity is null.
     */
    override fun getDividerVO(): DividerVO? = entity?.divider

    /**
     * The id follows hashCode(). Unless that is overridden, separate instances, including a
     * deepCopy of this one, report different ids.
     */
    override fun getLoggingUniqueId(): String? = this.hashCode().toString()

    override fun getLoggingVO(): LoggingVO? = entity?.logging

    override fun provideImplicitLog(): ImplicitLogData? {
        return entity?.implicitLog
    }

    /**
     * Null when entity or its section is null.
     */
    fun getSection() = entity?.section

    /**
     * 상품 상세 각각의 아이템 타입
     */
    enum class EntityType {
        TYPE_PLACEHOLDER,                                   // placeholder 아이템
        TYPE_DIVIDER,                                       // divider 아이템
        TYPE_PRICE_INFO,                                    // 가격 정보
        TYPE_PRODUCT_BADGES,                                // 상품 배지 정보 (브랜드, 제품명 주위의 badge icon)
        TYPE_PRODUCT_ROLLING_BADGES,                        // 롤링 배지 정보
        TYPE_STORE_PRODUCT_BADGES,                          // 스토어 상품 배지 정보 (브랜드, 제품명 주위의 badge icon)
        TYPE_STORE_PRODUCT_PLATFORM_BADGES,                 // 플랫폼 스토어 상품 배지 정보 (브랜드, 제품명 주위의 badge icon)
        TYPE_DELIVERY_INFO,                                 // 배송정보
        TYPE_BOTTOM_BUTTONS,                                // 하단 버튼
        TYPE_PRODUCT_INFO,                                  // 제품정보 (제품명, 구매주기, 리뷰)
        TYPE_NAVIGATION_BAR,                                // 네비게이션 바
        TYPE_OPTION_BANNER,                                 // 옵션 상단 배너
        TYPE_OPTION_LIST,                                   // 옵션 리스트
        TYPE_BENEFIT_INFO,                                  // 혜택 및 적립금 정보
        TYPE_BENEFIT_INFO_V2,                               // 혜택 및 적립금 정보 (v2)
        TYPE_RETAIL_GUARANTEE,                              // 상품 보장 영역(5대 안심, 3대 보장)
        TYPE_DIRECT_DELIVERY_GUARANTEE,                     // 로켓직구, 로켓 프레시 상품의 로켓직구 전용 보장 서비스 영역
        TYPE_WOW_BENEFIT,                                   // WOW 멤버십 혜택 정보
        TYPE_WEB_VIEW,                                      // 설명 (지속 로딩분)
        TYPE_BASE_INFO,                                     // 기본 정보
        TYPE_HB_QUANTITY,                                   // 수동주문 구매 빈도 선택
        TYPE_HB_BENEFIT,                                    // 수동 주문 혜택
        TYPE_HB_EGIFT,                                      // 수동주문 선물하기 이름, 기프티콘 형태이름 변경
        TYPE_PRODUCT_DISCOUNT_BANNER,                       // 카드전용 할인가 알림 배너
        TYPE_PRODUCT_VFP_BANNER,                            // vfp 젊프 최대할인 알림 배너
        TYPE_ITEM_THUMBNAILS,                               // 아아템 썸네일 <ul> list
        TYPE_ITEM_ACTIONS,                                  // 아이템 액션 버튼 <ul> list
        TYPE_ITEM_ACTION_LINK,                              // 아이템 액션 버튼 <ul> list 의 더보기 Link 버튼
        TYPE_SIMILAR_ITEM_RECOMMENDATIONS_INFO,             // 유사 상품 추천 정보
        TYPE_SIMILAR_ITEM_RECOMMENDATIONS_WITH_REVIEWS,     // 리뷰 포함 유사 상품 추천 정보
        TYPE_STOCK_INFO,                                    // N개 남음 정보
        TYPE_SELLER_INFO,                                   // 판매자 정보
        TYPE_STORE_SELLER_INFO,                             // 스토어 SDP 판매자 정보
        TYPE_STORE_SDP_BTC_INFO,                            // 스토어 SDP BTC 정보
        TYPE_STORE_PLATFORM_SELLER_INFO,                    // 스토어 플랫폼 판매자 정보
        TYPE_PRODUCT_TOP_BANNER,                            // 상품 상단 배너
        TYPE_PRODUCT_LIGHTNING_DEAL_BANNER,                 // 로켓배송과 묶은 럭키딜 배너
        TYPE_PRODUCT_TIME_COUNT_DOWN_BANNER,                // 가격, product item 관련 정보를 갖는 배너
        TYPE_SUBSCRIBE_INFO,                                // 구독 정보 (단 구독 상품 영역 일부분에만 해당)
        TYPE_SUBSCRIBE_BASE_INFO,                           // 구독 기본정보
        TYPE_SUBSCRIBE_PERIOD_INFO,                         // 구독 주기
        TYPE_OPTION_PICKER,                                 // 새 옵션 선택바 하단 픽커
        TYPE_INSURANCE,                                     // HB 보험,
        TYPE_HB_INSURANCE_INFO,                             // HB 보험
        TYPE_REVIEW_ATTRIBUTES,                             // 상품평 대표 속성
        TYPE_BUNDLE_SUMMARY,
        TYPE_TRADE_IN_INFO,                                 // 중고 거래 가능 정보
        TYPE_OPTION_BENEFIT_INFO,                           // VFP 객관 정보 타이틀
        TYPE_AUTHENTICITY_CLAIM,                            // 정품 소명
        TYPE_MESSAGE_BOX,                                   // 상품 상세 메시지 박스
        TYPE_SHORT_TERM_GHOST_LOG,                          // 단기 유령상품 로그
        TYPE_ALTERNATIVES,                                  // 대체품추천
        TYPE_ALTERNATIVES_CAROUSEL,                         // 대체품추천 캐로셀
        TYPE_SDUI_ASYNC_WIDGET,                             // SDUI AsyncWidget 위젯
        TYPE_SUBSTITUTE_NUDGE,                              // 대체품(대체/유사) 추천 유도
        TYPE_SURVEY_REVIEWS,                                // 설문 리뷰 영역
        TYPE_BEST_SELLER_NUDGE,                             // 베스트 셀러 Carousel
        TYPE_INSURANCE_RECOMMEND_OPTIONS,                   // 보험 관련 마스터 라벨
        TYPE_INSURANCE_RECOMMEND_DES,                       // 보험 관련 옵션 설명
        TYPE_INSTANT_OPTION_PICKER,                         // 새 옵션 선택바 하단 픽커 (즉시 로딩)
        TYPE_RDS_MESSAGE_BOX,                               // 상품 상세 메시지 박스 RDS
        TYPE_DYNAMIC_FLOATING_MESSAGE_BOX,                  // [SDP][통합]Dynamic Layout SDUI Floating Message box
        TYPE_TIMER_MESSAGE_BOX,                             // [SDP][통합]Timer 메시지 박스
        TYPE_CATEGORY,                                      // SDP 카테고리 정보
        TYPE_HOME_BUTTON,                                   // navigation home 버튼
        TYPE_ASSURANCE_INFO,                                // 보장 서비스
        TYPE_WAREHOUSE_USED_ITEM_INFO,                      // 창고 중고 상품
        TYPE_BUNDLE_INFO,                                   // 번들 합포 상품
        TYPE_BUNDLE_SET_ITEM,                               // 번들 세트 상품
        TYPE_BUNDLE_PRIMARY_ITEM,                           // 번들 대표 상품
        TYPE_BUNDLE_SEE_MORE_SUMMARY,                       // 번들 상품 구성 더 보기 Text Summary 데이터
        TYPE_WOW_DISCOUNT_COUPON_INFO,                      // WOW 할인 쿠폰
        TYPE_WARRANTY_INFO,                                 // 상품 상세 보험 영역 예외 케이스
        TYPE_DELIVERY_INFO_V2,                              // 상품 상세 배송비 영역 예외 케이스
        TYPE_INTEGRATED_RDS_DYNAMIC_CAROUSEL,               // RDS 상품상세 캐러셀 딜레이를 설적할수 있는 정보를 제공
        TYPE_ROLLING_TEXT_VIEW,                             // response 정보를 통해 rolling text 를 보여주는 view
        TYPE_PRODUCT_OPTION_BANNER,
        TYPE_FBI_WIDGET,
        TYPE_PRODUCT_OPTION_CHECKBOX_CARD_CAROUSEL,
        TYPE_FORWARD_TRADE_IN_BOTTOM_SHEET,
        TYPE_DYNAMIC,
        TYPE_SLIDE_DRAWER_FOR_SIMILAR_ITEM_RECOMMENDATIONS_INFO,   // 유사 상품 추천 미니캐로셀
        TYPE_RECENTLY_VIEWED_PRODUCT_BANNER,                // [SDP][업셀]SDP_최근 본 상품 업셀 배너
        TYPE_TWO_PRICE_HANDLEBAR,                           // [SDP][통합]가격 Handlebar
        TYPE_AI_HIGHLIGHTS,                                 // AI 상품 정보 텍스트 아이템
        TYPE_PRODUCT_SWITCH_ROCKET_MARKET,                  // 마켓/로켓배송 가격 비교
        TYPE_PRODUCT_DETAIL_INTEGRATED_MESSAGE_BOX,         // 상품 상세 통합 메시지 박스
        TYPE_WISH_INFO                                      // 찜하기 배송 정보
    }
}
