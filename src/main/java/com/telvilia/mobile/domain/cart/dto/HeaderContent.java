package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * Base header row for a cart section. The base versions report 0 items, a same-header index of -1
 * and no footer.
 */
public class HeaderContent implements VO {
    /**
     * Row kind that selects how the header is drawn. UNKNOWN is also what getType returns when no
     * type is set.
     */
    public enum RowType {
        UNKNOWN,                        // default
        TEXT_WITH_ICON,                 // 아이콘 + 텍스트
        PROGRESS_BAR,                   // 아이콘 + 텍스트 + 화살표 + 진행상태 바
        PROGRESS_BAR_WITHOUT_ICON,      // 텍스트 + 화살표 + 진행상태 바
        PROGRESS_BAR_RICH_TEXT,         // 아이콘 + 텍스트 + 화살표 + 진행상태 바 (RichText 사용)
        CENTER_RICH_TEXT,               // 중앙정렬 RichText 영역
        BUTTON,                         // 바로가기 버튼
        FIXED_BUTTON,                   // 바로가기 버튼 고정
        STICKY_DIVIDER,                 // 고정 섹션 구분자
        DIVIDER,                        // 일반 섹셕 구분자
        BUY_LATER_MANAGE_ALL,           // 나중에 구매할래요 전체 관리
        MANAGE_TAB_SECTION,             // 나중에 구매할래요 뉴 커스터머 탭 섹션, Just for ActiveCustomer
        FREE_RETAIL_DELIVERY_MESSAGE,   // 자유유통 와우 배송 메세지
        FLEX_BOX,                       // 텍스트 + 텍스트
        CONTAINER_BUTTON,               // 컨테이너 타입 건바이건 바로가기
        DELIVERY_BENEFIT,               // 배송 혜택 영역 타입
        TEXT_WITH_TIME,                 // 타이머 text
        FIRST_PURCHASE_COUPON,          // 첫구매 쿠폰 carousel 영역
        MESSAGE_BOX,                    // Message Box
        PAC_SAVING_DISCOUNT_MESSAGE_BOX,// 멤버십 이인자 할인
        DIVIDER_WITH_CENTER_TEXT,       // 중앙 정렬 텍스트 가진 divider
        SIMPLE_FILTER,                  // Simple Filter
        CLOSEABLE_FLEX_BOX,             // 닫기 가능 flex box
        CART_CONTROL_BAR_V2,            // 장바구니 control bar V2
        CART_FILL_TAB,                  // Cart Fill Tab
        BANNER,                         // 감성 배너
        NO_MINIMUM_SPEND_COUNT_DOWN,    // 무료배송 카운트다운
        ROCKET_MARKET,                  // 로켓마켓 일부 상품 교체 영역
    }

    /**
     * Read through getType so that a missing value maps to UNKNOWN instead of null.
     */
    private @Nullable RowType type;
    public @Nullable String groupId;
    /**
     * Stays -1 until a section index is assigned.
     */
    public int sectionIndex = -1;
    private int leftPadding;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;
    private boolean placeholder = false;    // 자리 채움용 header

    public int getNumberOfItems() { return 0; }

    /**
     * Copies only type, groupId and sectionIndex. Padding and placeholder on the target are left
     * as they are.
     */
    public static void copy(@NonNull HeaderContent from, @NonNull HeaderContent to) {
        to.type = from.type;
        to.groupId = from.groupId;
        to.sectionIndex = from.sectionIndex;
    }

    public int sameHeaderSectionIndex() {
        return -1;
    }

    public int getPaddingBottom() {
        return bottomPadding;
    }

    public int getPaddingLeft() {
        return leftPadding;
    }

    public int getPaddingRight() {
        return rightPadding;
    }

    public int getPaddingTop() {
        return topPadding;
    }

    /**
     * Never returns null. A missing type reads as UNKNOWN, so switches on it need no null branch.
     */
    @NonNull
    public RowType getType() {
        if (type == null) {
            return RowType.UNKNOWN;
        }
        return type;
    }

    /**
     * True only when getSectionFooter returns non-null. With the base getSectionFooter this is
     * always false.
     */
    public boolean hasFooter() {
        return getSectionFooter() != null;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    @Nullable
    public SectionFooter getSectionFooter() {
        return null;
    }
}
