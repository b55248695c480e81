/*
 * Finds a category item or tag by id and returns its position together with the item.
 */
package com.telvilia.mobile.domain.livestream.util

import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryTagDTO

object CategoryUtil {

    /**
     * 카테고리 리스트에서 categoryId 기반으로 객체 가져오기
     */
    fun findItemByCategoryId(list: List<LiveCategoryItemDTO>?, categoryId: String): Pair<Int, LiveCategoryItemDTO>? {
        // findLast checks the whole list, so with duplicate ids the last match wins: ids [a, b, a]
        // searched for "a" give (2, item). A null list or no match gives null.
        return list?.withIndex()?.findLast {
            it.value.categoryId == categoryId
        }?.run {
            index to value
        }
    }

    /**
     * 태그 리스트에서 태그의 아이디로 선택된 녀석 찾기
     */
    fun findTagById(list: List<LiveCategoryTagDTO>?, tagId: String): Pair<Int, LiveCategoryTagDTO>? {
        return list?.withIndex()?.findLast {
            it.value.id == tagId
        }?.run {
            index to value
        }
    }
}
