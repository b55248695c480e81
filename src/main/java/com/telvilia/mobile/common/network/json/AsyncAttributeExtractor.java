/*
 * Streams a response envelope from a reader into a JsonAsyncAttributeVO: rCode and rMessage become
 * the result fields, and inside rData the attributeMap, pageUUID and keyType fields fill an
 * AsyncAttributeVO, while other fields are skipped. After the attribute map is read as generic
 * nested maps, parseTypedAttributes walks it and replaces selected inner values with typed
 * objects. It re-serialises each value to JSON and parses it again into the type picked by the
 * inner key. The AsyncAttributeVO is attached even when rData is absent.
 */
package com.telvilia.mobile.common.network.json;

import com.telvilia.mobile.common.dto.product.AsyncAttributeVO;
import com.telvilia.mobile.common.dto.product.JsonAsyncAttributeVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.product.enums.AsyncDataType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class AsyncAttributeExtractor extends JsonExtractor<JsonAsyncAttributeVO> {

    @SuppressWarnings("unchecked")
    private void parseTypedAttributes(final Gson gson, final Map<String, Map<String, Object>> attributeMap) {
        if (CollectionUtil.isEmpty(attributeMap)) {
            return;
        }

        // Inner values are overwritten only under keys already present, and the outer put stores
        // the same map under its own key, so neither map gains entries while it is iterated.
        for (Iterator<Entry<String, Map<String, Object>>> iterator = attributeMap.entrySet().iterator(); iterator.hasNext();) {
            Entry<String, Map<String, Object>> entry = iterator.next();
            String key = entry.getKey();
            Map<String, Object> valueMap = entry.getValue();

            if (CollectionUtil.isEmpty(valueMap)) {
                continue;
            }

            for (Iterator<Entry<String, Object>> subIt = valueMap.entrySet().iterator(); subIt.hasNext();) {
                Entry<String, Object> subEntry = subIt.next();
                String subKey = subEntry.getKey();
                // Each value, already turned by Gson into maps, lists or primitives, is written
                // back to a JSON string so it can be parsed again into a concrete class; for
                // example, an inner key resolving to ROCKET_BADGE has its map re-read as an
                // ImageVO.
                String jsonString = gson.toJson(subEntry.getValue());
                if (StringUtil.isEmpty(jsonString)) {
                    continue;
                }

                // Keys that resolve to neither PDD nor ROCKET_BADGE fall through to the default
                // branch and keep their generic value.
                AsyncDataType dataType = AsyncDataType.findType(subKey);
                switch (dataType) {
                    case PDD:
                        Type pddType = new TypeToken<ArrayList<TextAttributeVO>>(){}.getType();
                        List<TextAttributeVO> pddList = gson.fromJson(jsonString, pddType);
                        valueMap.put(subKey, pddList);
                        attributeMap.put(key, valueMap);
                        break;

                    case ROCKET_BADGE:
                        ImageVO imageVO = gson.fromJson(jsonString, ImageVO.class);
                        valueMap.put(subKey, imageVO);
                        attributeMap.put(key, valueMap);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public JsonAsyncAttributeVO extract(Class<JsonAsyncAttributeVO> clazz, Reader reader) throws IOException {
        Gson gson = new GsonBuilder().create();
        JsonAsyncAttributeVO response = new JsonAsyncAttributeVO();
        AsyncAttributeVO asyncAttributeVO = new AsyncAttributeVO();

        JsonReader jsonReader = new JsonReader(reader);
        // The stream must start with a JSON object, since beginObject throws otherwise, and the
        // matching endObject calls require both objects to be closed.
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();

            if ("rCode".equals(name)) {
                response.setrCode(jsonReader.nextString());
            } else if ("rMessage".equals(name)) {
                response.setrMessage(jsonReader.nextString());
            } else if ("rData".equals(name)) {
                jsonReader.beginObject();

                while (jsonReader.hasNext()) {
                    name = jsonReader.nextName();
                    if ("attributeMap".equals(name)) {
                        Type mapType = new TypeToken<Map<String, Map<String, Object>>>(){}.getType();
                        // Reading directly from the JsonReader consumes the whole attributeMap
                        // value and leaves the reader at the next rData field.
                        Map<String, Map<String, Object>> attributeMap = gson.fromJson(jsonReader, mapType);
                        asyncAttributeVO.setAttributeMap(attributeMap);
                        parseTypedAttributes(gson, attributeMap);
                    } else if ("pageUUID".equals(name)) {
                        String pageUUID = gson.fromJson(jsonReader, String.class);
                        asyncAttributeVO.setPageUUID(pageUUID);
                    } else if ("keyType".equals(name)) {
                        String keyType = gson.fromJson(jsonReader, String.class);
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
        response.setRData(asyncAttributeVO);

        return response;
    }
}
