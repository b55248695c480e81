/*
 * Describes one group of search filters as read from JSON through Gson's field-name mapping, with
 * display flags, a layout and its list of Filter entries. As a VO and Serializable it can be
 * passed around whole; isAsync and the filter list are the only fields that can change after
 * construction.
 */
package com.telvilia.mobile.common.dto.search.filter

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterGroup(
    @SerializedName(value = "groupId")
    val id: String? = null,

    @SerializedName(value = "viewType")
    val viewType: ViewType? = null,

    @SerializedName(value = "valueType")
    val value: String? = null,

    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "componentId")
    val componentId: String? = null,

    @SerializedName(value = "attributeId")
    val attributeId: String? = null,

    @SerializedName(value = "expanded")
    val isExpanded: Boolean = false,

    @SerializedName(value = "expandable")
    val isExpandable: Boolean = false,

    @SerializedName(value = "async")
    var isAsync: Boolean = false,

    @SerializedName(value = "refetchable")
    val isRefetchable: Boolean = false,

    @SerializedName(value = "hidden")
    val isHidden: Boolean = false,

    @SerializedName(value = "layout")
    val layout: FilterLayout? = null,

    @SerializedName(value = "filters")
    private var _filters: List<Filter>? = null,

    @SerializedName(value = "mainViewDisplayCount")
    val mainViewDisplayCount: Int = 0,

    @SerializedName(value = "staticValue")
    val staticValue: String? = null,

    @SerializedName(value = "singleSelectable")
    val isSingleSelectable: Boolean = false,

    @SerializedName(value = "combined")
    val isCombined: Boolean = false,

    @SerializedName(value = "clientManagedState")
    val clientManagedState: Boolean = false
) : VO, Serializable {
    /**
     * Always hands callers a non-null list. A null backing list, as after JSON with "filters":
     * null, is replaced by an empty list and stored, so later reads return that same instance.
     */
    var filters: List<Filter>
        get() {
            if (_filters == null) {
                _filters = listOf()
            }
            return _filters!!
        }
        set(value) {
            _filters = value
        }

    /**
     * The wire names match the constant names; with Gson, an unmatched viewType string leaves
     * viewType null.
     */
    enum class ViewType {
        @SerializedName(value = "CHECKBOX")
        CHECKBOX,

        @SerializedName(value = "RADIO")
        RADIO,

        @SerializedName(value = "HIERARCHY")
        HIERARCHY
    }
}
