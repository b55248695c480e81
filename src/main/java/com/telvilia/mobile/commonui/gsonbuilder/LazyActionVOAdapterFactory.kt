/*
 * Lets Gson read and write ActionVO values while putting off building the real action adapter
 * until the first value is actually read or written. create() answers only for ActionVO and its
 * subtypes and returns a thin wrapper. The wrapper builds the default action factory's adapter
 * once, stores it in cachedAdapter, and reuses it for every later call.
 */
package com.telvilia.mobile.commonui.gsonbuilder

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.commonui.action.createDefaultActionTypeFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LazyActionVOAdapterFactory : TypeAdapterFactory {
    @Volatile
    private var cachedAdapter: TypeAdapter<*>? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null tells Gson that this factory does not handle the type, so Gson moves on
        // to other factories.
        if (!ActionVO::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        return object : TypeAdapter<Any?>() {
            private fun getDelegateAdapter(gson: Gson): TypeAdapter<Any?> {
                var adapter = cachedAdapter
                if (adapter == null) {
                    // Double-checked locking: the second read inside the lock stops two threads
                    // that both saw null from each building an adapter. The adapter is built with
                    // the Gson of its first use and then reused.
                    synchronized(this@LazyActionVOAdapterFactory) {
                        adapter = cachedAdapter
                        if (adapter == null) {
                            adapter = createDefaultActionTypeFactory()
                                .create(gson, TypeToken.get(ActionVO::class.java))
                            cachedAdapter = adapter
                        }
                    }
                }
                return adapter!! as TypeAdapter<Any?>
            }

            override fun read(input: JsonReader): Any? {
                // A JSON null is consumed here and never reaches the delegate, so null input does
                // not cause the delegate to be built.
                if (input.peek() == JsonToken.NULL) {
                    input.nextNull()
                    return null
                }
                return getDelegateAdapter(gson).read(input) ?: null
            }

            override fun write(output: JsonWriter, value: Any?) {
                when (value) {
                    null -> output.nullValue()
                    is ActionVO -> getDelegateAdapter(gson).write(output, value)
                    else -> Unit
                }
            }
        } as TypeAdapter<T>
    }
}
