/*
 * Builds the impression record for autocomplete suggestions shown in the category tree search bar.
 * Domain, pageName and eventName are fixed strings here, so only the keywords, the two flags and
 * containKeyword vary. A Builder collects these through chained setters, and build() passes them
 * with the extra map into a new SchemaModel instance. That instance reports a fixed id and version
 * and a mandatory map rebuilt on each read.
 */
package com.telvilia.mobile.domain.category.schema

import com.telvilia.mobile.logger.SchemaModel

class CategoryMenuCategoryTreeSearchbarAutocompleteImpression private constructor(
    private val autoKeywords: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    private val containKeyword: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { // 필수 필드 기본값은 null로 설정
        null
    }
) : SchemaModel {
    // Every instance reports schema 18204, version 1.
    private val schemaId: String = "18204"
    private val schemaVersion: String = "1"

    // Each read writes the same nine keys into the one mandatoryFields map and returns it, so the
    // map never grows past nine entries. Unset fields appear as keys with null values.
    override val mandatory: Map<String, Any?>
        get() {
            with(mandatoryFields) {
                set("domain", "category_menu")
                set("logCategory", "impression")
                set("logType", "impression")
                set("pageName", "category_menu")
                set("eventName", "category_menu_category_tree_searchbar_autocomplete_imp")
                set("autoKeywords", autoKeywords)
                set("isRlux", isRlux)
                set("isFarfetch", isFarfetch)
                set("containKeyword", containKeyword)
                // Inside with, this is the map, so the getter returns mandatoryFields.
                return this
            }
        }

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // Every parameter defaults to null, and extra defaults to an empty map, so Builder() alone is
    // valid. In that case build() gives a record whose variable keys all hold null.
    class Builder(
        private var autoKeywords: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private var containKeyword: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { // 추가 필드 기본값은 null로 설정
            null
        }
    ) {

        // Each setter stores its argument and returns this same Builder, so calls can be chained
        // before build(), and a later call overwrites an earlier one.
        fun setAutoKeywords(autoKeywords: String?): Builder {
            this.autoKeywords = autoKeywords
            return this
        }

        fun setIsRlux(isRlux: Boolean?): Builder {
            this.isRlux = isRlux
            return this
        }

        fun setIsFarfetch(isFarfetch: Boolean?): Builder {
            this.isFarfetch = isFarfetch
            return this
        }

        fun setContainKeyword(containKeyword: String?): Builder {
            this.containKeyword = containKeyword
            return this
        }

        // Creates a new instance from the current field values each time; changing the Builder
        // afterwards does not alter the varying fields of records already built.
        fun build(): CategoryMenuCategoryTreeSearchbarAutocompleteImpression {
            return CategoryMenuCategoryTreeSearchbarAutocompleteImpression(
                autoKeywords = autoKeywords,
                isRlux = isRlux,
                isFarfetch = isFarfetch,
                containKeyword = containKeyword,
                extra = extra
            )
        }

        // Builders are equal when all four fields and the extra map contents match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (autoKeywords != other.autoKeywords) return false
            if (isRlux != other.isRlux) return false
            if (isFarfetch != other.isFarfetch) return false
            if (containKeyword != other.containKeyword) return false
            if (extra != other.extra) return false

            return true
        }

        // Combines fields with multiplier 31 and 0 for null; Builder() with no arguments gives 0
        // at every step, so it hashes to 0.
        override fun hashCode(): Int {
            var result = autoKeywords?.hashCode() ?: 0
            result = 31 * result + (isRlux?.hashCode() ?: 0)
            result = 31 * result + (isFarfetch?.hashCode() ?: 0)
            result = 31 * result + (containKeyword?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            return result
        }

        // The text lists every field, with extra printed using the map's own toString.
        override fun toString(): String {
            return "Builder(autoKeywords=$autoKeywords, " +
                    "isRlux=$isRlux, " +
                    "isFarfetch=$isFarfetch, " +
                    "containKeyword=$containKeyword, " +
                    "extra=$extra)"
        }

    }

    companion object
}
