/*
 * Gson factory for every Collection type that reads JSON arrays while dropping null elements.
 * create resolves the element type, looks up its adapter and a constructor for the concrete
 * collection, and wraps them in Adapter. Adapter builds the collection from the array on read and
 * writes each element on write. Writes go through TypeAdapterRuntimeTypeWrapper so that a subtype
 * value can use its own adapter.
 */
package com.telvilia.mobile.domain.cart.data.extractor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

public final class SafeCollectionTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;

    public SafeCollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
        // next registered factory.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        // For List<String> this yields String; a raw Collection yields Object.
        Type collectionElementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(collectionElementType));
        // Gson's ConstructorConstructor supplies, for example, an ArrayList for the List
        // interface, or calls the no-argument constructor of a concrete class.
        ObjectConstructor construct = this.constructorConstructor.get((TypeToken) typeToken);
        return new Adapter(gson, collectionElementType, adapter, construct);
    }

    private static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter elementTypeAdapter;
        private final ObjectConstructor constructor;

        public Adapter(Gson gson, Type elementType, TypeAdapter elementTypeAdapter, ObjectConstructor constructor) {
            this.elementTypeAdapter = new TypeAdapterRuntimeTypeWrapper(gson, elementTypeAdapter, elementType);
            this.constructor = constructor;
        }

        public Collection<E> read(JsonReader reader) throws IOException {
            // A JSON null for the whole array becomes a null collection, not an empty one.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            Collection collection = (Collection) this.constructor.construct();
            reader.beginArray();
            while (reader.hasNext()) {
                // Null entries are consumed and skipped: [1, null, 2] reads as a two-element
                // collection.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    collection.add(this.elementTypeAdapter.read(reader));
                }
            }
            reader.endArray();
            return collection;
        }

        public void write(JsonWriter writer, Collection<E> collection) throws IOException {
            if (collection == null) {
                writer.nullValue();
                return;
            }
            writer.beginArray();
            // Null elements are passed on to the element adapter rather than skipped, even though
            // read drops them.
            for (Object value : collection) {
                this.elementTypeAdapter.write(writer, value);
            }
            writer.endArray();
        }
    }

    static final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final TypeAdapter delegateAdapter;
        private final Type declaredType;

        TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter delegate, Type declaredType) {
            this.gson = context;
            this.delegateAdapter = delegate;
            this.declaredType = declaredType;
        }

        public T read(JsonReader reader) throws IOException {
            return (T) this.delegateAdapter.read(reader);
        }

        public void write(JsonWriter writer, T value) throws IOException {
            TypeAdapter chosenAdapter = this.delegateAdapter;
            Type runtimeType = getRuntimeTypeIfMoreSpecific(this.declaredType, value);
            // This is an identity comparison: only a different Class, such as an Integer value for
            // a declared Number, switches adapters.
            if (runtimeType != this.declaredType) {
                chosenAdapter = this.gson.getAdapter(TypeToken.get(runtimeType));
                // A reflective adapter for the runtime type loses to a non-reflective adapter
                // found for the declared type, which keeps custom serialization.
                if ((chosenAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) && !(this.delegateAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosenAdapter = this.delegateAdapter;
                }
            }
            chosenAdapter.write(writer, value);
        }

        private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
            // Parameterized declared types such as List<String> come back unchanged, as does any
            // type when the value is null.
            if (value != null && (type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) {
                return value.getClass();
            } else {
                return type;
            }
        }
    }
}
