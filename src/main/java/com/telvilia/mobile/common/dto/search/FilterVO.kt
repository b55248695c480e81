/*
 * Describes one filter option built by Gson, with JSON keys like children, selected, radioAll and
 * displayOnMainView mapped onto renamed properties. Filters nest through children and
 * childrenFilterGroup, and parentFilter links upward. Equality and hashing use id alone, so
 * selection or name changes never affect matching.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterVO(
    val id: String? = null,
    val value: String? = null,
    var name: String? = null,
    @SerializedName("children")
    private var _children: List<FilterVO>? = null,
    @SerializedName("selected")
    var isSelected: Boolean = false,
    val description: String? = null,
    val image: ImageVO? = null,
    val textImage: ImageVO? = null,
    val resourceId: Int = 0,
    val requestUri: String? = null,
    val resource: FilterResourceVO? = null,
    val displayType: String? = null,
    @SerializedName("radioAll")
    val isRadioAll: Boolean = false,
    @SerializedName("displayOnMainView")
    val isDisplayOnMainView: Boolean = false,
    var childrenFilterGroup: List<FilterGroupVO>? = null,
    val count: Long = 0L,
    val position: Int = 0,
    val code: String? = null,
    var filterGroupValueType: String? = null,
    var campaignId: String? = null,
    val isAutoFilter: Boolean = false,
    var isSeeOnly: Boolean = false,
    var parentFilter: FilterVO? = null,
    val filterId: String? = null,
    @SerializedName("logging")
    val loggingVO: LoggingVO? = null
) : Serializable, VO {
    /**
     * Swaps a null backing list for an empty one on first read, so callers never get null even
     * when JSON holds null.
     */
    val children: List<FilterVO>
        get() {
            if (_children == null) {
                _children = emptyList()
            }
            return _children as List<FilterVO>
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class check, so a subclass instance never equals a FilterVO.
        if (other?.javaClass != FilterVO::class.java) {
            return false
        }
        val filterVO = other as FilterVO
        return if (id != filterVO.id) {
            false
        } else {
            true
        }
    }

    /**
     * Agrees with equals: every id-less filter hashes to 0 and compares equal.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Reading children here also fills a null backing list.
     */
    override fun toString(): String {
        return "FilterVO [id=$id, value=$value, name=$name, children=${children}, isSelected=$isSelected]"
    }
}
