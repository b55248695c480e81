package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.mobile.common.util.asCheckedMap
import com.telvilia.mobile.common.util.asMutableCheckedMap
import com.telvilia.mobile.common.util.asMutableMapOrNull
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator

/**
 * Helper class for getting mandatory and extra maps in the exposure and click schemas
 * @param T the type of the logging event
 */
abstract class LoggingMapManipulator<T : Any> : RdsLoggingManipulator<T> {

    /**
     * Function for manipulating exposure and click schemas. Requires that the ID is present in order to be checked by
     * [isTrackedSchemaId]
     *
     * @param map the exposure or click schema to manipulate
     */
    private fun manipulateSchema(map: MutableMap<String, Any>) {
        // A schema without a String id is skipped entirely, whatever maps it holds.
        val id = map["id"] as? String ?: return
        if (!isTrackedSchemaId(id)) return
        // Mandatory and extra are checked separately, so a malformed one does not stop the other
        // from being manipulated.
        map["mandatory"].asMutableCheckedMap<Any, String, Any>()?.let { mandatoryMap ->
            manipulateMandatory(mandatoryMap)
        }
        map["extra"].asMutableCheckedMap<Any, String, Any>()?.let { extraMap ->
            manipulateExtra(extraMap)
        }
    }

    /**
     * Function for filtering the mandatory map from the exposure or click schema
     * @param mandatory the mandatory map to filter
     */
    protected open fun manipulateMandatory(mandatory: MutableMap<String, Any>) {}

    /**
     * Function for filtering the extra map from the exposure or click schema
     * @param extra the extra map to filter
     */
    protected open fun manipulateExtra(extra: MutableMap<String, Any>) {}

    /**
     * Function for checking if the schema should be manipulated
     * @param schemaId The schema id of the exposure or click schema
     */
    protected abstract fun isTrackedSchemaId(schemaId: String): Boolean

    /**
     * Function for manipulating the tracked schemas of a logging event map
     * @param t the logging event as a generic object
     */
    final override fun manipulate(t: T?) {
        // A non-map event or one without a bypass map is left untouched. Being final, subclasses
        // customise only through the hooks.
        val logMap = t.asCheckedMap<T, String, Any>() ?: return
        val bypass = logMap["bypass"].asCheckedMap<Any, String, Any>() ?: return
        // Only the exposure and click schemas are manipulated,
        // including the exposureSchemas and clickSchemas lists
        bypass["exposureSchema"].asCheckedMap<Any, String, Any>()?.asMutableMapOrNull()
            ?.let { exposureSchema ->
                manipulateSchema(exposureSchema)
            }
        bypass["clickSchema"].asCheckedMap<Any, String, Any>()?.asMutableMapOrNull()
            ?.let { clickSchema ->
                manipulateSchema(clickSchema)
            }
        (bypass["exposureSchemas"] as? List<*>)
            ?.takeIf { it.all { listElement -> listElement is Map<*, *> } }
            ?.let { exposureSchemasList ->
                exposureSchemasList.forEach {
                    // Reached only when every element of the list is a map. A single non-map
                    // element skips the whole list.
                    val geoChangeMap =
                        it.asMutableCheckedMap<Any, String, Any>()
                    geoChangeMap?.let { schemaMap -> manipulateSchema(schemaMap) }
                }
            }
        (bypass["clickSchemas"] as? List<*>)
            ?.takeIf { it.all { listElement -> listElement is Map<*, *> } }
            ?.let { clickSchemasList ->
                clickSchemasList.forEach {
                    val geoChangeMap =
                        it.asMutableCheckedMap<Any, String, Any>()
                    geoChangeMap?.let { schemaMap -> manipulateSchema(schemaMap) }
                }
            }
    }
}
