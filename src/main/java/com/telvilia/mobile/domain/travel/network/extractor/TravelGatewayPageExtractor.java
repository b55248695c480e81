/*
 * Turns a travel gateway page response into a JsonTravelGatewayBaseResponse by streaming it with
 * JsonReader. parse3 reads the rCode, rMessage and rData envelope. It opens the rData object,
 * hands the reader to parseRData and closes the object afterwards. parseRData fills a
 * TravelGatewayPageBaseVO: Gson binds the wizard list and etc directly, and
 * TravelEntityListExtractorUtil parses the search wizard container and entity container.
 */
package com.telvilia.mobile.domain.travel.network.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.gateway.vo.JsonTravelGatewayBaseResponse;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelGatewayEtcVO;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelGatewayPageBaseVO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

public class TravelGatewayPageExtractor extends JsonExtractor<JsonTravelGatewayBaseResponse> {

    /**
     * Kept as well as passed to super, so parseRData can build Gson instances and pass the
     * provider on to the shared utility.
     */
    private final CommonGsonProvider gsonProvider;

    public TravelGatewayPageExtractor(CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    /**
     * Must be called with the reader already inside the rData object. It reads keys up to the end
     * of that object and leaves the closing brace to the caller. The VO is set on the response
     * even when rData is empty, and a repeated key overwrites the earlier value.
     */
    private void parseRData(JsonTravelGatewayBaseResponse response, JsonReader reader) throws IOException {
        Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        TravelGatewayPageBaseVO vo = new TravelGatewayPageBaseVO();

        while (reader.hasNext()) {
            String valueName = reader.nextName();

            if ("searchWizards".equals(valueName)) {
                vo.setSearchWizards(gson.fromJson(reader, new TypeToken<ArrayList<TravelSearchWizardVO>>() {
                }.getType()));
            } else if ("searchWizardContainer".equals(valueName)) {
                vo.setSearchWizardContainer(TravelEntityListExtractorUtil.parseSearchWizardContainer(reader, gsonProvider));
            } else if ("entityContainer".equals(valueName)) {
                vo.setEntityContainer(TravelEntityListExtractorUtil.parseEntityContainer(reader, gsonProvider));
            } else if ("etc".equals(valueName)) {
                vo.setEtc(gson.fromJson(reader, TravelGatewayEtcVO.class));
            } else {
                reader.skipValue();
            }
        }

        response.setrData(vo);
    }

    @Override
    public JsonTravelGatewayBaseResponse parse3(Class clazz, Reader reader) throws IOException {
        JsonTravelGatewayBaseResponse result = new JsonTravelGatewayBaseResponse();

        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String valueName = jsonReader.nextName();

            if ("rCode".equals(valueName)) {
                result.setrCode(jsonReader.nextString());
            } else if ("rMessage".equals(valueName)) {
                result.setrMessage(jsonReader.nextString());
            } else if ("rData".equals(valueName)) {
                jsonReader.beginObject();

                parseRData(result, jsonReader);

                jsonReader.endObject();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return result;
    }
}
