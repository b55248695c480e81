/*
 * Builds one impression record for the category tree. A Builder holds enums and selection
 * identifiers, and build() maps each enum to its string through value. The resulting SchemaModel
 * reports a fixed schema id and version. Its mandatory map adds fixed logCategory and logType of
 * "impression" and the fixed eventName "category_tree_impression" to the selection fields. Extra
 * fields go from the Builder to the extra property unchanged.
 */
package com.telvilia.mobile.domain.category.schema

import com.telvilia.mobile.logger.SchemaModel

class CategoryMenuCategoryTreeImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val selectedSectionName: String?,
    private val selectedLinkCode: String?,
    private val selectedCateId: String?,
    private val selectedCategoryId: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { // 필수 필드 기본값은 null로 설정
        null
    }
) : SchemaModel {
    // Every instance reports id 13809 and version 3 regardless of the Builder contents.
    private val schemaId: String = "13809"
    private val schemaVersion: String = "3"

    override val id: String
        get() = schemaId
    // Each read rewrites the same eleven keys in the one mandatoryFields map and returns it, so
    // repeated reads keep one entry per key. Null selections appear as keys holding null. The
    // eventName here is always the literal string, since no event enum exists for impressions.
    override val mandatory: Map<String, Any?>
        get() {
            with(mandatoryFields) {
                set("domain", domain)
                set("logCategory", "impression")
                set("logType", "impression")
                set("pageName", pageName)
                set("eventName", "category_tree_impression")
                set("selectedSectionName", selectedSectionName)
                set("selectedLinkCode", selectedLinkCode)
                set("selectedCateId", selectedCateId)
                set("selectedCategoryId", selectedCategoryId)
                set("isRlux", isRlux)
                set("isFarfetch", isFarfetch)
                // This returns the receiver map from with, which ends the getter.
                return this
            }
        }
    override val version: String
        get() = schemaVersion

    companion object

    // SelectedCategoryId has no default and comes after defaulted parameters, so a caller must
    // pass it by name or supply every parameter before it. There are no setters; the constructor
    // values are what build() copies.
    class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var selectedSectionName: String? = null,
        private var selectedLinkCode: String? = null,
        private var selectedCateId: String? = null,
        private var selectedCategoryId: String?,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { // 추가 필드 기본값은 null로 설정
            null
        },
        private var ignoredField: Boolean? = null
    ) {
        // Builds a fresh instance on each call. PageName.PLP becomes "plp", and a null enum stays
        // null.
        fun build(): CategoryMenuCategoryTreeImpression {
            return CategoryMenuCategoryTreeImpression(
                domain = domain?.value,
                pageName = pageName?.value,
                selectedSectionName = selectedSectionName,
                selectedLinkCode = selectedLinkCode,
                selectedCateId = selectedCateId,
                selectedCategoryId = selectedCategoryId,
                isRlux = isRlux,
                isFarfetch = isFarfetch,
                extra = extra
            )
        }


        // Builders compare equal when all fields match, including ignoredField and extra by map
        // content.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (selectedSectionName != other.selectedSectionName) return false
            if (selectedLinkCode != other.selectedLinkCode) return false
            if (selectedCateId != other.selectedCateId) return false
            if (selectedCategoryId != other.selectedCategoryId) return false
            if (isRlux != other.isRlux) return false
            if (isFarfetch != other.isFarfetch) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false

            return true
        }

        // Combines fields with multiplier 31 and 0 for null; with every field null and an empty
        // extra, each step computes 31 * 0 + 0, so the result is 0.
        override fun hashCode(): Int {
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (selectedSectionName?.hashCode() ?: 0)
            result = 31 * result + (selectedLinkCode?.hashCode() ?: 0)
            result = 31 * result + (selectedCateId?.hashCode() ?: 0)
            result = 31 * result + (selectedCategoryId?.hashCode() ?: 0)
            result = 31 * result + (isRlux?.hashCode() ?: 0)
            result = 31 * result + (isFarfetch?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        // Enum fields print by constant name, such as pageName=CATEGORY_MENU, not their lower-case
        // value.
        override fun toString(): String {
            return "Builder(domain=$domain, " +
                    "pageName=$pageName, " +
                    "selectedSectionName=$selectedSectionName, " +
                    "selectedLinkCode=$selectedLinkCode, " +
                    "selectedCateId=$selectedCateId, " +
                    "selectedCategoryId=$selectedCategoryId, " +
                    "isRlux=$isRlux, " +
                    "isFarfetch=$isFarfetch, " +
                    "extra=$extra, " +
                    "ignoredField=$ignoredField)"
        }

    }

    // The two enums share the same two options; value is the string placed under domain or
    // pageName.
    enum class Domain(val value: String) {
        PLP("plp"),
        CATEGORY_MENU("category_menu")
    }

    enum class PageName(val value: String) {
        PLP("plp"),
        CATEGORY_MENU("category_menu")
    }
}
