/*
 * Turns a travel item detail page response into a JsonTravelItemDetailPageResponse by streaming it
 * with JsonReader. parse3 reads the rCode, rMessage and rData envelope and hands the open rData
 * object to parseRData. parseRData remembers the product type. It stores a detail page for entity
 * only when that type passes TravelProductType's supported-type check, and for defaultEntity only
 * when no page has been stored yet.
 */
package com.telvilia.mobile.domain.travel.network.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class TravelItemDetailPageExtractor extends JsonExtractor<JsonTravelItemDetailPageResponse> {

    /**
     * Kept as well as passed to super, so parseRData can build its own Gson instance from the
     * default builder.
     */
    private final CommonGsonProvider gsonProvider;

    public TravelItemDetailPageExtractor(CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    private TravelDetailPageBaseVO createDetailPage(String productType, Gson gson, JsonReader reader) {

        TravelDetailPageBaseVO detailPage = new TravelDetailPageBaseVO();

        detailPage.setEntity(null);
        detailPage.setViewType(detailPage.getEntity().getViewType());
        return detailPage;
    }

    /**
     * The product type comes from whichever of viewType or productType came last before entity. If
     * neither came first, entity is checked against null. A defaultEntity before entity stores a
     * DEFAULT page, and a later supported entity replaces it. A defaultEntity after a stored page
     * is skipped. Example: productType, then a supported entity, then defaultEntity keeps the
     * entity's page.
     */
    private void parseRData(JsonTravelItemDetailPageResponse response, JsonReader reader) throws IOException {
        Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        String productType = null;

        while (reader.hasNext()) {
            String valueName = reader.nextName();

            switch (valueName) {
                case "viewType":
                case "productType":
                    productType = gson.fromJson(reader, String.class);
                    break;
                case "entity":
                    if (TravelProductType.checkSupportedKnownType(productType)) {
                        response.setrData(createDetailPage(productType, gson, reader));
                    } else {
                        reader.skipValue();
                    }
                    break;
                case "defaultEntity":
                    if (response.getRdata() != null) {
                        reader.skipValue();
                    } else {
                        response.setrData(createDetailPage(TravelProductType.DEFAULT.name(), gson, reader));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
    }

    @Override
    public JsonTravelItemDetailPageResponse parse3(Class clazz, Reader reader) throws IOException {
        // Expects one top-level object. Unknown top-level keys are skipped whole, and rData's
        // braces are consumed here around parseRData.
        JsonTravelItemDetailPageResponse result = new JsonTravelItemDetailPageResponse();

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
