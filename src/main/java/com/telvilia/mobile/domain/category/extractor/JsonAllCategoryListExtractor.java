/*
 * Parses an all-category response by streaming the JSON. Top-level rCode and rMessage are copied
 * as strings. Inside rData only modules is read, through a Gson that maps CommonViewType values
 * from their string form. Every other key at either level is skipped.
 */
package com.telvilia.mobile.domain.category.extractor;

import com.telvilia.mobile.common.dto.category.AllCategoryListVO;
import com.telvilia.mobile.common.dto.category.JsonAllCategoryResponse;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.network.json.JsonExtractor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

public class JsonAllCategoryListExtractor extends JsonExtractor<JsonAllCategoryResponse> {
    @Override
    public JsonAllCategoryResponse extract(Class<JsonAllCategoryResponse> clazz, Reader reader) throws IOException {
        // Built per call, registering the CommonViewType deserializer that readEntities uses for
        // module entries.
        Gson allCategoryResponseGson = new GsonBuilder()
            .registerTypeAdapter(CommonViewType.class, new CommonViewTypeDeserializer())
            .create();

        JsonAllCategoryResponse jsonResponse = new JsonAllCategoryResponse();
        AllCategoryListVO dataVO = new AllCategoryListVO();
        JsonReader jsonReader = new JsonReader(reader);

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Example: {"rCode":"RET0000","rData":{"modules":[...],"x":1},"y":2} sets the code and
            // the modules and skips x and y.
            switch (jsonReader.nextName()) {
                case "rCode":
                    jsonResponse.setrCode(jsonReader.nextString());
                    break;
                case "rMessage":
                    jsonResponse.setrMessage(jsonReader.nextString());
                    break;
                case "rData":
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.nextName()) {
                            case "modules":
                                dataVO.setModules(readEntities(allCategoryResponseGson, jsonReader));
                                break;

                            default:
                                jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();
        // rData is always set, so a response without rData still gets an empty AllCategoryListVO
        // whose modules were never assigned.
        jsonResponse.setrData(dataVO);
        return jsonResponse;
    }

    private static class CommonViewTypeDeserializer implements JsonDeserializer<CommonViewType> {

        @Override
        public CommonViewType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Each JSON value is read as a string and looked up with findCommonViewType.
            return CommonViewType.findCommonViewType(json.getAsString());
        }
    }
}
