/*
 * Describes one click event on the category menu as a SchemaModel for logging, with fixed schema
 * id and version strings. Callers fill a Builder through chained setters and putExtra, and build()
 * then copies those values into a new instance, turning the EventName enum into its string.
 * Reading mandatory writes four fixed page keys and every event field into a map held by the
 * instance, and returns that map.
 */
package com.telvilia.mobile.domain.category.schema

import com.telvilia.mobile.logger.SchemaModel

class CategoryMenuCategoryClick private constructor (
    private val eventName :String?,
    private val categoryId :String?,
    private val action :String?,
    private val eventGroup :String?,
    private val categoryDepth :Long?,
    private val categoryName :String?,
    private val brandId :Long?,
    private val brandName :String?,
    private val isRlux :Boolean?,
    private val isPersonalized :Boolean?,
    private val isFarfetch :Boolean?,
    private val isAutocomplete :Boolean?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {
    // Returned unchanged by id and version.
    private val schemaId = "91"
    private val schemaVersion = "6"
    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // Each read overwrites the same sixteen keys in the instance's own map and returns that map,
    // not a copy. Fields left unset still appear as keys with null values, and withDefault only
    // changes what getValue returns for keys that are absent.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "category_menu"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "category_menu"
            mandatoryFields["eventName"] = eventName
            mandatoryFields["categoryId"] = categoryId
            mandatoryFields["action"] = action
            mandatoryFields["eventGroup"] = eventGroup
            mandatoryFields["categoryDepth"] = categoryDepth
            mandatoryFields["categoryName"] = categoryName
            mandatoryFields["brandId"] = brandId
            mandatoryFields["brandName"] = brandName
            mandatoryFields["isRlux"] = isRlux
            mandatoryFields["isPersonalized"] = isPersonalized
            mandatoryFields["isFarfetch"] = isFarfetch
            mandatoryFields["isAutocomplete"] = isAutocomplete
            return mandatoryFields
        }
    // Each setter changes this builder in place and returns it, so calls can be chained.
    // eventGroup has no setter: it can only be passed to the primary constructor and otherwise
    // stays null.
    data class Builder (
        private var eventName: EventName?,
        private var categoryId: String? = null,
        private var action: String? = null,
        private var eventGroup: String? = null,
        private var categoryDepth: Long? = null,
        private var categoryName: String? = null,
        private var brandId: Long? = null,
        private var brandName: String? = null,
        private var isRlux: Boolean? = null,
        private var isPersonalized: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private var isAutocomplete: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Naming ignoredField makes this delegation resolve to the primary constructor. A plain
        // this(eventName) would point back at this same constructor, which is an illegal
        // delegation cycle.
        constructor(eventName: EventName?) : this(eventName, ignoredField = null)

        fun setCategoryId(categoryId: String?): Builder {
           this.categoryId = categoryId
            return this
        }

        fun setAction(action: String?): Builder {
            this.action = action
            return this
        }

        fun setCategoryDepth(categoryDepth: Long?): Builder {
            this.categoryDepth = categoryDepth
            return this
        }

        fun setCategoryName(categoryName: String?): Builder {
            this.categoryName = categoryName
            return this
        }

        fun setBrandId(brandId: Long?): Builder {
            this.brandId = brandId
            return this
        }

        fun setBrandName(brandName: String?): Builder {
            this.brandName = brandName
            return this
        }

        fun setIsRlux(isRlux: Boolean?): Builder {
            this.isRlux = isRlux
            return this
        }

        fun setIsPersonalized(isPersonalized: Boolean?): Builder{
            this.isPersonalized = isPersonalized
            return this
        }

        fun setIsFarfetch(isFarfetch: Boolean?): Builder {
            this.isFarfetch = isFarfetch
            return this
        }

        fun setIsAutocomplete(isAutocomplete: Boolean?): Builder {
            this.isAutocomplete = isAutocomplete
            return this
        }

        // The same extra map instance is handed to every built event, so entries added after
        // build() also show up in events built earlier.
        fun putExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }

        // The builder's state is not reset, so calling build() again gives another event with the
        // same values; a null eventName becomes a null event name.
        fun build() = CategoryMenuCategoryClick(
            eventName = eventName?.value,
            categoryId = categoryId,
            action = action,
            eventGroup = eventGroup,
            categoryDepth = categoryDepth,
            categoryName = categoryName,
            brandId = brandId,
            brandName = brandName,
            isRlux = isRlux,
            isPersonalized = isPersonalized,
            isFarfetch = isFarfetch,
            isAutocomplete = isAutocomplete,
            extra = extra
        )
    }

    companion object {}

    // The value strings are what build() stores as eventName and what mandatory reports under that
    // key.
    enum class EventName(val value: String) {
        CLICK_CATEGORY("click_category"),
        CLICK_CATEGORY_MENU_NAVIGATION("click_category_menu_navigation")
    }
}
