/*
 * Turns a travel item list page response into a JsonTravelItemListPageResponse by streaming it
 * with JsonReader. parse3 reads the rCode, rMessage and rData envelope, and parseRData looks only
 * for entity inside rData. parseItemList fills a TravelDetailItemListVO from its common block and
 * its entityList. The list goes through TravelEntityListExtractorUtil.parseEntityList, so each
 * element is typed by its own type key.
 */
package com.telvilia.mobile.domain.travel.network.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelItemListPageResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailItemListVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelItemListPageCommonVO;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class TravelItemListPageExtractor extends JsonExtractor<JsonTravelItemListPageResponse> {

    private final CommonGsonProvider gsonProvider;

    public TravelItemListPageExtractor(CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    /**
     * The caller opens and closes the rData object, and this loop only consumes its keys. If
     * entity appears more than once the last one wins, and if it is absent rData stays unset.
     */
    private void parseRData(JsonTravelItemListPageResponse response, JsonReader reader) throws IOException {

        while (reader.hasNext()) {
            String valueName = reader.nextName();

            switch (valueName) {
                case "entity":
                    response.setrData(parseItemList(reader));
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
    }

    /**
     * Expects an object and consumes it through its closing brace, leaving the reader on the next
     * key of rData. The same Gson instance binds common and is handed to parseEntityList for the
     * list.
     */
    private TravelDetailItemListVO parseItemList(JsonReader reader) throws IOException {
        Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        TravelDetailItemListVO itemList = new TravelDetailItemListVO();

        reader.beginObject();
        while (reader.hasNext()) {
            String valueName = reader.nextName();

            switch (valueName) {
                case "common":
                    itemList.setCommon(gson.fromJson(reader, TravelItemListPageCommonVO.class));
                    break;
                case "entityList":
                    itemList.setEntityList(TravelEntityListExtractorUtil.parseEntityList(gson, reader));
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return itemList;
    }

    @Override
    public JsonTravelItemListPageResponse parse3(Class clazz, Reader reader) throws IOException {
        // Keys are matched in any order. rCode and rMessage use nextString, so a JSON null there
        // throws, and absent keys stay unset on the result.
        JsonTravelItemListPageResponse result = new JsonTravelItemListPageResponse();

        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String valueName = jsonReader.nextName();

            switch (valueName) {
                case "rCode":
                    result.setrCode(jsonReader.nextString());
                    break;
                case "rMessage":
                    result.setrMessage(jsonReader.nextString());
                    break;
                case "rData":
                    jsonReader.beginObject();

                    parseRData(result, jsonReader);

                    jsonReader.endObject();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return result;
    }
}
