/*
 * Models one search filter option that Gson reads from JSON under the SerializedName keys, plus
 * client-side fields such as parent, groupId and selectionTimestamp. Filters nest through
 * _children and point back through parent, so they form a tree. Equality and hashing use only id,
 * so sets and maps treat filters with the same id as one, whatever their selection state.
 */
package com.telvilia.mobile.common.dto.search.filter

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Filter(
        @SerializedName("filterId") var id: String? = null,
        @SerializedName("selected") var isSelected: Boolean = false,
        @SerializedName("disabled") val isDisabled: Boolean = false,
        @SerializedName("defaultOption") val isDefault: Boolean = false,
        @SerializedName("value") var value: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("key") val key: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("deselectFilters") val deselectFilters: List<String>? = null,
        @SerializedName("disableFilters") val disableFilters: List<String>? = null,
        @SerializedName("layout") val layout: FilterLayout? = null,
        @SerializedName("children") var _children: List<Filter>? = null,
        @SerializedName("campaignId") var campaignId: String? = null,
        @SerializedName("displayOnMainView") val isDisplayOnMainView: Boolean = false,
        @SerializedName("viewType") val viewType: String? = null,
        @SerializedName("sdpBypassParams") val sdpBypassParam: SdpBypassParams? = null,
        var parent: Filter? = null,
        var groupId: String? = null,
        var valueType: String? = null,
        var selectionTimestamp: Long = Long.MAX_VALUE,
        val isAutoSelected: Boolean = false
) : VO, Serializable {

    /**
     * Never returns null: a null _children is replaced by an empty list on first read and stays
     * set.
     */
    val children: List<Filter>
        get() {
            if (_children == null) {
                _children = emptyList()
            }
            return _children!!
        }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`)
            return true
        // Requires the exact class, so an instance of a subclass never equals a Filter; two
        // filters with null id are equal.
        if (`object`?.javaClass != Filter::class.java)
            return false
        val that = `object` as Filter
        if (id != that.id)
            return false
        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals: only id counts, and a null id hashes to 0.
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Filter [id=$id, isSelected=$isSelected, value=$value, title=$title, children=$children, viewType=$viewType]"
    }
}
