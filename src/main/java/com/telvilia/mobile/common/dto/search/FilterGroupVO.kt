/*
 * Holds one filter group as read from JSON through Gson, where the SerializedName annotations map
 * keys such as "filters", "defaultFilter", "detailFold", "async" and "fixed" onto differently
 * named properties. The raw list sits in the private backing field, and the public filters
 * property reads and writes it, turning null into an empty list so callers get a non-null list.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FilterGroupVO(
    val name: String? = null,
    val valueType: String? = null,
    @SerializedName("filters")
    private var _filters: List<FilterVO>? = null,
    val postfix: String? = null,
    val viewType: FilterViewType? = null,
    @SerializedName("defaultFilter")
    val isDefault: Boolean = false,
    val showCount: Int = 0,
    @SerializedName("detailFold")
    val isDetailFold: Boolean = false,
    var description: String? = null,
    val title: String? = null,
    val image: ImageVO? = null,
    val mainViewDisplayCount: Int = 0,
    val toggleFilterCode: String? = null,
    val count: Int = 0,
    @SerializedName("async")
    val isAsync: Boolean = false,
    @SerializedName("fixed")
    val isFixed: Boolean = false,
    val dataType: String? = null,
    val layoutType: String? = null,
    val detailOpen: Boolean = false,
    val attributeId: String? = null,
    var customFilter: Boolean = false,
    var customFilterOrder: Int = 0
) : Serializable, VO {
    // Falls back to an empty list when the filters were not deserialized
    var filters: List<FilterVO>
        get() {
            // Storing the empty list back means the field stays non-null after the first read, so
            // data class equality and toString can differ from before that read.
            if (_filters == null) {
                _filters = emptyList()
            }
            // The cast cannot fail here, because the field was just given a non-null value if it
            // had none.
            return _filters as List<FilterVO>
        }
        set(value) {
            // The setter only accepts non-null lists, so after any assignment the null fallback no
            // longer applies.
            _filters = value
        }
}
