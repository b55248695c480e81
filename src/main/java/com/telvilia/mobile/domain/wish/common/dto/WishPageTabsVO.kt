/*
 * Holds raw tab name strings and exposes them as WishPageTab constants, keeping the input order.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 탭 이름 목록. [tabList]는 대문자로 바꾼 이름을 [WishPageTab]으로 변환하며, 없는 이름은 건너뛴다.
 *
 * @property tabs [WishPageTab]
 */
data class WishPageTabsVO(
    private val tabs: List<String> = emptyList()
) : VO {

    /**
     * The list is rebuilt on every read, so for ["x", "y"] where only Y is a constant, the result
     * is [Y].
     */
    val tabList: List<WishPageTab>
        get() {
            val list = mutableListOf<WishPageTab>()
            tabs.forEach { tab ->
                val item = try {
                    // enumValueOf matches names exactly, so uppercasing first lets lowercase input
                    // match the constant names.
                    enumValueOf<WishPageTab>(tab.uppercase())
                } catch (e: IllegalArgumentException) {
                    null
                } catch (e: NullPointerException) {
                    null
                }

                if (null != item) {
                    list.add(item)
                }
            }
            return list
        }
}
