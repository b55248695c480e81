/*
 * Turns a travel other-seller list page response into a JsonTravelOtherSellerListPageResponse by
 * streaming it with JsonReader. parse3 reads the rCode, rMessage and rData envelope and hands the
 * open rData object to parseRData, which looks only for entity. parseOtherSellerItemList then
 * fills a TravelDetailOtherSellerItemListVO from common, bound by Gson, and from entityList,
 * parsed element by element by TravelEntityListExtractorUtil.parseEntityList.
 */
package com.telvilia.mobile.domain.travel.network.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelOtherSellerListPageResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailOtherSellerItemListVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailOtherSellerPageCommonVO;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class TravelOtherSellerListPageExtractor extends JsonExtractor<JsonTravelOtherSellerListPageResponse> {

    /**
     * Kept as well as passed to super, so parseOtherSellerItemList can build its own Gson
     * instance.
     */
    private final CommonGsonProvider gsonProvider;

    public TravelOtherSellerListPageExtractor(CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    /**
     * The reader is already inside rData, and the caller consumes its braces. A missing entity
     * leaves rData unset, and a repeated one keeps the last.
     */
    private void parseRData(JsonTravelOtherSellerListPageResponse response, JsonReader reader) throws IOException {

        while (reader.hasNext()) {
            String valueName = reader.nextName();

            switch (valueName) {
                case "entity":
                    response.setrData(parseOtherSellerItemList(reader));
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
    }

    /**
     * Consumes one whole object through its closing brace. Gson is built once per call and shared
     * with parseEntityList. Missing keys leave their fields unset, and an empty entityList array
     * gives an empty list.
     */
    private TravelDetailOtherSellerItemListVO parseOtherSellerItemList(JsonReader reader) throws IOException {
        Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        TravelDetailOtherSellerItemListVO itemList = new TravelDetailOtherSellerItemListVO();

        reader.beginObject();
        while (reader.hasNext()) {
            String valueName = reader.nextName();

            switch (valueName) {
                case "common":
                    itemList.setCommon(gson.fromJson(reader, TravelDetailOtherSellerPageCommonVO.class));
                    break;
                case "entityList":
                    // A failure inside a single entity is logged by the utility and that entity
                    // dropped, but errors in the surrounding array or element objects propagate
                    // from here.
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
    public JsonTravelOtherSellerListPageResponse parse3(Class clazz, Reader reader) throws IOException {
        // The given Reader is wrapped once and must hold a single top-level object. Envelope keys
        // may come in any order, and unknown ones are skipped whole.
        JsonTravelOtherSellerListPageResponse result = new JsonTravelOtherSellerListPageResponse();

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
