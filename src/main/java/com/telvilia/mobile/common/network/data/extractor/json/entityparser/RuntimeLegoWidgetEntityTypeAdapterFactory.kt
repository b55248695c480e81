/*
 * Deserializes JSON into LegoWidgetEntity subtypes, choosing the subtype from a string label
 * stored in a field of the JSON object. The register and registerDefault methods fill two maps
 * that pair labels with entity mappings. When Gson later asks for an adapter for the base type,
 * create builds one delegate adapter per mapping's data model class. The returned adapter parses
 * the whole object, picks a delegate by label, parses the VO and delegates entity construction to
 * LegoWidgetDeserializerRegister.createEntity. Registration must finish before Gson calls create,
 * because the delegates are built only from the mappings present at that moment.
 */
package com.telvilia.mobile.common.network.data.extractor.json.entityparser

import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntityMapping
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.rds.exception.RdsGenericException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RuntimeLegoWidgetEntityTypeAdapterFactory<T : LegoWidgetEntity<*>> private constructor(private val baseType: Class<*>, private val typeField: String, private val retainTypeField: Boolean) : TypeAdapterFactory {
    /**
     * Keyed by label; read uses it both to find a delegate and to find the entity mapping.
     */
    private val typeMappings: MutableMap<String, LegoWidgetEntityMapping<*>>
    /**
     * Reverse index, used only by register to reject a mapping that is already registered.
     */
    private val mappingLabels: MutableMap<LegoWidgetEntityMapping<*>, String>

    init {
        typeMappings = LinkedHashMap<String, LegoWidgetEntityMapping<*>>()
        mappingLabels = LinkedHashMap<LegoWidgetEntityMapping<*>, String>()
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only an exact match of the raw type is handled; returning null makes Gson try other
        // factories for subclasses and unrelated types.
        if (type.rawType != baseType) {
            return null
        }
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val entityToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((key, value) in typeMappings) {
            // getDelegateAdapter skips this factory, so parsing the data model cannot loop back
            // into this adapter.
            val delegate: TypeAdapter<*> = gson.getDelegateAdapter(this, TypeToken.get(value.dataModelClass))
            labelToDelegate.put(key, delegate)
            entityToDelegate.put(value.dataModelClass, delegate)
        }
        return object : TypeAdapter<Any>() {
            override fun read(`in`: JsonReader): Any? {
                // The full tree is read first so the label can be inspected before delegating; a
                // non-object value fails at asJsonObject.
                var jsonElement = Streams.parse(`in`)
                var labelJsonElement: JsonElement? = if (retainTypeField) {
                    jsonElement.asJsonObject[typeField]
                } else {
                    jsonElement.asJsonObject.remove(typeField)
                }
                // A missing field gives null and falls to "DEFAULT", but a JSON null value reaches
                // asString on JsonNull instead.
                val label = labelJsonElement?.asString ?: "DEFAULT"
                var delegate = labelToDelegate[label]
                // An unregistered label such as "banner" is parsed with the "DEFAULT" delegate.
                if (delegate == null) {
                    delegate = labelToDelegate["DEFAULT"]
                }
                if (delegate == null) {
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(RdsGenericException("RuntimeLegoWidgetEntityTypeAdapterFactory", "Cannot find parser for $label"))
                    throw JsonParseException("Cannot find parser for $label")
                }
                // A delegate result that is not a LegoWidgetVO becomes null through the safe cast
                // rather than failing.
                var dataModel = delegate.fromJsonTree(jsonElement) as? LegoWidgetVO<*>
                // The lookup uses the original label, so for an unregistered label the mapping is
                // null and createEntity returns null.
                var legoWidgetEntity = LegoWidgetDeserializerRegister.createEntity(typeMappings[label], dataModel)
                if (legoWidgetEntity == null) {
                    // In that case the entity is built from the "DEFAULT" mapping, which with the
                    // registrations above yields an EmptyLegoWidgetEntity.
                    legoWidgetEntity = typeMappings["DEFAULT"]?.let { LegoWidgetDeserializerRegister.createEntity(it, dataModel) }
                }
                legoWidgetEntity ?: run {
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(RdsGenericException("RuntimeLegoWidgetEntityTypeAdapterFactory", "Cannot create entity for $label"))
                    throw JsonParseException("Cannot create entity for $label")
                }
                return legoWidgetEntity

            }

            override fun write(out: JsonWriter, value: Any?) {
                // Entities are only deserialized; writing is a no-op
            }
        }.nullSafe() as TypeAdapter<R>
    }

    fun registerDefault(type: LegoWidgetEntityMapping<*>): RuntimeLegoWidgetEntityTypeAdapterFactory<T> {
        return register(type, "DEFAULT")
    }

    fun register(typeMapping: LegoWidgetEntityMapping<*>, label: String): RuntimeLegoWidgetEntityTypeAdapterFactory<T> {
        // Both the label and the mapping must be new; otherwise this throws
        // IllegalArgumentException and leaves both maps unchanged.
        require(!(mappingLabels.containsKey(typeMapping) || typeMappings.containsKey(label))) { "types " + typeMapping.entityClass + ", " + typeMapping.dataModelClass + " and labels " + label + " must be unique" }
        typeMappings[label] = typeMapping
        mappingLabels[typeMapping] = label
        return this
    }


    companion object {
        /**
         * The only way to construct the factory, since the constructor is private.
         */
        fun <T : LegoWidgetEntity<*>> create7(baseType: Class<*>, typeField: String, retainType: Boolean): RuntimeLegoWidgetEntityTypeAdapterFactory<T> {
            return RuntimeLegoWidgetEntityTypeAdapterFactory(baseType, typeField, retainType)
        }


    }
}
