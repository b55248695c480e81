/*
 * Maps each review list row kind to an int view type code and marks a subset as header rows. The
 * codes are not contiguous: numbers such as 2, 111 and 115 belong to no constant.
 * getValueByViewType turns a raw int back into a constant by scanning values(), and
 * isReviewHeaderViewType builds on that lookup and then checks the static header set. sameAs
 * compares codes directly, without any lookup.
 */
package com.telvilia.mobile.domain.review.common.model;

import java.util.HashSet;
import java.util.Set;

public enum ReviewViewType {
    CONTENT(1),
    ALARM_HISTORY(3),
    PROFILE(4),
    REVIEWABLE_PRODUCT(5),
    ADVENTURER_PRODUCT(6),
    WRITTEN_REVIEW(7),
    DETAIL(8),
    REVIEW_BY_ORDER(9),
    REVIEW_BANNER(10),
    BEST_REVIEW(11),
    REVIEWER_RANK(12),
    ADVENTURER_TERM(13),
    ATTACHED_IMAGE(14),
    CAPTION_IMAGE(15),
    ATTACHED_VIDEO(16),
    REVIEW_WRITE_VIDEO(17),

    // vendor item 선택 view
    REVIEW_VENDORITEM_SELECTION(18),

    // v2 버전의 리뷰 작성 가능한 상품 목록
    REVIEWABLE_PRODUCT_V2(19),
    REVIEW_FLEXBOX(20),

    REVIEW_IMAGE_FLEXBOX(21),

    REVIEW_DROP_VIEW(22),

    REVIEW_DIVIDER(23),

    REVIEW_SUMMARY(100),
    REVIEW_LIST_FILTER(101),
    REVIEW_LIST_INTRO(102),
    REVIEW_LIST_BANNER(103),
    REVIEW_HEADER_IMAGE(104),
    REVIEW_SORT_FILTER(105),

    REVIEW_SELLER_HEADER(106),
    REVIEW_PRODUCT_HEADER(107),
    REVIEW_PRODUCT_FILTER(108),
    REVIEW_SELLER_FILTER(109),

    REVIEW_TEXT_BANNER(110),

    ADVERTISEMENT(112),

    REVIEW_TRANSLATION_TOGGLE(113),
    REVIEW_EMPTY_VIEW(114),

    REVIEW_LLM_SMART_SUMMARY(116),
    REVIEW_LLM_KEYWORD(117),
    REVIEW_LLM_SMART_SUMMARY_V2(118),
    REVIEW_LLM_KEYWORD_V2(119),
    REVIEW_LLM_KEYWORD_V3(120),
    REVIEW_LLM_SUMMARY_ITEM(121),

    // sdui view component 헤더영역
    REVIEW_SDUI_HEADER(122),

    REVIEW_INCENTIVIZE_BANNER(123),
    REVIEW_INCENTIVIZE_BANNER_BOTTOM_SHEET_HEADER(124),
    REVIEW_LLM_KEYWORD_V4(125);
    ;

    /**
     * Codes must stay unique: getValueByViewType returns the first match in declaration order, so
     * a duplicate code would make the later constant unreachable.
     */
    private int viewType;

    /**
     * Filled by the static block below, which runs after every constant is built; a new header
     * kind has to be added there, or isReviewHeaderViewType will report it as a normal row.
     */
    private static Set<ReviewViewType> headerViewTypes = new HashSet<>();

    static {
        headerViewTypes.add(REVIEW_SUMMARY);
        headerViewTypes.add(REVIEW_LIST_FILTER);
        headerViewTypes.add(REVIEW_SORT_FILTER);
        headerViewTypes.add(REVIEW_LIST_INTRO);
        headerViewTypes.add(REVIEW_LIST_BANNER);
        headerViewTypes.add(REVIEW_HEADER_IMAGE);

        headerViewTypes.add(REVIEW_SELLER_HEADER);
        headerViewTypes.add(REVIEW_PRODUCT_HEADER);
        headerViewTypes.add(REVIEW_PRODUCT_FILTER);
        headerViewTypes.add(REVIEW_SELLER_FILTER);

        headerViewTypes.add(REVIEW_LLM_SMART_SUMMARY);
        headerViewTypes.add(REVIEW_LLM_KEYWORD);
        headerViewTypes.add(REVIEW_LLM_SMART_SUMMARY_V2);
        headerViewTypes.add(REVIEW_LLM_KEYWORD_V2);
        headerViewTypes.add(REVIEW_LLM_KEYWORD_V3);
        headerViewTypes.add(REVIEW_LLM_KEYWORD_V4);
        headerViewTypes.add(REVIEW_LLM_SUMMARY_ITEM);

        headerViewTypes.add(REVIEW_TEXT_BANNER);
        headerViewTypes.add(REVIEW_INCENTIVIZE_BANNER);
        headerViewTypes.add(REVIEW_INCENTIVIZE_BANNER_BOTTOM_SHEET_HEADER);
    }

    ReviewViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns null rather than throwing for an unknown code; for example 2 matches no constant and
     * yields null. Each call copies the values() array and walks it in order.
     */
    public static ReviewViewType getValueByViewType (int viewType) {
        for (ReviewViewType reviewViewType : ReviewViewType.values()) {
            if (reviewViewType.getViewType() == viewType) {
                return reviewViewType;
            }
        }
        return null;
    }

    public static boolean isReviewHeaderViewType(int viewType) {
        ReviewViewType reviewViewType = getValueByViewType(viewType);
        // Unknown codes count as non-header rather than failing: 111 gives false, while 100 maps
        // to REVIEW_SUMMARY and gives true.
        if (reviewViewType == null) return false;
        else return headerViewTypes.contains(reviewViewType);
    }

    public int getViewType() {
        return this.viewType;
    }

    /**
     * Plain int comparison, so it works for any code, known or not.
     */
    public boolean sameAs(int viewType) {
        return this.viewType == viewType;
    }
}
