/*
 * Parses a search-home banner JSON response by streaming it with JsonReader. The top-level rCode
 * and rMessage become strings, and the entityList inside rData is parsed into a
 * SearchHomeBannerVO. That VO is then attached to the returned JsonSearchHomeBannerVO, and entity
 * parsing goes through the inherited parseEntities with a Gson built from the provider.
 */
package com.telvilia.mobile.domain.search.data.extractor.searchhome;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.search.dto.JsonSearchHomeBannerVO;
import com.telvilia.mobile.domain.search.dto.SearchHomeBannerVO;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class SearchHomeBannerExtractor extends JsonExtractor<JsonSearchHomeBannerVO> {
    private final CommonGsonProvider gsonProvider;

    public SearchHomeBannerExtractor(final CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    @Override
    public JsonSearchHomeBannerVO parse(final Class<JsonSearchHomeBannerVO> jsonClass, final Reader reader) throws IOException {
        // A new Gson is built from the provider's default builder on every parse call.
        final Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        final JsonSearchHomeBannerVO jsonSearchHomeBannerVO = new JsonSearchHomeBannerVO();
        final SearchHomeBannerVO searchHomeBannerVO = new SearchHomeBannerVO();

        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();

            if ("rCode".equals(name)) {
                // JsonReader.nextString throws if this value is a JSON null, an object or an
                // array.
                jsonSearchHomeBannerVO.setrCode(jsonReader.nextString());

            } else if ("rMessage".equals(name)) {
                jsonSearchHomeBannerVO.setrMessage(jsonReader.nextString());

            } else if ("rData".equals(name)) {
                jsonReader.beginObject();

                //rData, entityList
                while (jsonReader.hasNext()) {
                    String name2 = jsonReader.nextName();
                    if ("entityList".equals(name2)) {
                        searchHomeBannerVO.setEntityList(parseEntities(gson, jsonReader));
                    } else {
                        // Keys inside rData other than entityList are skipped whole, so for
                        // {"entityList":[...],"x":{"y":1}} only the list is read.
                        jsonReader.skipValue();
                    }
                }

            } else {
                // Unknown top-level keys are skipped with their full nested value, which keeps the
                // reader positioned on the next name.
                jsonReader.skipValue();
            }
        }

        jsonReader.endObject();
        // Set even when rData never appeared, so a parsed result always carries a
        // SearchHomeBannerVO, whose entity list is then left unset.
        jsonSearchHomeBannerVO.setRdata(searchHomeBannerVO);
        return jsonSearchHomeBannerVO;
    }
}
