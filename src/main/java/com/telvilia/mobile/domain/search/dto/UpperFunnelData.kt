/*
 * Bundles a product list with the search context around it into one value: keyword, selected
 * filter and param strings, category, filter key, vehicle and campaign ids, and a loyalty flag. It
 * has hand-written equality, hashing and string form. equals and hashCode read the same nine
 * fields in the same order, so equal objects hash alike. Adding a field means updating all three
 * methods together.
 */
package com.telvilia.mobile.domain.search.dto

class UpperFunnelData(val productsList: List<*>, val searchKeyword: String, val selectedFilterString: String, val selectedParamString: String?, val categoryId: String?, val filterKey: String?, val vehicleId: String?, val campaignId: String?, val isLoyaltyMember: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpperFunnelData) return false

        // List equality compares size and each element in order, so the same products in another
        // order make two objects unequal.
        if (productsList != other.productsList) return false
        if (searchKeyword != other.searchKeyword) return false
        if (selectedFilterString != other.selectedFilterString) return false
        if (selectedParamString != other.selectedParamString) return false
        if (categoryId != other.categoryId) return false
        if (filterKey != other.filterKey) return false
        if (vehicleId != other.vehicleId) return false
        if (campaignId != other.campaignId) return false
        return isLoyaltyMember == other.isLoyaltyMember
    }

    override fun hashCode(): Int {
        var result = productsList.hashCode()
        result = 31 * result + searchKeyword.hashCode()
        result = 31 * result + selectedFilterString.hashCode()
        // Each nullable field adds 0 when it is null, which keeps the hash consistent with equals
        // for absent values.
        result = 31 * result + (selectedParamString?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (filterKey?.hashCode() ?: 0)
        result = 31 * result + (vehicleId?.hashCode() ?: 0)
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + isLoyaltyMember.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpperFunnelData(productsList=$productsList, searchKeyword=$searchKeyword, selectedFilterString=$selectedFilterString, selectedParamString=$selectedParamString, categoryId=$categoryId, filterKey=$filterKey, vehicleId=$vehicleId, campaignId=$campaignId, isLoyaltyMember=$isLoyaltyMember)"
    }
}
