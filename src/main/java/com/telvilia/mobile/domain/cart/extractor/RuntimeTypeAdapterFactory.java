package com.telvilia.mobile.domain.cart.extractor;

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
 * Adapts values whose runtime type may differ from their declaration type. This is necessary when a
 * field's type is not the same type that Gson should create when deserializing that field. For
 * example, consider these types:
 * <pre>   {@code
 *
 *   abstract class Shape {
 *     int x;
 *     int y;
 *   }
 *   class Circle extends Shape {
 *     int radius;
 *   }
 *   class Rectangle extends Shape {
 *     int width;
 *     int height;
 *   }
 *   class Diamond extends Shape {
 *     int width;
 *     int height;
 *   }
 *   class Drawing {
 *     Shape bottomShape;
 *     Shape topShape;
 *   }
 * }</pre>
 * <p>Without additional type information, the serialized JSON is ambiguous. Is the bottom shape in
 * this drawing a rectangle or a diamond? <pre>   {@code
 *
 *   {
 *     "bottomShape": {
 *       "width": 10,
 *       "height": 5,
 *       "x": 0,
 *       "y": 0
 *     },
 *     "topShape": {
 *       "radius": 2,
 *       "x": 4,
 *       "y": 1
 *     }
 *   }}</pre>
 * This class addresses this problem by adding type information to the serialized JSON and honoring
 * that type information when the JSON is deserialized: <pre>   {@code
 *
 *   {
 *     "bottomShape": {
 *       "type": "Diamond",
 *       "width": 10,
 *       "height": 5,
 *       "x": 0,
 *       "y": 0
 *     },
 *     "topShape": {
 *       "type": "Circle",
 *       "radius": 2,
 *       "x": 4,
 *       "y": 1
 *   }}</pre>
 * Both the type field name ({@code "type"}) and the type labels ({@code "Rectangle"}) are
 * configurable.
 *
 * <h3>Registering Types</h3>
 * Create a {@code RuntimeTypeAdapterFactory} by passing the base type and type field name to the
 * {@link #of} factory method. <pre>   {@code
 *
 *   RuntimeTypeAdapterFactory<Shape> shapeAdapterFactory
 *       = RuntimeTypeAdapterFactory.of(Shape.class, "type");
 * }</pre>
 * Next register all of your subtypes. Every subtype must be explicitly registered. <pre>   {@code
 *
 *   shapeAdapterFactory.registerSubtype(Rectangle.class, "Rectangle");
 *   shapeAdapterFactory.registerSubtype(Circle.class, "Circle");
 *   shapeAdapterFactory.registerSubtype(Diamond.class, "Diamond");
 * }</pre>
 * A value without a type field, or with an unregistered label, is read with the subtype registered
 * through {@link #registerDefaultSubtype}.
 * Finally, register the type adapter factory in your application's GSON builder: <pre>   {@code
 *
 *   Gson gson = new GsonBuilder()
 *       .registerTypeAdapterFactory(shapeAdapterFactory)
 *       .create();
 * }</pre>
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    /**
     * Matched by exact raw type in create, so a field declared as a subclass of baseType is not
     * handled here.
     */
    private final Class<?> baseType;
    private final String typeFieldName;

    /**
     * registerSubtype keeps these two maps in step, so each label maps to exactly one class and
     * back. LinkedHashMap keeps registration order.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<String, Class<?>>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<Class<?>, String>();
    /**
     * Only of creates instances, and it passes false. So the type field is removed before the
     * delegate reads and is added back on write.
     */
    private final boolean keepTypeField;

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName, boolean keepTypeField) {
        if (typeFieldName == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.keepTypeField = keepTypeField;
    }

    /**
     * Creates a new runtime type adapter using for {@code baseType} using {@code typeFieldName} as
     * the type field name. Type field names are case sensitive.
     */
    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<T>(baseType, typeFieldName, false);
    }


    /**
     * Registers {@code type} identified by {@code label}. Labels are case
     * sensitive.
     *
     * @throws IllegalArgumentException if either {@code type} or {@code label}
     *     have already been registered on this type adapter.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        // Both directions are checked so that neither map can overwrite an entry and break the
        // reverse lookup.
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    /**
     * Registers under the label "DEFAULT", which read also uses for a missing or unknown label. A
     * second call throws, as does a real subtype labelled "DEFAULT".
     */
    public RuntimeTypeAdapterFactory<T> registerDefaultSubtype(Class<? extends T> type) {
        return registerSubtype(type, "DEFAULT");
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Returning null tells Gson to try the next factory for every type other than baseType.
        if (type.getRawType() != baseType) {
            return null;
        }

        final Map<String, TypeAdapter<?>> labelToDelegate
                = new LinkedHashMap<String, TypeAdapter<?>>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate
                = new LinkedHashMap<Class<?>, TypeAdapter<?>>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each subtype gets its own adapter and does
            // not recurse back into this one. The delegates are built once per create call.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        // nullSafe makes a JSON null read as null, and a null value write as null, without
        // reaching read or write.
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                // The whole value is parsed into a tree first, because the type field may sit
                // anywhere in the object. A value that is not an object makes getAsJsonObject
                // throw.
                JsonElement jsonElement = Streams.parse(in);

                JsonElement labelJsonElement;
                if (keepTypeField) {
                    labelJsonElement = jsonElement.getAsJsonObject().get(typeFieldName);
                } else {
                    // Removing the label keeps it out of the tree handed to the delegate, so the
                    // subtype never sees it as a field.
                    labelJsonElement = jsonElement.getAsJsonObject().remove(typeFieldName);
                }

                // A missing type field selects "DEFAULT". A label that is not a primitive makes
                // getAsString throw.
                String label = (labelJsonElement == null) ? "DEFAULT" : labelJsonElement.getAsString();
                @SuppressWarnings("unchecked") // registration requires that subtype extends T
                        TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label);
                // An unregistered label falls back to the default subtype. With no default
                // registered, targetDelegate is null and the next line throws
                // NullPointerException.
                TypeAdapter<R> targetDelegate = (delegate == null) ? (TypeAdapter<R>) labelToDelegate.get("DEFAULT") : delegate;
                return targetDelegate.fromJsonTree(jsonElement);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                // The lookup uses the exact runtime class, so a subclass of a registered subtype
                // is not found and the write throws.
                Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                @SuppressWarnings("unchecked") // registration requires that subtype extends T
                        TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
                // A new object is built so that the type field is written first, e.g.
                // {"type":"Circle","radius":2,"x":4,"y":1}.
                JsonObject clone = new JsonObject();

                if (!keepTypeField) {
                    // The write is refused when the subtype already has a field with this name,
                    // since it would clash with the label.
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
}
