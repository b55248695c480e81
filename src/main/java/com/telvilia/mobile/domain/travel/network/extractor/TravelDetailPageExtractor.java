/*
 * Streams a travel detail-page response into a JsonTravelDetailBaseResponse, choosing the page
 * model from the product or view type sent alongside it. parse3 handles the top-level rCode,
 * rMessage and rData keys. readData walks rData, remembers the type, and turns entity or
 * defaultEntity into a TravelDetailPageBaseVO through createBasePage. readPageByType dispatches on
 * the TravelProductType constant: accommodation goes to Gson whole, while rental car, tour and
 * ticket are read field by field in readDetailPage. Anything else, and any failure, falls back to
 * readDefaultPage. Because the reader makes a single pass, results depend on the order in which
 * keys arrive.
 */
package com.telvilia.mobile.domain.travel.network.extractor;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelDetailBaseResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailBasePageVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailDefaultPageVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageAtfVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageCommonVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageVO;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class TravelDetailPageExtractor extends JsonExtractor<JsonTravelDetailBaseResponse> {
    private CommonGsonProvider gsonProvider;

    protected TravelDetailPageExtractor() {
        super(null);
    }

    @Override
    public JsonTravelDetailBaseResponse parse3(Class clazz, Reader reader) throws IOException {
        JsonTravelDetailBaseResponse baseResponseBody = new JsonTravelDetailBaseResponse();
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
                    // rData must be an object; readData consumes its keys up to the closing brace
                    // that endObject then reads.
                    jsonReader.beginObject();
                    readData(baseResponseBody, jsonReader);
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

    private void readData(JsonTravelDetailBaseResponse baseResponseBody, JsonReader jsonReader) throws IOException {
        Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        // Holds only the type read so far. If entity arrives before productType and viewType, the
        // support check runs with null. When both type keys appear, the one read last wins.
        String type = null;

        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "entity":
                    // For an unsupported type the whole entity value is skipped, leaving rData
                    // unset unless defaultEntity supplies it.
                    if (TravelProductType.checkSupportedKnownType(type, true)) {
                        TravelDetailPageBaseVO vo = createBasePage(type, gson, jsonReader);
                        baseResponseBody.setrData(vo);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
                case "defaultEntity":
                    // An earlier supported entity takes precedence. In the reverse order,
                    // defaultEntity sets rData first and a later supported entity replaces it.
                    if (baseResponseBody.getRdata() != null) {
                        jsonReader.skipValue();
                        break;
                    }

                    // defaultEntity is always parsed as DEFAULT, so it ends in readDefaultPage
                    // whatever type was sent.
                    TravelDetailPageBaseVO vo = createBasePage(TravelProductType.DEFAULT.name(), gson, jsonReader);
                    baseResponseBody.setrData(vo);
                    break;
                case "productType":
                case "viewType":
                    type = gson.fromJson(jsonReader, String.class);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
    }

    private TravelDetailPageBaseVO createBasePage(String type, Gson gson, JsonReader jsonReader) {
        TravelDetailPageBaseVO vo = new TravelDetailPageBaseVO();

        vo.setEntity(readPageByType(type, gson, jsonReader));
        // The wrapper's viewType mirrors the one readPageByType stamped on the entity.
        vo.setViewType(vo.getEntity().getViewType());

        return vo;
    }

    private TravelDetailBasePageVO readPageByType(String type, Gson gson, JsonReader jsonReader) {
        try {
            TravelDetailBasePageVO pageVo;

            // valueOf throws for a null type or for a string that names no constant, and the catch
            // turns that into the default page. For example, type TOUR goes to readDetailPage and
            // comes back with viewType TOUR.
            switch (TravelProductType.valueOf(type)) {
                case ACCOMMODATION:
                    pageVo = gson.fromJson(jsonReader, TravelDetailPageAccommodationVO.class);
                    if (pageVo != null) {
                        pageVo.setViewType(type);
                    }
                    return pageVo;

                case RENTAL_CAR:
                case TOUR:
                case TICKET:
                    pageVo = readDetailPage(gson, jsonReader);
                    if (pageVo != null) {
                        pageVo.setViewType(type);
                    }
                    return pageVo;
                default:
                    return readDefaultPage(gson, jsonReader);
            }
        } catch (Exception e) {
            // Reached by any exception from the branches above, not only by an unknown type name.
            return readDefaultPage(gson, jsonReader);
        }
    }

    /**
     * Reads the entity key by key so entityList can go through TravelEntityListExtractorUtil while
     * common, atf and messageBoxNudging use plain Gson. Unknown keys are skipped so that endObject
     * finds the closing brace.
     */
    private TravelDetailPageVO readDetailPage(Gson gson, JsonReader jsonReader) throws IOException {
        TravelDetailPageVO vo = new TravelDetailPageVO();

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "common":
                    vo.setCommon(gson.fromJson(jsonReader, TravelDetailPageCommonVO.class));
                    break;
                case "atf":
                    vo.setAtf(gson.fromJson(jsonReader, TravelDetailPageAtfVO.class));
                    break;
                case "entityList":
                    vo.setEntityList(TravelEntityListExtractorUtil.parseEntityList(gson, jsonReader));
                    break;
                case "messageBoxNudging":
                    if (TravelABTest.isCouponMessageNudgeEnabled()) {
                        vo.setMessageBoxNudging(gson.fromJson(jsonReader, MessageBoxNudgingVO.class));
                        break;
                    }
                    // falls through: skip the value when disabled
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();

        return vo;
    }

    /**
     * Does not throw: a Gson failure is logged and null is returned. On success, viewType is set
     * to DEFAULT.
     */
    private TravelDetailBasePageVO readDefaultPage(Gson gson, JsonReader jsonReader) {
        TravelDetailDefaultPageVO vo = null;
        try {
            vo = gson.fromJson(jsonReader, TravelDetailDefaultPageVO.class);
            if (vo != null) {
                vo.setViewType(TravelProductType.DEFAULT.name());
            }
        } catch (Exception e) {
            new InternalLogImpl().log(this.getClass(), e);
        }

        return vo;
    }

}
