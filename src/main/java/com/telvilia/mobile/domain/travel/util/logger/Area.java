/*
 * Enumerates screen-area labels. Each label is paired with a fixed string that getValue returns:
 * the constant name in lower camel case, with VI kept uppercase. For example, TOP_SEARCH gives
 * topSearch and SELECT_VI gives selectVI.
 */
package com.telvilia.mobile.domain.travel.util.logger;

public enum Area {

    // Common(공통 요소)
    NONE("none"), ATF("atf"), ILP("ilp"), CONTENTS("contents"), BOTTOM("bottom"), SEARCH("search"), INFO("info"),
    LIST("list"), MAP("map"), TOP("top"), TOP_SEARCH("topSearch"), RESULT_TOP("resultTop"), SEARCH_FORM("searchForm"),
    BANNER("banner"), FILTER("filter"), GUIDED_FILTER("guidedFilter"), GNB("gnb"), NO_RESULT("noResult"), TAB("tab"),
    NEAR_LIST("nearList"), CATEGORY("category"), SELECT_DATE("selectDate"), SELECT_VI("selectVI"), SELECTED_VI("selectedVI"),
    WIZARD("wizard"), OTHER_SELLER("otherSeller"), GOLDEN_TRIP("goldenTrip");

    /**
     * Set only by the constructor, so it stays the string given in the declaration.
     */
    private String value;

    Area(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
