/*
 * Reads the banner response by streaming it with JsonReader instead of binding the whole document.
 * Top-level rCode and rMessage are copied onto a new JsonSearchHomeBannerVO. Inside rData only the
 * entityList value is read, through readEntities with a Gson instance, and other keys at either
 * level are skipped. The envelope always receives a SearchHomeBannerVO before it is returned.
 */
package com.telvilia.mobile.domain.search.searchhome.extractor;

import com.telvilia.mobile.common.network.json.JsonExtractor;
import com.telvilia.mobile.domain.search.searchhome.dto.JsonSearchHomeBannerVO;
import com.telvilia.mobile.domain.search.searchhome.dto.SearchHomeBannerVO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class SearchHomeBannerExtractor extends JsonExtractor<JsonSearchHomeBannerVO> {

    @Override
    public JsonSearchHomeBannerVO extract(Class type, Reader reader) throws IOException {
        final Gson gson = new GsonBuilder().create();

        final JsonSearchHomeBannerVO jsonVO = new JsonSearchHomeBannerVO();
        final SearchHomeBannerVO bannerVO = new SearchHomeBannerVO();

        final JsonReader jsonReader = new JsonReader(reader);
        jsonReader.beginObject();
        // Keys are matched by name, so their order in the response does not matter.
        while (jsonReader.hasNext()) {
            final String name = jsonReader.nextName();
            if ("rCode".equals(name)) {
                jsonVO.setrCode(jsonReader.nextString());
            } else if ("rMessage".equals(name)) {
                jsonVO.setrMessage(jsonReader.nextString());
            } else if ("rData".equals(name)) {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    if ("entityList".equals(jsonReader.nextName())) {
                        bannerVO.setEntityList(readEntities(gson, jsonReader));
                    } else {
                        jsonReader.skipValue();
                    }
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Set even when rData was absent, so callers always get a non-null payload, whose entity
        // list is then null.
        jsonVO.setRdata(bannerVO);

        return jsonVO;
    }
}
