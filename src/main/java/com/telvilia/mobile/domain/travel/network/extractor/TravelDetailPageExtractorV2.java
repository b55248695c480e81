/*
 * Parses the travel detail-page response as a tree rather than a stream. parse3 reads the whole
 * body into a JsonObject, copies rCode and rMessage, and passes rData to readData. readData picks
 * the type, the optional lookUp block and the entity or defaultEntity element; createBasePage then
 * wraps the page that readPageByType builds and attaches lookUp. Each key is looked up directly,
 * so the order of keys in the JSON does not affect the result. Page models follow the same type
 * dispatch and DEFAULT fallback as TravelDetailPageExtractor.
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
import com.telvilia.mobile.domain.travel.tdp.vo.TravelProductLookupVO;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;

public class TravelDetailPageExtractorV2 extends JsonExtractor<JsonTravelDetailBaseResponse> {

    private final CommonGsonProvider gsonProvider;

    public TravelDetailPageExtractorV2(CommonGsonProvider gsonProvider) {
        super(gsonProvider);

        this.gsonProvider = gsonProvider;
    }

    @Override
    public JsonTravelDetailBaseResponse parse3(Class clazz, Reader reader) {
        // Built once per response from the provider's default builder and shared by every helper
        // below.
        Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        JsonTravelDetailBaseResponse result = new JsonTravelDetailBaseResponse();
        JsonObject jsonObject = gson.fromJson(reader, JsonObject.class);
        if (jsonObject.has("rCode")) {
            result.setrCode(jsonObject.get("rCode").getAsString());
        }
        if (jsonObject.has("rMessage")) {
            result.setrMessage(jsonObject.get("rMessage").getAsString());
        }
        if (jsonObject.has("rData")) {
            // rData must be an object; getAsJsonObject throws otherwise.
            JsonObject data = jsonObject.get("rData").getAsJsonObject();
            readData(result, gson, data);
        }

        return result;
    }


    private void readData(JsonTravelDetailBaseResponse baseResponseBody, Gson gson, JsonObject data) {
        String type = null;

        if (data.has("viewType")) {
            type = data.get("viewType").getAsString();
        }
        // productType is read after viewType, so productType wins when both are present. With
        // neither, type stays null.
        if (data.has("productType")) {
            type = data.get("productType").getAsString();
        }

        // An absent lookUp key still yields an empty lookup object to attach.
        TravelProductLookupVO lookUp = new TravelProductLookupVO();
        if (data.has("lookUp")) {
            lookUp = gson.fromJson(data.get("lookUp"), TravelProductLookupVO.class);
        }

        // entity takes priority. When it is present but its type is unsupported, nothing is set
        // and defaultEntity is not consulted. defaultEntity is used only when entity is absent.
        if (data.has("entity")) {
            if (TravelProductType.checkSupportedKnownType(type, true)) {
                JsonElement jsonElement = data.get("entity");
                TravelDetailPageBaseVO vo = createBasePage(type, gson, jsonElement, lookUp);
                baseResponseBody.setrData(vo);
            }
        } else if (data.has("defaultEntity")) {
            if (baseResponseBody.getRdata() != null) {
                return;
            }

            JsonElement jsonElement = data.get("defaultEntity");
            // Always parsed as DEFAULT, so this path ends in readDefaultPage.
            TravelDetailPageBaseVO vo = createBasePage(TravelProductType.DEFAULT.name(), gson, jsonElement, lookUp);
            baseResponseBody.setrData(vo);
        }
    }

    private TravelDetailPageBaseVO createBasePage(String type, Gson gson, JsonElement jsonElement, TravelProductLookupVO lookUp) {
        TravelDetailPageBaseVO vo = new TravelDetailPageBaseVO();

        vo.setEntity(readPageByType(type, gson, jsonElement));
        vo.setViewType(vo.getEntity().getViewType());
        // lookUp comes from rData beside the entity, not from inside the entity element.
        vo.setLookUp(lookUp);

        return vo;
    }

    private TravelDetailBasePageVO readPageByType(String type, Gson gson, JsonElement jsonElement) {
        try {
            TravelDetailBasePageVO pageVo;
            // A null or unknown type name makes valueOf throw, and the catch routes that to
            // readDefaultPage. For example, productType ACCOMMODATION maps the whole element to
            // TravelDetailPageAccommodationVO with viewType ACCOMMODATION.
            switch (TravelProductType.valueOf(type)) {
                case ACCOMMODATION:
                    pageVo = gson.fromJson(jsonElement, TravelDetailPageAccommodationVO.class);
                    if (pageVo != null) {
                        pageVo.setViewType(type);
                    }
                    return pageVo;

                case RENTAL_CAR:
                case TOUR:
                case TICKET:
                    pageVo = readDetailPage(gson, jsonElement);
                    if (pageVo != null) {
                        pageVo.setViewType(type);
                    }
                    return pageVo;
                default:
                    return readDefaultPage(gson, jsonElement);
            }
        } catch (Exception e) {
            // Also catches any failure inside the branches above, not only a bad type name.
            return readDefaultPage(gson, jsonElement);
        }
    }

    /**
     * Logs and returns null when Gson cannot map the element; otherwise sets viewType to DEFAULT.
     */
    private TravelDetailBasePageVO readDefaultPage(Gson gson, JsonElement jsonElement) {
        TravelDetailDefaultPageVO vo = null;
        try {
            vo = gson.fromJson(jsonElement, TravelDetailDefaultPageVO.class);
            if (vo != null) {
                vo.setViewType(TravelProductType.DEFAULT.name());
            }
        } catch (Exception e) {
            new InternalLogImpl().log(this.getClass(), e);
        }

        return vo;
    }

    /**
     * Always returns a VO: a non-object entity yields an empty one, so the caller's null check
     * passes and viewType is still stamped. Each section is optional, and entityList goes through
     * the element variant of TravelEntityListExtractorUtil.
     */
    private TravelDetailPageVO readDetailPage(Gson gson, JsonElement jsonElement) {
        TravelDetailPageVO vo = new TravelDetailPageVO();
        if (!jsonElement.isJsonObject()) {
            return vo;
        }
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        if (jsonObject.has("common")) {
            vo.setCommon(gson.fromJson(jsonObject.get("common"), TravelDetailPageCommonVO.class));
        }

        if (jsonObject.has("atf")) {
            vo.setAtf(gson.fromJson(jsonObject.get("atf"), TravelDetailPageAtfVO.class));
        }

        if (jsonObject.has("entityList")) {
            vo.setEntityList(TravelEntityListExtractorUtil.parseEntityListFromElement(gson, jsonObject.get("entityList")));
        }
        // The flag is checked first, so messageBoxNudging is ignored entirely while it is off.
        if (TravelABTest.isCouponMessageNudgeEnabled() && jsonObject.has("messageBoxNudging")) {
            vo.setMessageBoxNudging(gson.fromJson(jsonObject.get("messageBoxNudging"), MessageBoxNudgingVO.class));
        }

        return vo;
    }


}
