package com.telvilia.mobile.domain.cart.widget;

/**
 * Adapter-side contract for sticky headers: item positions map to section indices, sections map to
 * header positions, and each header has its own id and layout.
 */
public interface StickyHeaderAdapterInterface {
    /**
     * 아이템의 헤더 여부를 판단합니다.
     *
     * @param itemPosition 체크할 아이템의 인덱스
     * @return itemPosition의 아이템이 헤더면 true, 아니면 false
     */
    boolean isHeader(int itemPosition);

    /**
     * 헤더의 고유값을 반환합니다.
     *
     * @param headerPosition 헤더의 인덱스
     * @return 헤더 고유값
     */
    int getHeaderId(int headerPosition);

    /**
     * 헤더의 인덱스를 반환합니다.
     *
     * @param sectionIndex 아이템의 그룹 인덱스
     * @return 헤더 인덱스
     */
    int getHeaderPosition(int sectionIndex);

    /**
     * 헤더에 사용할 뷰의 Layout ID를 반환합니다.
     *
     * @param headerPosition 헤더의 인덱스
     * @return Layout ID
     */
    int getHeaderLayout(int headerPosition);

    /**
     * 어댑터의 전체 아이템 개수를 리턴합니다.
     *
     * @return 어댑터의 아이템 개수
     */
    int getItemCount();

    /**
     * 아이템의 섹션 인덱스를 리턴합니다.
     *
     * @param itemPosition 아이템 인덱스
     * @return 섹션 인덱스
     */
    int getSectionIndex(int itemPosition);
}
