/*
 * Maps response classes to extractor factories and exposes a ResponseParser that picks the factory
 * registered for the response class, falls back to a default factory, creates a fresh extractor
 * and runs its extract. Subclasses implement readEntity and handleExtraData, which extractors
 * reach through their own readEntities and handleExtraData helpers. GsonHolder lazily builds a
 * Gson whose List<CommonListEntity> adapter decides per element between ProductVitaminEntity and
 * ProductEntity.
 */
package com.telvilia.mobile.common.network.json;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.action.FactoryStore;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class JsonExtractorManager extends FactoryStore<Class<?>, JsonExtractorManager.Factory> {
    public interface Factory<T> {
        @NonNull
        JsonExtractor<T> create();
    }

    public static final class GsonHolder {
        private Gson gson = null;

        protected GsonHolder() {
        }

        public @NonNull
        Gson getGson() {
            // Built on the first getGson call and cached; only List<CommonListEntity> gets the
            // custom adapter, and other types use Gson defaults.
            if (gson == null) {
                final Type productEntityListType = new TypeToken<List<CommonListEntity>>() {
                }.getType();
                gson = new GsonBuilder().registerTypeAdapter(productEntityListType, new MixedProductEntityDeserializer()).create();
            }
            return gson;
        }
    }

    private static class MixedProductEntityDeserializer implements JsonDeserializer<List<CommonListEntity>> {
        @Override
        public List<CommonListEntity> deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            final List<CommonListEntity> entities = new ArrayList<>();
            try {
                if (jsonElement.isJsonArray()) {
                    final JsonArray jsonArray = jsonElement.getAsJsonArray();
                    final Iterator<JsonElement> iterator = jsonArray.iterator();

                    // Declared outside the loop, so an element without product.type reuses the
                    // previous element's type; a vitamin-typed element followed by an untyped one
                    // decodes both as ProductVitaminEntity.
                    EntityType entityType = EntityType.NONE;

                    while (iterator.hasNext()) {
                        final JsonElement productElement = iterator.next();
                        // Each element must hold a "product" object; the type is read from inside
                        // it, but the whole element, not the product object, is deserialized
                        // below.
                        JsonObject product = productElement.getAsJsonObject().get("product").getAsJsonObject();
                        JsonElement productType = product.get("type");
                        if (productType != null) {
                            entityType = EntityType.findEntityType(productType.getAsString());
                        }

                        if (entityType.equals(EntityType.PRODUCT_VITAMIN)) {
                            entities.add(jsonDeserializationContext.deserialize(productElement, ProductVitaminEntity.class));
                        } else {
                            entities.add(jsonDeserializationContext.deserialize(productElement, ProductEntity.class));
                        }
                    }
                }
            } catch (final Exception ignored) {
            }

            return entities;
        }
    }

    private class JsonResponseParser implements ResponseParser {
        @Override
        public Object parse(final Reader in, final Class responseType, final String headerETag) throws IOException {
            // A factory registered for the exact response class wins; otherwise the default
            // factory is used.
            Factory factory = getFactory(responseType);
            if (factory == null) {
                factory = defaultFactory;
                if (factory == null) {
                    // With no default set, the default extractor's constructor becomes the factory
                    // and is stored with setDefaultFactory, so later parses reuse it.
                    factory = CoupangDefaultExtractor::new;
                    setDefaultFactory(factory);
                }
            }
            // A new extractor is created for each parse, so its GsonHolder and any per-instance
            // state never carry over between responses.
            return factory.create().extract(responseType, in);
        }
    }

    /**
     * Created once per manager; parse reads defaultFactory at call time, so a later
     * setDefaultFactory changes the fallback for subsequent parses.
     */
    private final ResponseParser responseParser = new JsonResponseParser();

    private Factory defaultFactory = null;

    public ResponseParser getResponseParser() {
        return responseParser;
    }

    public void setDefaultFactory(final Factory defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    protected abstract void readEntity(final GsonHolder gsonHolder, final EntityType entityType, final Gson gson, final JsonReader reader, final List<CommonListEntity> entityList);

    protected abstract void handleExtraData(final Gson gson, final Map<String, Object> extraDataMap);
}
