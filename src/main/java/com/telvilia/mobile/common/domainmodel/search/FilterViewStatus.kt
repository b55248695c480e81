package com.telvilia.mobile.common.domainmodel.search

/**
 * 필터바 위치에 따른 View 상태
 */
enum class FilterViewStatus {
    SHORTCUT_SCROLLED_OUT,
    CONTENT_SCROLLED_TO_TOP
}
