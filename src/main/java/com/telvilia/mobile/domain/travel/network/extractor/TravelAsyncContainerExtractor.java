/*
 * Streams a response body into a JsonTravelAsyncContainerResponse without building a tree. parse3
 * reads the top-level rCode, rMessage and rData keys and skips all others. readEntityContainer
 * walks the rData object and hands its entityContainer value to TravelEntityListExtractorUtil.
 * Both methods share one JsonReader, so each must consume exactly the values it starts on, or the
 * enclosing beginObject and endObject calls fall out of step.
 */
package com.telvilia.mobile.domain.travel.network.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelAsyncContainerResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelAsyncContainerVO;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class TravelAsyncContainerExtractor extends JsonExtractor<JsonTravelAsyncContainerResponse> {

    private final CommonGsonProvider gsonProvider;

    public TravelAsyncContainerExtractor(CommonGsonProvider gsonProvider) {
        super(gsonProvider);

        this.gsonProvider = gsonProvider;
    }

    @Override
    public JsonTravelAsyncContainerResponse parse3(Class clazz, Reader reader) throws IOException {
        JsonTravelAsyncContainerResponse baseResponseBody = new JsonTravelAsyncContainerResponse();
        JsonReader jsonReader = new JsonReader(reader);

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "rCode":
                    baseResponseBody.setrCode(jsonReader.nextString());
                    break;
                case "rMessage":
                    baseResponseBody.setrMessage(jsonReader.nextString());
                    break;
                case "rData":
                    // rData must be a JSON object, since beginObject throws on any other value.
                    // readEntityContainer stops at the closing brace, leaving it for endObject to
                    // consume.
                    jsonReader.beginObject();
                    readEntityContainer(baseResponseBody, jsonReader);
                    jsonReader.endObject();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();

        return baseResponseBody;
    }

    private void readEntityContainer(JsonTravelAsyncContainerResponse baseResponseBody, JsonReader jsonReader) throws IOException {
        TravelAsyncContainerVO rdata = new TravelAsyncContainerVO();
        // A fresh Gson is built from the provider's default builder for each rData object.
        Gson gson = gsonProvider.getDefaultGsonBuilder().create();

        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "entityContainer":
                    rdata.setEntityContainer(TravelEntityListExtractorUtil.parseEntityList(gson, jsonReader));
                    // rData is attached only when an entityContainer key is met. An rData object
                    // without one leaves the response's rData as it was after construction.
                    baseResponseBody.setrData(rdata);

                    break;
                default:
                    // Skipping every other key leaves the reader at the end of the object, ready
                    // for the caller's endObject.
                    jsonReader.skipValue();
                    break;
            }
        }
    }

}
