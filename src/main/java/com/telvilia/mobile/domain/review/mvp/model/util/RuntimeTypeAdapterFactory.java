/*
 * A Gson TypeAdapterFactory for one base type. The concrete subtype is chosen by a label stored in
 * a field of the JSON object. registerSubtype fills two matching maps, from label to class and
 * from class to label. create turns them into delegate adapters, one per registered subtype. On
 * reading, the label picks the delegate, and unknown or missing labels fall back to the subtype
 * registered as "DEFAULT". On writing, the label is looked up from the value's exact class and put
 * in front of the delegate's fields. Subtypes must be registered before Gson first asks for the
 * base type's adapter.
 */
package com.telvilia.mobile.domain.review.mvp.model.util;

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

public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    @NonNull
    private final Map<String, Class<?>> labelToType = new LinkedHashMap<>();
    @NonNull
    private final Map<Class<?>, String> typeToLabel = new LinkedHashMap<>();
    @Nullable
    private final Class<?> baseType;
    @NonNull
    private final String typeFieldName;
    /**
     * When false, the label is taken out of the object on reading and added on writing. When true,
     * the object is left as it is in both directions.
     */
    private final boolean keepTypeField;

    private RuntimeTypeAdapterFactory(@Nullable Class<?> baseType, @Nullable String typeFieldName, boolean keepTypeField) {
        if (typeFieldName == null || baseType == null) {
            // Throwing null raises a NullPointerException, so both a base type and a field name
            // are required.
            throw null;
        } else {
            this.baseType = baseType;
            this.typeFieldName = typeFieldName;
            this.keepTypeField = keepTypeField;
        }
    }

    @NonNull
    public static <T> RuntimeTypeAdapterFactory<T> of(@Nullable Class<T> baseType) {
        // Uses the field name "type" and removes it on reading.
        return new RuntimeTypeAdapterFactory(baseType, "type", false);
    }

    @Override
    @Nullable
    public <R> TypeAdapter<R> create(@NonNull Gson gson, @NonNull TypeToken<R> type) {
        // The match is on the exact raw type, so subtypes and unrelated types get null, and Gson
        // moves on to its other factories.
        if (type.getRawType() != this.baseType) {
            return null;
        } else {
            final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
            final Map<Class<?>, TypeAdapter<?>> typeToDelegate = new LinkedHashMap<>();
            for (Map.Entry<String, Class<?>> entry : labelToType.entrySet()) {
                // getDelegateAdapter skips this factory, so each subtype is handled by the adapter
                // Gson would otherwise use for it. The delegates are fixed here, and later
                // registrations do not reach this adapter.
                TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
                labelToDelegate.put(entry.getKey(), delegate);
                typeToDelegate.put(entry.getValue(), delegate);
            }

            // The nullSafe wrapper writes a null value as JSON null and reads JSON null as null,
            // without calling read or write.
            return (new TypeAdapter<R>() {
                @Override
                @NonNull
                public R read(@NonNull JsonReader in) throws IOException {
                    JsonElement jsonElement = Streams.parse(in);
                    JsonElement labelJsonElement;
                    if (keepTypeField) {
                        labelJsonElement = jsonElement.getAsJsonObject().get(typeFieldName);
                    } else {
                        // Removing the label keeps the subtype's own adapter from seeing a field
                        // it does not declare.
                        labelJsonElement = jsonElement.getAsJsonObject().remove(typeFieldName);
                    }

                    // Objects without a label, or with an unknown one, fall back to the default subtype.
                    String label = labelJsonElement == null ? "DEFAULT" : labelJsonElement.getAsString();
                    // Example: with "photo" registered, {"type":"photo"} uses that delegate, while
                    // {"type":"video"} or no type field uses the "DEFAULT" delegate. That is why a
                    // default subtype must be registered for such input.
                    TypeAdapter<R> delegate = (TypeAdapter<R>)labelToDelegate.get(label);
                    if (delegate == null) {
                        delegate = (TypeAdapter<R>)labelToDelegate.get("DEFAULT");
                    }
                    return delegate.fromJsonTree(jsonElement);
                }

                @Override
                public void write(@NonNull JsonWriter out, @NonNull R value) throws IOException {
                    // The lookup uses the exact runtime class, so an instance of a subclass of a
                    // registered type is not found and the write throws.
                    Class<?> srcType = value.getClass();
                    String label = typeToLabel.get(srcType);
                    TypeAdapter<R> delegate = (TypeAdapter<R>)typeToDelegate.get(srcType);
                    if (delegate == null) {
                        throw new JsonParseException("cannot serialize " + srcType.getName() + "; did you forget to register a subtype?");
                    } else {
                        JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
                        // A fresh object is built so that the label comes first, followed by the
                        // delegate's fields in their own order.
                        JsonObject clone = new JsonObject();
                        if (!keepTypeField) {
                            // A subtype that already has a field with the label's name is refused,
                            // because its value would clash with the label.
                            if (jsonObject.has(typeFieldName)) {
                                throw new JsonParseException("cannot serialize " + srcType.getName() + " because it already defines a field named " + typeFieldName);
                            }

                            // A value whose class was registered as the default subtype is written
                            // with the label "DEFAULT".
                            clone.add(typeFieldName, new JsonPrimitive(label));
                        }

                        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                            clone.add(entry.getKey(), entry.getValue());
                        }

                        Streams.write(clone, out);
                    }
                }
            }).nullSafe();
        }
    }

    @NonNull
    public RuntimeTypeAdapterFactory<T> registerDefaultSubtype(@Nullable Class<? extends T> type) {
        // Registers the type under the fallback label used on reading. The uniqueness rule still
        // applies, so only one default subtype can exist.
        return registerSubtype(type, "DEFAULT");
    }

    @NonNull
    public RuntimeTypeAdapterFactory<T> registerSubtype(@Nullable Class<? extends T> type, @Nullable String label) {
        if (type == null || label == null) {
            throw null;
        } else if (!typeToLabel.containsKey(type) && !labelToType.containsKey(label)) {
            labelToType.put(label, type);
            typeToLabel.put(type, label);
            return this;
        } else {
            throw new IllegalArgumentException("types and labels must be unique");
        }
    }
}
