package com.telvilia.mobile.domain.travel.data.listitem;

/**
 * 기타사항 : Travel ILP Group List Item Wrapper interface
 */

public interface TravelListGroupItemWrapper extends TravelListItemWrapper {
    /**
     * List Item의 Divider 설정
     *
     * @param value Divider 여부
     */
    void setHasDivider(boolean value);
}
