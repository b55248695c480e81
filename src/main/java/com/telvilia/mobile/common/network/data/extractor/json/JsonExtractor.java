/*
 * Base for response extractors: subclasses implement parse3 to turn a response stream into an
 * object of the requested class. They also get shared streaming helpers for entity lists, search
 * tabs and extra data. Entity parsing is handed to the app-wide extractor manager through
 * ComponentHolder, together with this extractor's own GsonHolder. Built Gson instances sit in a
 * static cache keyed by domain type and are filled lazily through createGson, which subclasses may
 * override.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.FspData;
import com.telvilia.mobile.common.dto.product.ProductListDataVO;
import com.telvilia.mobile.common.dto.product.SearchTabDataVO;
import com.telvilia.mobile.common.dto.product.SearchTabVO;
import com.telvilia.mobile.common.module.ComponentHolder;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class JsonExtractor<T> {
	public enum GsonDomainType {
		CHECKOUT,
		SDP,
		CART,
		PLP,
		SRP,
		DEFAULT
	}

	// Gson instances shared by all extractors, one per domain type
	private static final Map cache=new ConcurrentHashMap<GsonDomainType,Gson>();
	/**
	 * Per-extractor holder whose Gson carries the mixed product entity list deserializer; it also
	 * backs the default createGson.
	 */
	private final JsonExtractorManager.GsonHolder gsonHolder;
	public JsonExtractor(final CommonGsonProvider provider) {
		gsonHolder = new JsonExtractorManager.GsonHolder(provider);
	}

	protected abstract Object parse3(final Class classOfT, final Reader json) throws IOException;

	protected Gson createGson() {
		return gsonHolder.getGson(true);
	}

	/**
	 * Reads one object with type and entity fields and returns the first entity the manager added,
	 * or null when it added none. The type field must come before entity, because entity is parsed
	 * with whatever type has been read so far, NONE by default.
	 */
	protected CommonListEntity parseSingleEntity(final Gson gson, final JsonReader reader) throws IOException {
		List<CommonListEntity> commonListEntities = new ArrayList<>();
		reader.beginObject();
		EntityType type = EntityType.NONE;
		while (reader.hasNext()) {
			switch (reader.nextName()) {
				case "type":
					type = EntityType.findEntityType(reader.nextString());
					break;
				case "entity":
					ComponentHolder.INSTANCE.getJsonExtractorManager().parseEntity(gsonHolder, type, gson, reader, commonListEntities);
					break;
				default:
					reader.skipValue();
					break;
			}
		}
		reader.endObject();

		if (commonListEntities.isEmpty()) {
			return null;
		} else {
			return commonListEntities.get(0);
		}
	}

	/**
	 * Same pairing as parseSingleEntity, repeated over an array: each object resets the type to
	 * NONE, and every entity the manager appends ends up in one flat list.
	 */
	protected List parseEntities(final Gson gson, final JsonReader reader) throws IOException {
		List<CommonListEntity> commonListEntities = new ArrayList<>();
		reader.beginArray();
		while (reader.hasNext()) {
			reader.beginObject();
			EntityType type = EntityType.NONE;
			while (reader.hasNext()) {
				switch (reader.nextName()) {
					case "type":
						type = EntityType.findEntityType(reader.nextString());
						break;
					case "entity":
						ComponentHolder.INSTANCE.getJsonExtractorManager().parseEntity(gsonHolder, type, gson, reader, commonListEntities);
						break;
					default:
						reader.skipValue();
						break;
				}
			}
			reader.endObject();
		}
		reader.endArray();
		return commonListEntities;
	}

	protected void parseDealListExtraData(final Gson gson, final Map<String, Object> extraData) {
		ComponentHolder.INSTANCE.getJsonExtractorManager().parseDealListExtraDataMap(gson, extraData);
	}

	protected List parseSearchTabs(final Gson gson, final JsonReader reader) throws IOException {
		List<SearchTabVO> searchTabVOs = new ArrayList<>();
		SearchTabVO searchTabVO;
		reader.beginArray();
		while (reader.hasNext()) {
			searchTabVO = parseSearchTab(gson, reader);

			if (searchTabVO != null) {
				searchTabVOs.add(searchTabVO);
			}
		}
		reader.endArray();
		return searchTabVOs;
	}

	/**
	 * Reads fields by position, not by name: the first value is the tab type and the second is the
	 * data object. For ENTITY_LIST the data holds an entity array and then a logging object; for
	 * DATA_REFERENCE it holds one reference string. Any other unlisted type returns null, which
	 * parseSearchTabs leaves out of its list.
	 */
	SearchTabVO parseSearchTab(final Gson gson, final JsonReader reader) throws IOException {
		String type;
		SearchTabVO searchTab;

		reader.beginObject();
		reader.nextName();
		type = reader.nextString();
		reader.nextName();

		reader.beginObject();
		SearchTabDataVO dataVO;
		if ("ENTITY_LIST".equals(type)) {
			LoggingVO loggingVO;
			reader.nextName();
			List entityList = parseEntities(gson, reader);
			reader.nextName();
			loggingVO = gson.fromJson(reader, LoggingVO.class);

			dataVO = new SearchTabDataVO.SearchTabDataEntityList(loggingVO, new ProductListDataVO(entityList, new FspData()));
		} else if ("DATA_REFERENCE".equals(type)) {
			String dataRef;
			reader.nextName();
			dataRef = reader.nextString();

			dataVO = new SearchTabDataVO.SearchTabDataDefaultList(dataRef);
		} else if ("ENTITY_LIST_WITH_SELECTION_TABS".equals(type)) {
			dataVO = parseSearchTabWithSelection(gsonHolder, reader);
		} else {
			return null;
		}

		reader.endObject();
		reader.endObject();

		searchTab = new SearchTabVO(type, dataVO);
		return searchTab;
	}

	private SearchTabDataVO parseSearchTabWithSelection(JsonExtractorManager.GsonHolder gsonHolder, JsonReader reader) throws IOException {
		// Passing false only matters if this call is the first to build the holder's Gson.
		Gson gson = gsonHolder.getGson(false);
		reader.nextName();
		FillTabVO fillTabVO = gson.fromJson(reader, FillTabVO.class);
		return  new SearchTabDataVO.SearchTabDataWithSelectionTab(fillTabVO);
	}

	public void warmUp() {

	}

	public final Gson getGson(GsonDomainType type) {
		return (Gson) cache.get(type);
	}

	/**
	 * createGson runs only on a cache miss, so the first extractor to ask for a domain type
	 * decides the instance that every extractor later receives for it.
	 */
	protected final Gson getOrCreateGson(GsonDomainType type) {
		Gson gson = (Gson) cache.get(type);
        if (gson == null) {
            gson = createGson();
            cache.put(type, gson);
        }
		return gson;
	}

	// Parses an empty object for each class so Gson builds its adapters ahead of time
	protected final void warmUpClasses(GsonDomainType type, Class... classes) {
		// Exceptions while parsing are swallowed: a failing class stops the remaining ones from
		// warming up, but the failure does not reach the caller.
		final Gson gson = getOrCreateGson(type);
		try {
			for(Class klass : classes) {
				gson.fromJson("{}", klass);
			}
		} catch (Exception exception) {
			//no-op
		}
	}
}
