/*
 * Base for manipulators that fill in click-log fields for schema id "59", with subclasses
 * supplying the category, title and referrer store. Extra data gains the current view from the
 * referrer store, and mandatory data gains the title and section name. Each field is written only
 * when the map has no value for it.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.uwidget.LoggingMapManipulator
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore

abstract class ListProductClickManipulator : LoggingMapManipulator() {

    companion object {
        private const val SCHEMA_ID_59 = "59"
    }

    protected abstract fun getCategoryVo(): CategoryVO?
    protected abstract fun getTitle(): String?
    protected abstract fun getReferrerStore(): ReferrerStore

    final override fun isTrackedSchemaId(schemaId: String) = SCHEMA_ID_59 == schemaId


    final override fun manipulateExtra(extra: MutableMap<String, Any?>) {
        if (null == extra["currentView"]) {
            extra["currentView"] = getReferrerStore().getSchemeReferrer()
        }
    }

    final override fun manipulateMandatory(mandatory: MutableMap<String, Any?>) {
        // A null title leaves mandatory untouched.
        getTitle()?.let {
            if (null == mandatory["title"]) {
                mandatory["title"] = it
            }
        }

        // The section name is only sent for categories without a source type that belong to a section
        val categoryVO = getCategoryVo()?.name?.let {
            // getCategoryVo() is called again for each check, so the name, sourceType and section
            // come from separate calls. A category with a null name yields no section name, even
            // if it has a section.
            if (getCategoryVo()?.sourceType == null && getCategoryVo()?.section != null) it else null
        }

        // categoryVO holds the category name string or null, not a CategoryVO.
        categoryVO?.let {
            if (null == mandatory["sectionName"]) {
                mandatory["sectionName"] = it
            }
        }
    }
}
