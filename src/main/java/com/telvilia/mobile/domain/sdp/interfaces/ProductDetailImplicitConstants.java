/*
 * String constants naming product detail page elements, gestures and sheet states. Except for
 * LANDING_PARAM_IMPLICIT_LOGGING, each constant's value equals its own name, so matching is plain
 * case-sensitive string equality. The constructor is private and INSTANCE is the only object of
 * the class. Every constant is static, so none of them needs INSTANCE.
 */
package com.telvilia.mobile.domain.sdp.interfaces;

public final class ProductDetailImplicitConstants {
    /**
     * Singleton object created when the class is initialized. It carries no state, since every
     * constant is static.
     */
    public static final ProductDetailImplicitConstants INSTANCE =
            new ProductDetailImplicitConstants();

    /**
     * Each value is its own name in upper case. A lower-case or misspelled string from elsewhere
     * will not match under equals.
     */
    public static final String WISH = "WISH";
    public static final String SHARE = "SHARE";
    public static final String HOME = "HOME";
    public static final String CART = "CART";
    public static final String SEARCH = "SEARCH";
    public static final String BACK = "BACK";
    public static final String INFO = "INFO";
    public static final String ATTRIBUTE_ITEM = "ATTRIBUTE_ITEM";
    public static final String CHECK_POINT_TAB = "CHECK_POINT_TAB";
    public static final String TAB_FOLD = "TAB_FOLD";
    public static final String SNACK_BAR = "SNACK_BAR";
    public static final String BOTTOM_LEFT_ADD_TO_CART = "BOTTOM_LEFT_ADD_TO_CART";
    public static final String FOOTER = "FOOTER";
    public static final String SEE_MORE = "SEE_MORE";
    // 장바구니 저장하기 텍스트 버튼
    public static final String SAVE_IN_CART = "SAVE_IN_CART";

    // 가격기준보기 영역
    public static final String PRICE_POLICY = "PRICE_POLICY";

    // 배송 혜택 선택 영역(Radio Button)
    public static final String DELIVERY_BENEFIT_RADIO = "DELIVERY_BENEFIT_RADIO";

    // 가격 선택 영역(Radio Button)
    public static final String PRICE_WITH_RADIO = "PRICE_WITH_RADIO";

    // 선물하기 영역
    public static final String EGIFT = "EGIFT";

    // 장바구니 영역
    public static final String GO_TO_CART = "GO_TO_CART";

    /**
     * Carries no grouping comment of its own; its value is simply "CLOSE".
     */
    public static final String CLOSE = "CLOSE";

    // Full Depth Scene
    public static final String EXPAND = "EXPAND";
    /**
     * HALF_EXPAND and COLLAPSED belong to the Full Depth Scene group above. COLLAPSED equals
     * SdpConstants.COLLAPSED, so either constant matches the same string.
     */
    public static final String HALF_EXPAND = "HALF_EXPAND";
    public static final String COLLAPSED = "COLLAPSED";

    /**
     * General control identifiers that have no grouping comment.
     */
    public static final String BOTTOM_BUTTON = "BOTTOM_BUTTON";
    public static final String TOGGLE = "TOGGLE";
    public static final String RESTOCK = "RESTOCK";
    public static final String TOOLTIP = "TOOLTIP";
    public static final String LIST_ITEM = "LIST_ITEM";

    // 별점 영역
    public static final String STAR_RATING = "STAR_RATING";
    /**
     * These download keys follow the star rating entry but have no comment of their own.
     */
    public static final String DOWNLOAD_ALL = "DOWNLOAD_ALL";
    public static final String DOWNLOAD_ITEM = "DOWNLOAD_ITEM";

    /**
     * SEE_ALL and SEE_ALL_CONFIRM are separate values, so the base key and its confirmation never
     * compare equal.
     */
    public static final String SEE_ALL = "SEE_ALL";
    public static final String SEE_ALL_CONFIRM = "SEE_ALL_CONFIRM";
    public static final String CONFIRM = "CONFIRM";
    public static final String ARROW = "ARROW";
    /**
     * Playback keys. PLAY_PAUSE and PLAY_FINISH are distinct strings, so a pause and a finish are
     * told apart by value alone.
     */
    public static final String PLAY_EXPAND = "PLAY_EXPAND";
    public static final String PLAY_BUTTON = "PLAY_BUTTON";
    public static final String PLAY_PAUSE = "PLAY_PAUSE";
    public static final String PLAY_FINISH = "PLAY_FINISH";
    /**
     * "REVIEW" differs in case from SdpConstants.REVIEW ("review"), so the two never match under
     * equals.
     */
    public static final String REVIEW = "REVIEW";

    // 특정 DP 에 대한 Tracking 관련 데이터 container 검색을 위한 Key
    public static final String LANDING_PARAM_IMPLICIT_LOGGING = "implicitLogging";

    // 메시지 박스 영역
    public static final String MESSAGE_BOX = "MESSAGE_BOX";

    // 옵션 토글
    public static final String OPTION_TOGGLE = "OPTION_TOGGLE";
    /**
     * OPTION_ITEM sits beside OPTION_TOGGLE but is a separate key with no comment of its own.
     */
    public static final String OPTION_ITEM = "OPTION_ITEM";

    // 비슷한 상품 보기
    public static final String SIMILAR_BUTTON = "SIMILAR_BUTTON";

    // 쿠폰다운로드 - 헤더 영역
    public static final String COUPON_HEADER = "COUPON_HEADER";

    // 비슷한 스타일 보기
    public static final String SIMILAR_STYLE_BUTTON = "SIMILAR_STYLE_BUTTON";

    /**
     * Private, so INSTANCE remains the only object of this class.
     */
    private ProductDetailImplicitConstants() {}
}
