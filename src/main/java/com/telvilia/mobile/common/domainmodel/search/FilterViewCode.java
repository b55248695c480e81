/*
 * Maps raw filter view code strings to three constants and answers which selection behaviours each
 * code has. SELECT is default-checkable, SELECT and SINGLE_CHECKBOX are single-selection, and
 * CHECKBOX and SINGLE_CHECKBOX are togglable. Each predicate first resolves the string through
 * find, so an unknown or null code always yields false.
 */
package com.telvilia.mobile.common.domainmodel.search;

import java.util.Arrays;

public enum FilterViewCode {
    CHECKBOX("CHECKBOX"),
    SELECT("SELECT"),
    SINGLE_CHECKBOX("SINGLE_CHECKBOX");
    private String code;

    FilterViewCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * 기본 체크 동작을 하는 필터 뷰 코드인지 여부
     */
    public static boolean isDefaultCheckable(String filerCode) {
        final FilterViewCode code = FilterViewCode.find(filerCode);
        if (code == null) {
            return false;
        }

        return Arrays.asList(SELECT).contains(code);
    }

    /**
     * 필터 선택 동작을 단일 선택 (라디오 타입)으로 할 필터 식별 값
     */
    public static boolean isSingleCheckable(String filerCode) {
        final FilterViewCode code = FilterViewCode.find(filerCode);
        if (code == null) {
            return false;
        }

        return Arrays.asList(SELECT, SINGLE_CHECKBOX).contains(code);
    }


    /**
     * 선택 토글이 가능한 필터 뷰 코드인지 여부
     */
    public static boolean isTogglable(String filerCode) {
        final FilterViewCode code = FilterViewCode.find(filerCode);
        if (code == null) {
            return false;
        }
        return Arrays.asList(CHECKBOX, SINGLE_CHECKBOX).contains(code);
    }

    /**
     * Scans the constants in order and calls equals on the constant's code, so a null argument
     * returns null instead of throwing. Matching is exact, so "select" finds nothing.
     */
    public static FilterViewCode find(String filterViewCode) {
        for(FilterViewCode code : values()) {
            if(code.getCode().equals(filterViewCode)) {
                return code;
            }
        }
        return null;
    }
}
