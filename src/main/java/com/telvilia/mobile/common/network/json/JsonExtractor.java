/*
 * Base for response extractors: subclasses implement extract, and they can use readEntities to
 * stream an array of typed entity wrappers and handleExtraData to pass extra-data maps on. Both
 * helpers delegate to the JsonExtractorManager obtained through ModuleLazy from CommonModule.
 */
package com.telvilia.mobile.common.network.json;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class JsonExtractor<T> {
    private final ModuleLazy<JsonExtractorManager> extractorManager = new ModuleLazy<>(CommonModule.JSON_EXTRACTOR_MANAGER);

    /**
     * Each extractor instance owns one GsonHolder, whose Gson is built on first use and then
     * reused by every readEntity call this instance makes.
     */
    private final JsonExtractorManager.GsonHolder gsonHolder = new JsonExtractorManager.GsonHolder();

    protected abstract T extract(final Class<T> responseType, final Reader in) throws IOException;

    protected List<CommonListEntity> readEntities(final Gson gson, final JsonReader reader) throws IOException {
        final List<CommonListEntity> entityList = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            // Reset to NONE for each array element, and "type" must come before "entity" in the
            // object; if "entity" comes first, readEntity receives NONE.
            EntityType type = EntityType.NONE;
            while (reader.hasNext()) {
                final String entityName = reader.nextName();
                switch (entityName) {
                    case "type":
                        type = EntityType.findEntityType(reader.nextString());
                        break;
                    case "entity":
                        // readEntity must consume exactly the entity value, because the loop next
                        // calls nextName; any entities it produces are appended to entityList.
                        extractorManager.get().readEntity(gsonHolder, type, gson, reader, entityList);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        }
        reader.endArray();

        return entityList;
    }

    protected void handleExtraData(final Gson gson, final Map<String, Object> extraDataMap) {
        extractorManager.get().handleExtraData(gson, extraDataMap);
    }
}
