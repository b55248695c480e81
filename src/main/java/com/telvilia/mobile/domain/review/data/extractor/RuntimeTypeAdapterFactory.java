/*
 * Lets Gson read and write a polymorphic base type by tagging each JSON object with a label field
 * that names its concrete subtype. Subtypes are registered with unique labels through
 * registerSubtype, or as the "DEFAULT" fallback through registerDefaultSubtype, before the factory
 * is given to Gson. For each Gson instance, create builds one delegate adapter per registered
 * subtype. It returns an adapter that picks a delegate by the label when reading and by the
 * runtime class when writing.
 */
package com.telvilia.mobile.domain.review.data.extractor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    /**
     * labelToType and typeToLabel mirror each other; registerSubtype fills both at once, so each
     * label maps to exactly one class and back.
     */
    private final Map labelToType = new LinkedHashMap();
    private final Class baseType;
    /**
     * When true, the label is left in the object on read and no label is added on write. Both
     * factory methods pass false, so by default the label is stripped on read and injected on
     * write.
     */
    private final boolean maintainType;
    private final Map typeToLabel = new LinkedHashMap();
    private final String typeFieldName;

    private RuntimeTypeAdapterFactory(Class baseType, String typeFieldName, boolean maintainType) {
        if (typeFieldName == null || baseType == null) {
            // Throwing null raises a NullPointerException, so a missing base type or field name
            // fails at construction.
            throw null;
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.maintainType = maintainType;
    }

    public static RuntimeTypeAdapterFactory of(Class baseType) {
        return new RuntimeTypeAdapterFactory(baseType, "type", false);
    }

    public static RuntimeTypeAdapterFactory ofWithTypeField(Class baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory(baseType, typeFieldName, false);
    }

    @Override
    public TypeAdapter create(final Gson gson, TypeToken typeToken) {
        // Only an exact match of the base class is handled. Requests for subtypes or unrelated
        // types return null, so Gson moves on to other factories.
        if (typeToken.getRawType() != baseType) {
            return null;
        }
        final LinkedHashMap labelToDelegate = new LinkedHashMap();
        final LinkedHashMap subtypeToDelegate = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) labelToType.entrySet()) {
            // getDelegateAdapter skips this factory, so the subtype's adapter is Gson's normal one
            // rather than this dispatcher again, which would recurse.
            TypeAdapter delegateAdapter = gson.getDelegateAdapter(this, TypeToken.get((Class) entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegateAdapter);
            subtypeToDelegate.put(entry.getValue(), delegateAdapter);
        }
        return new TypeAdapter() {
            public Object read(JsonReader jsonReader) {
                JsonElement jsonElement = Streams.parse(jsonReader);
                // With maintainType false, remove strips the label from the parsed tree before the
                // subtype adapter sees it. Input that is not a JSON object fails at
                // getAsJsonObject.
                JsonElement labelJsonElement = RuntimeTypeAdapterFactory.this.maintainType ? jsonElement.getAsJsonObject().get(RuntimeTypeAdapterFactory.this.typeFieldName) : jsonElement.getAsJsonObject().remove(RuntimeTypeAdapterFactory.this.typeFieldName);
                // Example: {"type":"video",...} with "video" registered uses that subtype's
                // adapter. A missing label or an unregistered one such as "x" uses the delegate
                // registered as "DEFAULT". For those cases to parse, a DEFAULT subtype must be
                // registered.
                String label = labelJsonElement == null ? "DEFAULT" : labelJsonElement.getAsString();
                TypeAdapter delegate = (TypeAdapter) labelToDelegate.get(label);
                return (delegate != null ? delegate : (TypeAdapter) labelToDelegate.get("DEFAULT")).fromJsonTree(jsonElement);
            }

            public void write(JsonWriter jsonWriter, Object value) throws IOException {
                Class<?> srcType = value.getClass();
                // The lookup is by exact runtime class, so an instance of a subclass of a
                // registered subtype is not found and reaches the exception below.
                String label = (String) RuntimeTypeAdapterFactory.this.typeToLabel.get(srcType);
                TypeAdapter delegate = (TypeAdapter) subtypeToDelegate.get(srcType);
                if (delegate != null) {
                    JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
                    // The label is added to the fresh object before the copied fields, so it comes
                    // first in the output.
                    JsonObject clone = new JsonObject();
                    if (!RuntimeTypeAdapterFactory.this.maintainType) {
                        if (jsonObject.has(RuntimeTypeAdapterFactory.this.typeFieldName)) {
                            // A subtype that serialises its own field with the label name would
                            // produce a duplicate key, so it is rejected.
                            throw new JsonParseException("cannot serialize " + srcType.getName() + " because it already defines a field named " + RuntimeTypeAdapterFactory.this.typeFieldName);
                        }
                        clone.add(RuntimeTypeAdapterFactory.this.typeFieldName, new JsonPrimitive(label));
                    }
                    for (Map.Entry entry : jsonObject.entrySet()) {
                        clone.add((String) entry.getKey(), (JsonElement) entry.getValue());
                    }
                    Streams.write(clone, jsonWriter);
                    return;
                }
                throw new JsonParseException("cannot serialize " + srcType.getName() + "; did you forget to register a subtype?");
            }
        }.nullSafe();
    }

    public RuntimeTypeAdapterFactory registerDefaultSubtype(Class type) {
        return registerSubtype(type, "DEFAULT");
    }

    public RuntimeTypeAdapterFactory registerSubtype(Class type, String label) {
        if (type == null || label == null) {
            throw null;
        } else if (typeToLabel.containsKey(type) || labelToType.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        } else {
            labelToType.put(label, type);
            typeToLabel.put(type, label);
            return this;
        }
    }
}
