package com.telvilia.mobile.domain.order.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
 * Adapts values whose runtime type may differ from their declaration type, using a
 * type field in the JSON to pick the registered subtype. When the type field is
 * missing or its label is unknown, the subtype registered under {@code "DEFAULT"} is used.
 * Each type and each label may be registered only once.
 *
 * @param <T> the base type
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    @Nullable
    private final Class<?> baseType;
    @NonNull
    private final String typeFieldName;
    @NonNull
    private final Map<String, Class<?>> subtypesByLabel = new LinkedHashMap<>();
    @NonNull
    private final Map<Class<?>, String> labelsByType = new LinkedHashMap<>();
    /**
     * forBaseType always passes false, so write() adds the type field itself.
     */
    private final boolean keepTypeField;

    /**
     * throw null raises a NullPointerException, so both arguments are required.
     */
    private RuntimeTypeAdapterFactory(@Nullable Class<?> baseType, @Nullable String typeFieldName, boolean keepTypeField) {
        if (typeFieldName == null || baseType == null) {
            throw null;
        }

        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.keepTypeField = keepTypeField;
    }

    /**
     * Creates a new runtime type adapter for {@code baseType} using {@code
     * typeFieldName} as the type field name. Type field names are case sensitive.
     */
    @NonNull
    public static <T> RuntimeTypeAdapterFactory<T> forBaseType(@Nullable Class<T> baseType, @Nullable String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, false);
    }

    @Override
    @Nullable
    public <R> TypeAdapter<R> create(@NonNull Gson gson, @NonNull TypeToken<R> type) {
        // Only the exact base type is handled. Returning null lets Gson use other factories for
        // subtypes requested directly.
        if (type.getRawType() != baseType) {
            return null;
        }

        final Map<String, TypeAdapter<?>> labelToDelegate
                = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate
                = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : subtypesByLabel.entrySet()) {
            // getDelegateAdapter skips this factory, so subtype adapters do not loop back here.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        // nullSafe() makes null values read and write as JSON null without reaching this adapter.
        return new TypeAdapter<R>() {
            @NonNull
            @Override
            public R read(@NonNull JsonReader in) throws IOException {
                JsonElement jsonElement = Streams.parse(in);
                // The value must be a JSON object, and its type field must be a primitive for
                // getAsString.
                JsonElement labelJsonElement = keepTypeField ? jsonElement.getAsJsonObject().get(typeFieldName) :
                        jsonElement.getAsJsonObject().get(typeFieldName);
                // A missing type field reads as "DEFAULT", and an unknown label falls back to it
                // below. A default subtype must be registered whenever such JSON can arrive.
                String label = labelJsonElement == null ? "DEFAULT" : labelJsonElement.getAsString();
                @SuppressWarnings("unchecked") // registration requires that subtype extends T
                        TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label);
                delegate = delegate == null ? (TypeAdapter<R>) labelToDelegate.get("DEFAULT") : delegate;
                return delegate.fromJsonTree(jsonElement);
            }

            @Override
            public void write(@NonNull JsonWriter out, @NonNull R value) throws IOException {
                Class<?> srcType = value.getClass();
                // Lookup uses the exact runtime class, so a subclass of a registered type is not
                // matched.
                String label = labelsByType.get(srcType);
                @SuppressWarnings("unchecked") // registration requires that subtype extends T
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();

                JsonObject clone = new JsonObject();

                // The type field is written first, ahead of the subtype's own fields. A subtype
                // that already serializes a field with that name is rejected.
                if (!keepTypeField) {
                    if (jsonObject.has(typeFieldName)) {
                        throw new JsonParseException("cannot serialize " + srcType.getName()
                                + " because it already defines a field named " + typeFieldName);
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
     * Registers {@code type} identified by Default
     */
    @NonNull
    public RuntimeTypeAdapterFactory<T> registerDefaultSubtype(@Nullable Class<? extends T> type) {
        // Takes the "DEFAULT" label, so only one default can exist, and no other subtype may use
        // that label.
        return registerSubtype(type,"DEFAULT");
    }


    /**
     * Registers {@code type} identified by {@code label}. Labels are case
     * sensitive.
     *
     * @throws IllegalArgumentException if either {@code type} or {@code label}
     *                                  have already been registered on this type adapter.
     */
    @NonNull
    public RuntimeTypeAdapterFactory<T> registerSubtype(@Nullable Class<? extends T> type, @Nullable String label) {
        if (type == null || label == null) {
            throw null;
        }
        // Both maps are kept in step, so each type and each label appears once. LinkedHashMap
        // keeps registration order.
        if (labelsByType.containsKey(type) || subtypesByLabel.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        subtypesByLabel.put(label, type);
        labelsByType.put(type, label);
        return this;
    }
}
