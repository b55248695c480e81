/*
 * Builds a Gson TypeAdapterFactory for one polymorphic base type, choosing the concrete class from
 * a string discriminator field. Callers get an instance from create, then chain registerSubtype,
 * registerTargetClass and registerTransformer to fill the name and class maps before Gson first
 * uses it. On read, the inner adapter looks the discriminator up in those maps, lets Gson
 * deserialize the chosen class and may pass the result through a transformer. On write, it
 * serializes the value with the next adapter in the chain and adds the discriminator back.
 */
package com.telvilia.mobile.paybox.foundation.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PayboxTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String
) : TypeAdapterFactory {

    /**
     * Subtypes are mapped in both directions. Registering the same name or class again overwrites
     * the earlier entry, so a class registered under two names is written with the last one.
     */
    private val subtypesByName = mutableMapOf<String, Class<*>>()
    private val namesBySubtype = mutableMapOf<Class<*>, String>()
    private val targetClassesByName = mutableMapOf<String, Class<*>>()
    private val transformersByName = mutableMapOf<String, (Any) -> Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <R : Any> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only an exact match on the base type is handled, and concrete subtypes fall through to
        // other factories. That is why the fromJson and delegate calls below do not loop back into
        // this adapter.
        if (type.rawType != baseType) return null
        return PayboxTypeAdapter(gson) as TypeAdapter<R>
    }

    fun registerSubtype(subtype: Class<*>, typeName: String): PayboxTypeAdapterFactory<T> {
        subtypesByName[typeName] = subtype
        namesBySubtype[subtype] = typeName
        return this
    }

    fun registerTargetClass(typeName: String, targetClass: Class<*>): PayboxTypeAdapterFactory<T> {
        targetClassesByName[typeName] = targetClass
        return this
    }

    fun registerTransformer(typeName: String, transformer: (Any) -> Any): PayboxTypeAdapterFactory<T> {
        transformersByName[typeName] = transformer
        return this
    }

    private inner class PayboxTypeAdapter(private val gson: Gson) : TypeAdapter<Any?>() {

        override fun read(reader: JsonReader): Any? {
            val jsonElement = JsonParser.parseReader(reader)
            if (!jsonElement.isJsonObject) {
                throw JsonParseException("Expected JsonObject for ${baseType.name}")
            }

            val jsonObject = jsonElement.asJsonObject
            val typeValue = jsonObject[typeFieldName]?.asString
                ?: throw JsonParseException("Missing '$typeFieldName' field for ${baseType.name}")

            // Subtype names take precedence over target-class names when both register the same
            // discriminator.
            val targetClass = subtypesByName[typeValue] ?: targetClassesByName[typeValue]
            ?: throw JsonParseException("Unknown '$typeFieldName': $typeValue")

            val result: Any? = gson.fromJson(jsonElement, targetClass)
            // A registered transformer's return value replaces the deserialized object. Without a
            // transformer, the object from fromJson is returned as is.
            return transformersByName[typeValue]?.invoke(result!!) ?: result
        }

        override fun write(writer: JsonWriter, value: Any?) {
            if (value == null) {
                writer.nullValue()
                return
            }

            val valueClass = value.javaClass
            val typeValue = namesBySubtype[valueClass]
                ?: throw JsonParseException("Class ${valueClass.name} is not registered in the factory")

            // getDelegateAdapter skips this factory, so the value's concrete class is serialized
            // by whatever adapter Gson would otherwise use.
            @Suppress("UNCHECKED_CAST")
            val delegate = gson.getDelegateAdapter(
                this@PayboxTypeAdapterFactory,
                TypeToken.get(valueClass) as TypeToken<Any>
            )

            val jsonObject = delegate.toJsonTree(value).asJsonObject
            // addProperty replaces any field of the same name that the delegate produced, so the
            // registered name is what gets written.
            jsonObject.addProperty(typeFieldName, typeValue)
            gson.toJson(jsonObject, writer)
        }
    }

    companion object {
        const val TYPE_FIELD_NAME = "type"

        fun <T> create(baseType: Class<*>, typeFieldName: String): PayboxTypeAdapterFactory<T> {
            return PayboxTypeAdapterFactory(baseType, typeFieldName)
        }
    }
}
