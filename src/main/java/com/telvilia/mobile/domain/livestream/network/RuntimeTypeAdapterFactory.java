package com.telvilia.mobile.domain.livestream.network;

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

/**
 * Adapts values whose runtime type may differ from their declared base type. A type field
 * in the JSON selects the registered subtype; a missing or unknown label falls back to the
 * subtype registered under {@code DEFAULT}.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    /**
     * Compared by identity in create, so only fields declared with exactly this class are handled.
     */
    private final Class baseType;
    private final String typeFieldName;
    /**
     * registerSubtype keeps both maps in step, so each label names one class and each class has
     * one label.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();
    private final boolean maintainType;

    private RuntimeTypeAdapterFactory(Class baseType, String typeFieldName, boolean maintainType) {
        if (typeFieldName == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.maintainType = maintainType;
    }

    /**
     * Creates a new runtime type adapter for {@code baseType} using {@code typeFieldName} as the type field name. Type field names are case sensitive.
     */
    public static RuntimeTypeAdapterFactory of(Class baseType, String typeFieldName) {
        // maintainType is false here. On read the type field is removed before the subtype adapter
        // sees the object, and on write it is added back.
        return new RuntimeTypeAdapterFactory(baseType, typeFieldName, false);
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Exact class match: a subclass or supertype of baseType gets no adapter from this
        // factory, and Gson moves on to the next factory.
        if (type.getRawType() != baseType) {
            return null;
        }

        final Map<String, TypeAdapter<?>> labelToAdapter = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToAdapter = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // Delegate adapters skip this factory, so a subtype that shares baseType is not routed
            // back here in a loop.
            TypeAdapter<?> adapter = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToAdapter.put(entry.getKey(), adapter);
            subtypeToAdapter.put(entry.getValue(), adapter);
        }

        return (TypeAdapter<R>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader in) {
                JsonElement jsonElement = Streams.parse(in);
                // A non-object element throws here. With remove, the parsed object is changed in
                // place before delegation.
                JsonElement labelJsonElement = maintainType
                                               ? jsonElement.getAsJsonObject().get(typeFieldName)
                                               : jsonElement.getAsJsonObject().remove(typeFieldName);

                // With typeFieldName "type", {"type":"video"} and no "video" label registered, the
                // DEFAULT adapter reads it. If DEFAULT is missing too, the lookup is null and
                // reading throws. A non-primitive label also throws.
                String label = labelJsonElement == null ? "DEFAULT" : labelJsonElement.getAsString();
                TypeAdapter<?> adapter = labelToAdapter.get(label);
                return (adapter != null ? adapter : labelToAdapter.get("DEFAULT")).fromJsonTree(jsonElement);
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                // Lookup is by exact runtime class, so an unregistered subclass of a registered
                // type is rejected below.
                Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                TypeAdapter<Object> adapter = (TypeAdapter<Object>) subtypeToAdapter.get(srcType);
                if (adapter == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName() + "; did you forget to register a subtype?");
                }
                JsonObject jsonObject = adapter.toJsonTree(value).getAsJsonObject();

                // The type field goes in first, then the subtype's own fields in their original
                // order.
                JsonObject clone = new JsonObject();

                if (!maintainType) {
                    // A subtype field with this name would overwrite the label, so the value is
                    // rejected instead.
                    if (jsonObject.has(typeFieldName)) {
                        throw new JsonParseException("cannot serialize " + srcType.getName() + " because it already defines a field named " + typeFieldName);
                    }
                    clone.add(typeFieldName, new JsonPrimitive(label));
                }

                for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                    clone.add(e.getKey(), e.getValue());
                }
                Streams.write(clone, out);
            }
        }.nullSafe();
    }

    /**
     * Registers {@code type} identified by the {@code DEFAULT} value.
     *
     * @param type the subtype to register
     */
    public RuntimeTypeAdapterFactory registerSubtype(Class<?> type) {
        return registerSubtype(type, "DEFAULT");
    }

    /**
     * Registers {@code type} identified by {@code label}. Labels are case sensitive.
     *
     * @throws IllegalArgumentException if either {@code type} or {@code label} have already been registered on this type adapter.
     */
    public RuntimeTypeAdapterFactory registerSubtype(Class<?> type, String label) {
        // Labels and classes must each be unique. registerSubtype(type) twice fails, because both
        // calls use DEFAULT.
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }
}
