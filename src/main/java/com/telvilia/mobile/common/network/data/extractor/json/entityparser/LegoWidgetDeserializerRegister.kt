/*
 * Configures Gson so that JSON for the abstract LegoWidgetEntity type is turned into concrete
 * entities, and builds those entities once their data model has been parsed. registerAdapters
 * copies every label-to-mapping pair from the data type manager into a
 * RuntimeLegoWidgetEntityTypeAdapterFactory and adds a fallback mapping. That factory's read path
 * calls createEntity with the mapping for the label and the parsed LegoWidgetVO. createEntity then
 * creates the entity and attaches the VO to it.
 */
package com.telvilia.mobile.common.network.data.extractor.json.entityparser

import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import com.telvilia.mobile.common.dto.widget.legowidget.DefaultLegoWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.DefaultLegoWidgetVO
import com.telvilia.mobile.common.dto.widget.legowidget.EmptyLegoWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManager
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntityMapping
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.rds.exception.RdsGenericException
import com.google.gson.GsonBuilder

object LegoWidgetDeserializerRegister {
    @JvmStatic
    fun registerAdapters(gsonBuilder: GsonBuilder, legoWidgetDataTypeManager: LegoWidgetDataTypeManager) {
        val adapterFactory: RuntimeLegoWidgetEntityTypeAdapterFactory<LegoWidgetEntity<*>> =
            RuntimeLegoWidgetEntityTypeAdapterFactory.create7(LegoWidgetEntity::class.java, "type", true)
        val allTypeMappings = legoWidgetDataTypeManager.allTypeMappings
        for ((key, value) in allTypeMappings) {
            // Each key of the manager's map becomes the label; the factory's require throws if the
            // same label or mapping is registered twice.
            adapterFactory.register(value, key)
        }
        // Registered after the loop under the label "DEFAULT", so a manager key equal to "DEFAULT"
        // makes this call throw IllegalArgumentException.
        adapterFactory.registerDefault(LegoWidgetEntityMapping(DefaultLegoWidgetVO::class.java, EmptyLegoWidgetEntity::class.java))
        gsonBuilder.registerTypeAdapterFactory(adapterFactory)
    }

    /**
     * Returns null when entityMapping is null, or when neither its factory nor a public
     * no-argument constructor produces an entity.
     */
    fun createEntity(entityMapping: LegoWidgetEntityMapping<*>?, legoWidgetVO: LegoWidgetVO<*>?): LegoWidgetEntity<*>? {
        var factory = entityMapping?.factory
        // A mapping factory takes precedence, so reflection is used only when the factory is
        // absent or returns null.
        var entity: LegoWidgetEntity<*>? = factory?.invoke()
        val entityClass: Class<*>? = entityMapping?.entityClass
        if (entity == null) {
            // Fall back to the entity class's no-argument constructor
            try {
                val constructor = entityClass?.getConstructor()
                entity = constructor?.newInstance() as LegoWidgetEntity<*>?
            } catch (e: NoSuchMethodException) {
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(RdsGenericException("LegoWidgetDeserializerRegister", "The entity class " + entityClass?.name + " should have a constructor with no parameters"))
            }
        }

        try {
            if (entity is DefaultLegoWidgetEntity<*>) {
                // The setter is looked up on the mapping's entityClass, not on the runtime class
                // of an entity built by a factory, and legoWidgetVO may be passed as null.
                val setLegoWidgetVO = entityClass?.getMethod("setWidget", LegoWidgetVO::class.java)
                setLegoWidgetVO?.invoke(entity, legoWidgetVO)
            }
        } catch (e: NoSuchMethodException) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(RdsGenericException("LegoWidgetDeserializerRegister", "The entity class " + entityClass?.name + " should have a constructor with no parameters"))
        }

        return entity
    }


}
