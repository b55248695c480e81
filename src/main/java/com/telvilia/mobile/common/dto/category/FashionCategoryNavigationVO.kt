package com.telvilia.mobile.common.dto.category

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 카테고리 네비게이션 표시에 필요한 데이터를 담는 DTO 객체.
 */
data class FashionCategoryNavigationVO(
    val parentCategory: CategoryVO?, // 부모 카테고리
    val currentCategory: CategoryVO?, // 현재 카테고리
    val siblingCategories: List<CategoryVO>?, // 동일 레벨 카테고리
    val hasDropdownArrow: Boolean = false, // 드롭다운 화살표 표시 여부
    val searchBarDisplayMode: SearchBarDisplayMode? = null, // 검색바 표시 정책 데이터
    val searchClickLogging: LoggingVO? = null // 검색 클릭 로깅 데이터
) : VO, Serializable {

    companion object {

        /**
         * 헤더 카테고리 목록, 현재 카테고리의 동일 레벨 목록과 헤더 데이터를 결합하여
         * 네비게이션 표시를 위한 FashionCategoryNavigationVO를 생성
         */
        @JvmStatic
        fun buildFrom(
            headerCategory: List<CategoryVO>?,
            currentCategorySiblings: List<CategoryVO>?,
            header: HeaderVO?
        ): FashionCategoryNavigationVO? {
            // This only delegates, so both entry points return identical results.
            return buildNavigation(headerCategory, currentCategorySiblings, header)
        }

        /**
         * 카테고리 네비게이션 생성
         */
        fun buildNavigation(
            headerCategory: List<CategoryVO>?,
            currentCategorySiblings: List<CategoryVO>?,
            header: HeaderVO?
        ): FashionCategoryNavigationVO? {
            // 데이터가 없으면 null 반환
            if (headerCategory.isNullOrEmpty() && currentCategorySiblings.isNullOrEmpty()) {
                // Returns null only when both lists are null or empty; if either has items, a VO
                // is built and the missing parts stay null.
                return null
            }

            // 부모 카테고리 선택 (headerCategory에서 isSelected=true 또는 마지막 항목)
            val parentCategory = headerCategory?.let { categories ->
                categories.firstOrNull { it.isSelected } ?: categories.lastOrNull()
            }

            // 현재 카테고리 선택 (currentCategorySiblings에서 isSelected=true 또는 마지막 항목)
            val currentCategory = currentCategorySiblings?.let { categories ->
                categories.firstOrNull { it.isSelected } ?: categories.lastOrNull()
            }

            // 드롭다운 화살표 표시 결정 (동일 레벨 카테고리가 2개 이상일 때)
            val hasDropdownArrow = (currentCategorySiblings?.size ?: 0) > 1

            // 로깅 데이터 추출 (currentCategory 레벨 → header 레벨 → null) 3단계 Fallback
            val searchClickLogging = currentCategory?.header?.logging ?: header?.logging

            // For siblings [A, B(selected), C] the result is currentCategory B with an arrow; [A]
            // gives A without one. searchBarDisplayMode comes only from header, with no
            // category-level fallback.
            return FashionCategoryNavigationVO(
                parentCategory = parentCategory,
                currentCategory = currentCategory,
                siblingCategories = currentCategorySiblings,
                hasDropdownArrow = hasDropdownArrow,
                searchBarDisplayMode = header?.searchBarDisplayMode,
                searchClickLogging = searchClickLogging
            )
        }
    }
}
