/*
 * Reads an async product-attribute response by streaming its top-level fields with a JsonReader,
 * copying the result code and message and descending into the data object. Inside it, the
 * attribute map is first bound as generic nested maps and stored on the result.
 * normalizeAttributes then rewrites known keys into typed objects inside that same map instance.
 * Unknown fields at either level are skipped, and each parse builds a fresh Gson from the
 * provider's default builder.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import com.telvilia.mobile.common.dto.product.AsyncAttributeVO;
import com.telvilia.mobile.common.dto.product.JsonAsyncAttributeVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.product.enums.AsyncDataType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AsyncAttributeExtractor extends JsonExtractor<JsonAsyncAttributeVO> {
	private final CommonGsonProvider provider;

	public AsyncAttributeExtractor(final CommonGsonProvider provider) {
		super(provider);
		this.provider = provider;
	}

	// Re-parses the generic attribute values into their typed objects, in place
	private void normalizeAttributes(final Gson gson, final Map<String, Map<String,Object>> attributeMap) {
		if (CollectionUtil.isEmpty(attributeMap)) {
			return;
		}
		for (Map.Entry<String, Map<String, Object>> attributes : attributeMap.entrySet()) {
			final String productId = attributes.getKey();
			final Map<String, Object> attribute = attributes.getValue();

			if (CollectionUtil.isEmpty(attribute)) {
				continue;
			}
			for (Map.Entry<String, Object> entry : attribute.entrySet()) {
				final String key = entry.getKey();
				final Object value = entry.getValue();

				// Each value arrives as generic Gson maps or lists, so it is written back to JSON
				// text to be read again with a concrete type.
				String strValue = gson.toJson(value);
				if (StringUtil.isEmpty(strValue)) {
					continue;
				}

				// The key decides the target type; keys that match neither handled case keep their
				// generic value.
				AsyncDataType type = AsyncDataType.findType(key);

				switch (type) {
					case PDD: {
						// An anonymous TypeToken subclass keeps the ArrayList<TextAttributeVO>
						// element type at runtime, so Gson builds TextAttributeVO objects rather
						// than maps.
						Type pddType = new TypeToken<ArrayList<TextAttributeVO>>() {
						}.getType();
						List<TextAttributeVO> pddList = gson.fromJson(strValue, pddType);
						attribute.put(key, pddList);
						attributeMap.put(productId, attribute);
						break;
					}
					case ROCKET_BADGE: {
						ImageVO imageVO = gson.fromJson(strValue, ImageVO.class);
						attribute.put(key, imageVO);
						attributeMap.put(productId, attribute);
						break;
					}
				}
			}
		}
	}

	@Override
	public JsonAsyncAttributeVO parse3(final Class classOfT, final Reader reader) throws IOException {
		final Gson gson = provider.getDefaultGsonBuilder().create();
		JsonAsyncAttributeVO asyncAttr = new JsonAsyncAttributeVO();
		AsyncAttributeVO asyncAttributeVO = new AsyncAttributeVO();

		final JsonReader jsonReader = new JsonReader(reader);
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			final String name = jsonReader.nextName();
			// Names are matched rather than read by position, so the fields may come in any order
			// in the response.
			if ("rCode".equals(name)) {
				asyncAttr.setrCode(jsonReader.nextString());
			} else if ("rMessage".equals(name)) {
				asyncAttr.setrMessage(jsonReader.nextString());
			} else if ("rData".equals(name)) {
				jsonReader.beginObject();
				while (jsonReader.hasNext()) {
					final String innerName = jsonReader.nextName();
					if ("attributeMap".equals(innerName)) {
						Type type = new TypeToken<Map<String, Map<String,Object>>>() {
						}.getType();
						// Binding straight from the reader consumes the whole attributeMap value
						// and leaves the reader at the next field of the data object.
						Map<String, Map<String,Object>> asyncMap = gson.fromJson(jsonReader, type);
						asyncAttributeVO.setAttributeMap(asyncMap);
						// Normalization runs after the map is stored, but it only replaces values
						// under existing keys of the same map, so the stored reference sees the
						// typed objects.
						normalizeAttributes(gson, asyncMap);
					} else if ("pageUUID".equals(innerName)) {
						final String pageUUID = gson.fromJson(jsonReader, String.class);
						asyncAttributeVO.setPageUUID(pageUUID);
					} else if ("keyType".equals(innerName)) {
						final String keyType = gson.fromJson(jsonReader, String.class);
						asyncAttributeVO.setKeyType(keyType);
					} else {
						jsonReader.skipValue();
					}
				}
				jsonReader.endObject();
			} else {
				jsonReader.skipValue();
			}
		}
		jsonReader.endObject();

		asyncAttr.setRData(asyncAttributeVO);
		return asyncAttr;
	}
}
