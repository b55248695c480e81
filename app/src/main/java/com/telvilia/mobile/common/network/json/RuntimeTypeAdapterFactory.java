package com.telvilia.mobile.common.network.json;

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
 * Adapts values whose runtime type may differ from their declaration type. This
 * is necessary when a field's type is not the same type that GSON should create
 * when deserializing that field. For example, consider these types:
 * <pre>
 * abstract class Shape {
 *   int x;
 *   int y;
 * }
 * class Circle extends Shape {
 *   int radius;
 * }
 * class Rectangle extends Shape {
 *   int width;
 *   int height;
 * }
 * class Diamond extends Shape {
 *   int width;
 *   int height;
 * }
 * class Drawing {
 *   Shape bottomShape;
 *   Shape topShape;
 * }
 * </pre>
 * <p>Without additional type information, the serialized JSON is ambiguous. Is
 * the bottom shape in this drawing a rectangle or a diamond?
 * <pre>
 * {
 *   "bottomShape": {
 *     "width": 10,
 *     "height": 5,
 *     "x": 0,
 *     "y": 0
 *   },
 *   "topShape": {
 *     "radius": 2,
 *     "x": 4,
 *     "y": 1
 *   }
 * }
 * </pre>
 * This class addresses this problem by adding type information to the
 * serialized JSON and honoring that type information when the JSON is
 * deserialized:
 * <pre>
 * {
 *   "bottomShape": {
 *     "type": "Diamond",
 *     "width": 10,
 *     "height": 5,
 *     "x": 0,
 *     "y": 0
 *   },
 *   "topShape": {
 *     "type": "Circle",
 *     "radius": 2,
 *     "x": 4,
 *     "y": 1
 *   }
 * }
 * </pre>
 * Both the type field name ("type") and the type labels ("Rectangle") are
 * configurable.
 * <h3>Serialization and deserialization</h3>
 * To use this factory, simply create one and register it.
 * <pre>
 * RuntimeTypeAdapterFactory<Shape> shapeAdapterFactory
 *     = RuntimeTypeAdapterFactory.of(Shape.class, "type")
 *         .registerSubtype(Rectangle.class, "Rectangle")
 *         .registerSubtype(Circle.class, "Circle")
 *         .registerSubtype(Diamond.class, "Diamond");
 * Gson gson = new GsonBuilder()
 *     .registerTypeAdapterFactory(shapeAdapterFactory)
 *     .create();
 * </pre>
 * A subtype registered with {@link #registerDefault(Class)} is used for JSON objects
 * whose type field is missing or whose label is not registered.
 */
@SuppressWarnings("unchecked")
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    @Nullable
    private final Class<?> baseType;
    @NonNull
    private final String typeField;
    @NonNull
    private final Map<String, Class<?>> subtypesByLabel = new LinkedHashMap<>();
    @NonNull
    private final Map<Class<?>, String> labelsBySubtype = new LinkedHashMap<>();
    private final boolean keepTypeField;

    /**
     * Both the base type and the type field name are required. A null for either fails here with
     * NullPointerException instead of later, during reading or writing.
     */
    private RuntimeTypeAdapterFactory(@Nullable Class<?> baseType, @Nullable String typeField, boolean keepTypeField) {
        if (typeField == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeField = typeField;
        this.keepTypeField = keepTypeField;
    }

    /**
     * Creates a new runtime type adapter using for {@code baseType} using {@code typeFieldName} as
     * the type field name. Type field names are case sensitive.
     */
    @NonNull
    public static <T> RuntimeTypeAdapterFactory<T> of(@Nullable Class<T> baseType, @Nullable String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, false);
    }
    /**
     * Creates a new runtime type adapter using for {@code baseType} using {@code typeFieldName} as
     * the type field name. Type field names are case sensitive.
     * @param keepTypeField true if you want to keep type field in the POJO like below :
     *
     * class BasePojo {
     *   //this will be serialized / deserialized
     *   private String typeName;
     * }
     */
    @NonNull
    public static <T> RuntimeTypeAdapterFactory<T> ofKeepingType(@Nullable Class<T> baseType, @Nullable String typeFieldName, boolean keepTypeField) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, keepTypeField);
    }

    @Override
    @Nullable
    public <R> TypeAdapter<R> create(@NonNull Gson gson, @NonNull TypeToken<R> type) {
        // Only the exact raw base type is adapted, so fields declared as a subtype go to Gson's
        // other factories. Returning null lets Gson try the next factory.
        if (type.getRawType() != baseType) {
            return null;
        }

        final Map<String, TypeAdapter<?>> labelToDelegate
            = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate
            = new LinkedHashMap<>();
        // Delegates are resolved once per create call. getDelegateAdapter skips this factory, so
        // each subtype gets its own adapter instead of recursing back into this one. Both maps
        // hold the same delegate instance for a subtype.
        for (Map.Entry<String, Class<?>> entry : subtypesByLabel.entrySet()) {
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        // nullSafe makes null values write JSON null and read back as null without reaching read
        // or write.
        return new TypeAdapter<R>() {
            @Override
            @NonNull
            public R read(@NonNull JsonReader in) throws IOException {
                // The whole object is parsed into a tree first because the label must be known
                // before a delegate can be chosen.
                JsonElement jsonElement = Streams.parse(in);
                JsonElement labelJsonElement;
                // When the type field is kept, the label stays in the tree so the subtype's own
                // field receives it. Otherwise it is removed so the delegate never sees it.
                if (keepTypeField) {
                    labelJsonElement = jsonElement.getAsJsonObject().get(typeField);
                }
                else {
                    labelJsonElement = jsonElement.getAsJsonObject().remove(typeField);
                }

                // A missing type field maps to the "DEFAULT" label. A label element that is not a
                // primitive makes getAsString throw.
                String label = labelJsonElement == null ? "DEFAULT" : labelJsonElement.getAsString();
                @SuppressWarnings("unchecked") // registration requires that subtype extends T
                        TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label);
                // Unregistered labels also fall back to the default subtype. With no default
                // registered, delegate stays null and reading fails on the next line.
                if (delegate == null) {
                    delegate = (TypeAdapter<R>) labelToDelegate.get("DEFAULT");
                }

                return delegate.fromJsonTree(jsonElement);
            }

            @Override
            public void write(@NonNull JsonWriter out, @NonNull R value) throws IOException {
                // Lookup is by exact runtime class, so an instance of an unregistered subclass of
                // a registered subtype is rejected below.
                Class<?> srcType = value.getClass();
                String label = labelsBySubtype.get(srcType);
                @SuppressWarnings("unchecked") // registration requires that subtype extends T
                        TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                        + "; did you forget to register a subtype?");
                }
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();

                // The label is added to a fresh object first, so it leads the output and the
                // delegate's fields follow in their own order.
                JsonObject clone = new JsonObject();
                // With keepTypeField the label comes from the object's own field, so nothing is
                // added. Otherwise a field with the same name would be ambiguous on read, so it is
                // rejected.
                if (!keepTypeField) {
                    if (jsonObject.has(typeField)) {
                        throw new JsonParseException("cannot serialize " + srcType.getName()
                            + " because it already defines a field named " + typeField);
                    }
                    clone.add(typeField, new JsonPrimitive(label));
                }

                for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                    clone.add(e.getKey(), e.getValue());
                }

                Streams.write(clone, out);
            }
        }.nullSafe();
    }

    /**
     * Registers {@code type} as the default subtype, used when the type field is
     * missing or its label is not registered.
     *
     * @throws IllegalArgumentException if either {@code type} or the default label
     *     have already been registered on this type adapter.
     */
    @NonNull
    public RuntimeTypeAdapterFactory<T> registerDefault(@Nullable Class<? extends T> type) {
        // The default subtype is written with the label "DEFAULT". Because that label must be
        // unique, registerSubtype with "DEFAULT" and registerDefault exclude each other.
        return registerSubtype(type, "DEFAULT");
    }

    /**
     * Registers {@code type} identified by {@code label}. Labels are case
     * sensitive.
     *
     * @throws IllegalArgumentException if either {@code type} or {@code label}
     *     have already been registered on this type adapter.
     */
    @NonNull
    public RuntimeTypeAdapterFactory<T> registerSubtype(@Nullable Class<? extends T> type, @Nullable String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }

        // Labels and subtypes stay one-to-one, so each label reads into one class and each class
        // writes one label.
        if (labelsBySubtype.containsKey(type) || subtypesByLabel.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }

        subtypesByLabel.put(label, type);
        labelsBySubtype.put(type, label);
        return this;
    }
}
