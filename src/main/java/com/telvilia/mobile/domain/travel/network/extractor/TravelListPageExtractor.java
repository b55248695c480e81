/*
 * Turns a travel list page response into a JsonTravelListBaseResponse by streaming it with
 * JsonReader. parse3 reads the rCode, rMessage and rData envelope and hands the open rData object
 * to parseRData, which maps each known key onto a TravelListPageBaseVO. Most fields are bound
 * directly by Gson, with one Gson instance built for each rData. entityContainer goes through
 * TravelEntityListExtractorUtil instead, so its list items are typed element by element.
 */
package com.telvilia.mobile.domain.travel.network.extractor;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelListCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchMetaVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.tlp.vo.JsonTravelListBaseResponse;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelCategoryLinkGroupVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelCurrentContextValueVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListNoResultMessageVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListPageBaseVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelTsrpHeaderImageVO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

public class TravelListPageExtractor extends JsonExtractor<JsonTravelListBaseResponse> {

    /**
     * Kept as well as passed to super, so parseRData can build Gson and pass the provider on to
     * TravelEntityListExtractorUtil.
     */
    private final CommonGsonProvider gsonProvider;

    public TravelListPageExtractor(CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    /**
     * Reads keys of the already opened rData object until its end, and the caller consumes the
     * braces. Keys may come in any order, each known key sets one field, and a repeated key
     * overwrites the earlier value. Unknown keys are skipped so the reader stays on the next name.
     * The VO is attached to the response even if rData holds none of these keys.
     */
    private void parseRData(JsonTravelListBaseResponse response, JsonReader reader) throws IOException {
        Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        TravelListPageBaseVO vo = new TravelListPageBaseVO();

        while (reader.hasNext()) {
            String valueName = reader.nextName();

            if ("entityContainer".equals(valueName)) {
                // Uses the shared utility rather than plain Gson, so each entity is deserialized
                // into the class its type key selects.
                vo.setEntityContainer(TravelEntityListExtractorUtil.parseEntityContainer(reader, gsonProvider));
            } else if ("noHitResult".equals(valueName)) {
                vo.setNoHitResult(gson.fromJson(reader, TravelListNoResultMessageVO.class));
            } else if ("mapBoundary".equals(valueName)) {
                vo.setMapBoundary(gson.fromJson(reader, TravelMapBoundaryVO.class));
            } else if ("currentValue".equals(valueName)) {
                vo.setCurrentValue(gson.fromJson(reader, TravelListCurrentValueVO.class));
            } else if ("adultChildOption".equals(valueName)) {
                // The TypeToken keeps the element type, so Gson builds SearchFilterVO elements
                // instead of generic maps. The same holds for filters and displayCategoryCodes.
                vo.setAdultChildOption(gson.fromJson(reader, new TypeToken<ArrayList<SearchFilterVO>>() {
                }.getType()));
            } else if ("filters".equals(valueName)) {
                vo.setFilters(gson.fromJson(reader, new TypeToken<ArrayList<TravelSearchFilter>>() {
                }.getType()));
            } else if ("searchMeta".equals(valueName)) {
                vo.setSearchMeta(gson.fromJson(reader, TravelSearchMetaVO.class));
            } else if ("resultTitle".equals(valueName)) {
                // Read through Gson rather than nextString, so a JSON null gives a null title
                // instead of throwing.
                vo.setResultTitle(gson.fromJson(reader, String.class));
            } else if ("currentContextValue".equals(valueName)) {
                vo.setCurrentContextValue(gson.fromJson(reader, TravelCurrentContextValueVO.class));
            } else if ("categoryLinkGroup".equals(valueName)) {
                vo.setCategoryLinkGroup(gson.fromJson(reader, TravelCategoryLinkGroupVO.class));
            } else if ("tsrpHeaderImage".equals(valueName)) {
                vo.setTsrpHeaderImage(gson.fromJson(reader, TravelTsrpHeaderImageVO.class));
            } else if ("rentalCarSearchOption".equals(valueName)) {
                // A single object here, whereas adultChildOption holds a list of the same type.
                vo.setRentalCarSearchOption(gson.fromJson(reader, SearchFilterVO.class));
            } else if ("displayCategoryCodes".equals(valueName)) {
                vo.setDisplayCategoryCodes(gson.fromJson(reader, new TypeToken<ArrayList<TravelRentalCarDisplayCodeVO>>() {
                }.getType()));
            } else if ("representativeFilter".equals(valueName)) {
                // A single filter object, kept apart from the filters list.
                vo.setRepresentativeFilter(gson.fromJson(reader, TravelSearchFilter.class));
            } else if ("logging".equals(valueName)) {
                vo.setLogging(gson.fromJson(reader, LoggingVO.class));
            } else {
                reader.skipValue();
            }
        }

        response.setrData(vo);
    }

    @Override
    public JsonTravelListBaseResponse parse3(Class clazz, Reader reader) throws IOException {
        // rCode and rMessage use nextString, so a JSON null in either throws. Unknown top-level
        // keys are skipped, and absent ones leave their fields unset.
        JsonTravelListBaseResponse result = new JsonTravelListBaseResponse();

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
