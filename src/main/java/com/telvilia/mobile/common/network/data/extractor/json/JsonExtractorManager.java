/*
 * Contract for the component that owns the response parser, the per-class extractor map and the
 * default extractor, and that parses single list entities for extractors. GsonHolder lazily builds
 * one Gson from the provider's default builder, with MixedProductEntityDeserializer registered for
 * List<CommonListEntity>. Any field of that type read through it therefore goes through the
 * deserializer. The deserializer reads each array element's type from the element itself or from
 * its nested product object. It then builds either a vitamin entity, optionally with a display
 * item, or a plain product entity.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public interface JsonExtractorManager {
    @Nullable
    JsonExtractor<JsonResponse> getDefaultExtractor();

    @NonNull
    ResponseParser getResponseParser();

    void setDefaultExtractor(@NonNull JsonExtractor<JsonResponse> defaultExtractor);

    /**
     * Maps a response class to a provider of the extractor for it.
     */
    @NonNull
    Map<Class<?>, Provider<JsonExtractor<? extends JsonResponse>>> getActions();

    void parseEntity(@NonNull GsonHolder gsonHolder,
                     @NonNull final EntityType type,
                     @NonNull final Gson gson,
                     @NonNull final JsonReader jsonReader,
                     @NonNull final List<CommonListEntity> entities);

    void parseDealListExtraDataMap(@NonNull final Gson gson, @NonNull final Map<String, Object> extraDataMap);


    final class GsonHolder {
        private Gson gson = null;
        private final CommonGsonProvider provider;
        public GsonHolder(CommonGsonProvider provider) {
            this.provider = provider;
        }

        /**
         * The Gson is built once, on the first call, so the flag given on that call fixes
         * display-item handling for every later call on this holder.
         */
        @NonNull
        public Gson getGson(boolean hasDisplayItem) {
            if (gson == null) {
                // The anonymous TypeToken subclass keeps the generic List<CommonListEntity> type,
                // which is the exact type the deserializer is registered for.
                final Type resultType = new TypeToken<List<CommonListEntity>>(){}.getType();

                GsonBuilder gsonBuilder = provider.getDefaultGsonBuilder();

                gson = gsonBuilder
                        .registerTypeAdapter(resultType, new MixedProductEntityDeserializer(hasDisplayItem))
                        .create();
            }
            return gson;
        }
    }

    /**
     * Deserializes a list of product entities whose type may sit at entity level or inside "product"
     */
    @VisibleForTesting
    class MixedProductEntityDeserializer implements JsonDeserializer<List<CommonListEntity>> {
        private final boolean withDisplayItem;
        public MixedProductEntityDeserializer(final boolean withDisplayItem) {
            this.withDisplayItem = withDisplayItem;
        }

        @Override
        public List<CommonListEntity> deserialize(final JsonElement json, final Type typeOfT,
                                                  final JsonDeserializationContext context) {
            final List<CommonListEntity> entities = new ArrayList<>();
            // type is declared outside the loop, so an element with no type of its own reuses the
            // type of the element before it, starting from NONE.
            EntityType type = EntityType.NONE;
            JsonElement typeElement;

            try {
                if (json.isJsonArray()) {
                    JsonElement entityElement;

                    for (JsonElement jsonElement : json.getAsJsonArray()) {
                        // Example: an element {"product":{"type":"X"},"entity":{...}} takes its
                        // type from product.type and is bound from entity, while {"type":"X"} with
                        // no entity key is bound from the element itself.
                        if (jsonElement.getAsJsonObject().has("product")) {
                            typeElement = jsonElement.getAsJsonObject().get("product").getAsJsonObject().get("type");
                        } else if (jsonElement.getAsJsonObject().has("type")) {
                            typeElement = jsonElement.getAsJsonObject().get("type");
                        } else {
                            typeElement = null;
                        }

                        if (typeElement != null) {
                            type = EntityType.findEntityType(typeElement.getAsString());

                            if (jsonElement.getAsJsonObject().has("entity")) {
                                entityElement = jsonElement.getAsJsonObject().get("entity");
                            } else {
                                entityElement = jsonElement;
                            }
                        } else {
                            entityElement = jsonElement;
                        }

                        // Only the vitamin type uses entityElement; every other type binds the
                        // whole outer element as a ProductEntity.
                        if (type.equals(EntityType.PRODUCT_VITAMIN)) {
                            ProductVitaminEntity entity =
                                    context.deserialize(entityElement, ProductVitaminEntity.class);

                            // The display item is read from the outer element, not from
                            // entityElement, and only when the holder asked for it.
                            if (withDisplayItem && jsonElement.getAsJsonObject().has("displayItem")) {
                                DisplayItemVO displayItemVO =
                                        context.deserialize(jsonElement.getAsJsonObject().get("displayItem"), DisplayItemVO.class);

                                entity.setDisplayItemVO(displayItemVO);
                            }

                            entities.add(entity);
                        } else {
                            ProductEntity entity =
                                    context.deserialize(jsonElement, ProductEntity.class);

                            entities.add(entity);
                        }
                    }
                }
            } catch (Exception e) {
                // parsing 중 Exception 발생 시 그때까지 파싱된 값 반환
            }

            // Input that is not an array gives an empty list.
            return entities;
        }
    }
}
