package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * TabSelectorType 정의
 *
 * 탭 선택기(탭 바)가 화면에서 어떤 형태로 보여질지를 구분하는 타입입니다.
 * - 각 타입은 텍스트, 이미지, 인디케이터, 칩 등 다양한 조합을 지원합니다.
 *
 * 예시:
 * - IMAGE_TEXT: 이미지+텍스트가 함께 있는 탭
 * - INDICATOR: 인디케이터가 있는 탭
 * - TEXT_ONLY: 텍스트만 있는 탭
 */
public enum TabSelectorType {
    /** 알 수 없는 타입 */
    UNKNOWN,
    /** 헤더만 있는 경우 */
    HEADER_ONLY,
    /** 텍스트만 있는 탭 */
    TEXT_ONLY,
    /** 이미지만 있는 탭 */
    IMAGE_ONLY,
    /** 인디케이터가 있는 탭 */
    INDICATOR,
    /** 이미지+텍스트가 함께 있는 탭 */
    IMAGE_TEXT,
    /** 그리드 텍스트 중간 사이즈 */
    GRID_TEXT_ONLY_MEDIUM,
    /** 텍스트만 있는 큰 멀티라인 */
    TEXT_ONLY_LARGE_MULTI_LINE,
    /** 텍스트만 있는 큰 멀티라인 (말줄임) */
    TEXT_ONLY_LARGE_MULTI_LINE_ELLIPSIZE_TEXT,
    /** 이미지+텍스트가 안에 포함된 형태 */
    IMAGE_TEXT_INSIDE,
    /** 인디케이터가 여러 줄에 걸친 형태 */
    INDICATOR_MULTY_LINE,
    /** 사각형 이미지만 있는 형태 */
    IMAGE_ONLY_RECTANGLE,
    /** 텍스트만 있고 화살표가 있는 형태 */
    TEXT_ONLY_WITH_ARROWS,
    /** 헤더만 있는 큰 형태 */
    HEADER_ONLY_LARGE,
    /** FlowLayout 이미지만 있는 small 형태 */
    FLOWLAYOUT_IMAGE_ONLY_SMALL,
    /** FlowLayout 텍스트만 있는 small 형태 */
    FLOWLAYOUT_TEXT_ONLY_SMALL,
    /** 헤더만 있는 멀티라인 형태 */
    HEADER_ONLY_MULTI_LINE,
    /** 이미지+텍스트가 함께 있는 버전2 */
    IMAGE_TEXT_V2,
    /** 텍스트와 포인터가 함께 있는 형태 */
    TEXT_ONLY_WITH_POINTER,
    /** FlowLayout 텍스트만 있는 형태 */
    FLOWLAYOUT_TEXT_ONLY,
    /** FlowLayout 텍스트만 있는 버전2 */
    FLOWLAYOUT_TEXT_ONLY_V2,
    /** 인디케이터가 한 줄에 있는 형태 */
    INDICATOR_SINGLE_LINE,
    /** 칩 형태의 텍스트 */
    CHIP_TEXT,
    /** 칩 형태의 텍스트 버전2 */
    CHIP_TEXT_V2,
    /** FlowLayout 이미지+텍스트 버전2 */
    FLOWLAYOUT_IMAGE_TEXT_V2,
    /** FlowLayout 칩 텍스트만 있는 형태 */
    FLOWLAYOUT_CHIP_TEXT_ONLY,
    /** FlowLayout 이미지+텍스트 버전3 */
    FLOWLAYOUT_IMAGE_TEXT_V3,
    /** 텍스트와 포인터가 함께 있는 버전2 */
    TEXT_ONLY_WITH_POINTER_V2,
    /** 칩 형태의 텍스트 (중간 사이즈) */
    CHIP_TEXT_MEDIUM,
    /** 이미지 내부 사각형, 텍스트 외부 */
    IMAGE_INSIDE_RECTANGLE_TEXT_OUTSIDE,
    /** 텍스트 내부 사각형, 텍스트 외부 */
    TEXT_INSIDE_RECTANGLE_TEXT_OUTSIDE,
    /** FlowLayout 이미지+텍스트 버전4 */
    FLOWLAYOUT_IMAGE_TEXT_V4,
    /** FlowLayout 텍스트만 있는 큰 멀티라인 (말줄임) */
    FLOWLAYOUT_ELLIPSIZE_TEXT_ONLY_LARGE_MULTI_LINE,
    /** 이미지+텍스트, 타이틀 볼드 버전2 */
    IMAGE_TEXT_V2_BOLD_TITLE,
    /** 이미지 칩 */
    IMAGE_CHIP,
    /** 수평형 이미지+텍스트 버전4 */
    HORIZONTAL_IMAGE_TEXT_V4;

    /**
     * Built once from values() when the class loads, so getEntries() returns the same list on
     * every call. This avoids copying the array, which values() does on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Entries follow declaration order, so UNKNOWN has ordinal 0. Appending new types at the end
     * keeps existing ordinals; inserting or reordering shifts every later one.
     */
    @NotNull
    public static EnumEntries<TabSelectorType> getEntries() {
        return $ENTRIES;
    }
}
