/*
 * Builds one click record for the category tree. A caller fills a Builder with typed enums and
 * plain values, and build() turns each enum into its lower-case string through value, keeping null
 * as null. The resulting SchemaModel reports a fixed schema id and version. Its mandatory map
 * holds every field plus the constant logCategory "event" and logType "click". The extra map
 * passes from the Builder to the extra property unchanged.
 */
package com.telvilia.mobile.domain.category.schema

import com.telvilia.mobile.logger.SchemaModel

class CategoryMenuCategoryTreeClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val categoryId: String?,
    private val categoryName: String?,
    private val eventGroup: String?,
    private val action: String?,
    private val categoryDepth: Long?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { // 필수 필드 기본값은 null로 설정
        null
    }
) : SchemaModel {
    // The id and version are constants of the class, so every instance reports 13810 and 4
    // whatever the Builder held.
    private val schemaId: String = "13810"
    private val schemaVersion: String = "4"

    override val id: String
        get() = schemaId
    // Each read writes all twelve keys into the same mandatoryFields map and returns that map, so
    // a map obtained earlier is the same object. Keys are overwritten in place, so repeated reads
    // never add duplicates. A null field is stored as a key with a null value rather than left
    // out.
    override val mandatory: Map<String, Any?>
        get() {
            with(mandatoryFields) {
                set("domain", domain)
                set("logCategory", "event")
                set("logType", "click")
                set("pageName", pageName)
                set("eventName", eventName)
                set("categoryId", categoryId)
                set("categoryName", categoryName)
                set("eventGroup", eventGroup)
                set("action", action)
                set("categoryDepth", categoryDepth)
                set("isRlux", isRlux)
                set("isFarfetch", isFarfetch)
                // Inside with, this is the map, so the getter returns mandatoryFields itself and
                // not the record.
                return this
            }
        }
    override val version: String
        get() = schemaVersion

    companion object

    // Domain, pageName, eventName, categoryId and categoryName have no defaults and must be
    // passed, though each may be null; the rest default to null. There are no setters, so the
    // values given at construction are the ones build() uses. The default extra map returns null
    // from getValue for a missing key instead of throwing.
    class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var eventName: EventName?,
        private var categoryId: String?,
        private var categoryName: String?,
        private var eventGroup: String? = null,
        private var action: String? = null,
        private var categoryDepth: Long? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { // 추가 필드 기본값은 null로 설정
            null
        },
        private var ignoredField: Boolean? = null
    ) {
        // Each call creates a new instance from the current fields; Domain.CATEGORY_MENU becomes
        // "category_menu", and a null enum becomes a null string.
        fun build(): CategoryMenuCategoryTreeClick {
            return CategoryMenuCategoryTreeClick(
                domain = domain?.value,
                pageName = pageName?.value,
                eventName = eventName?.value,
                categoryId = categoryId,
                categoryName = categoryName,
                eventGroup = eventGroup,
                action = action,
                categoryDepth = categoryDepth,
                isRlux = isRlux,
                isFarfetch = isFarfetch,
                extra = extra
            )
        }


        // Two distinct builders are equal when every field matches, with extra compared as a map
        // and ignoredField included.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (eventName != other.eventName) return false
            if (categoryId != other.categoryId) return false
            if (categoryName != other.categoryName) return false
            if (eventGroup != other.eventGroup) return false
            if (action != other.action) return false
            if (categoryDepth != other.categoryDepth) return false
            if (isRlux != other.isRlux) return false
            if (isFarfetch != other.isFarfetch) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false

            return true
        }

        // Uses the 31-multiplier chain with 0 for each null, so a builder with every field null
        // and an empty extra stays at 0 through every step and hashes to 0.
        override fun hashCode(): Int {
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (eventName?.hashCode() ?: 0)
            result = 31 * result + (categoryId?.hashCode() ?: 0)
            result = 31 * result + (categoryName?.hashCode() ?: 0)
            result = 31 * result + (eventGroup?.hashCode() ?: 0)
            result = 31 * result + (action?.hashCode() ?: 0)
            result = 31 * result + (categoryDepth?.hashCode() ?: 0)
            result = 31 * result + (isRlux?.hashCode() ?: 0)
            result = 31 * result + (isFarfetch?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        // Enums print by constant name, so a builder built with Domain.PLP shows domain=PLP, not
        // plp.
        override fun toString(): String {
            return "Builder(domain=$domain, " +
                    "pageName=$pageName, " +
                    "eventName=$eventName, " +
                    "categoryId=$categoryId, " +
                    "categoryName=$categoryName, " +
                    "eventGroup=$eventGroup, " +
                    "action=$action, " +
                    "categoryDepth=$categoryDepth, " +
                    "isRlux=$isRlux, " +
                    "isFarfetch=$isFarfetch, " +
                    "extra=$extra, " +
                    "ignoredField=$ignoredField)"
        }

    }

    // Domain and PageName offer the same two choices; value is the string that ends up in the
    // mandatory map.
    enum class Domain(val value: String) {
        PLP("plp"),
        CATEGORY_MENU("category_menu")
    }

    enum class PageName(val value: String) {
        PLP("plp"),
        CATEGORY_MENU("category_menu")
    }

    // Only these two event names can reach the eventName key, apart from null.
    enum class EventName(val value: String) {
        CATEGORY_MENU_CATEGORY_TREE_CLICK("category_menu_category_tree_click"),
        CATEGORY_TREE_CLICK("category_tree_click")
    }
}
