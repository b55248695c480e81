package com.telvilia.mobile.domain.travel.common.util;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * SectionVO, CategoryVO와 연관된 유틸성 코드를 this class에서 정리한다.
 *
 */
public class TravelCategoryAndSectionHandler {

    /**
     * False for a null category; otherwise true when the category's service list names
     * TRAVEL_HOME_GATEWAY.
     */
    public static boolean isTravelHomeGateway(CategoryVO category) {
        return category != null && TravelCategoryBasedServiceHelper.hasService(category,
                TravelCategoryBasedServiceHelper.Service.TRAVEL_HOME_GATEWAY);
    }

    /**
     * WEB 타입이며 webType이 TRAVEL_AIR_TICKET 인 section 인지 여부를 반환한다.
     */
    public static boolean isTravelAirTicketSection(SectionVO section) {
        // The type must equal "WEB" exactly, while webType is checked with StringUtil.matchesText
        // against the enum name.
        return section != null && "WEB".equals(section.getType()) &&
                StringUtil.matchesText(section.getWebType(), WebType.TRAVEL_AIR_TICKET.name());
    }

    /**
     * 카테고리 asset의 travelCategoryBasedServiceName 에 TRAVEL_LIST_PAGE_ENTRANCE 가 포함되어 있는지 여부를 반환한다.
     */
    public static boolean isTravelListPageEntrance(CategoryVO category) {
        // False for a null category; otherwise true when the service list names
        // TRAVEL_LIST_PAGE_ENTRANCE.
        return category != null && TravelCategoryBasedServiceHelper.hasService(category,
                TravelCategoryBasedServiceHelper.Service.TRAVEL_LIST_PAGE_ENTRANCE);
    }

    private enum WebType {
        TRAVEL_AIR_TICKET,
    }
}
