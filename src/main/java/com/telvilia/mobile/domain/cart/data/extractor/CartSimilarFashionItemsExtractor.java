/*
 * Reads the similar-fashion-items cart response by streaming over it with a JsonReader. It takes
 * rCode and rMessage from the top-level object and five fields from the nested rData object, then
 * puts those five into a single CartSimilarFashionItemsVO at the end. The rData fields are
 * collected in locals while the reader advances, so their order in the JSON does not matter and a
 * repeated key keeps its last value. Unrecognized keys at either level are skipped with skipValue.
 */
package com.telvilia.mobile.domain.cart.data.extractor;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.cart.dto.CartSimilarFashionItemsVO;
import com.telvilia.mobile.domain.cart.dto.JsonCartSimilarFashionItemsDTO;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 장바구니 "비슷한 패션 아이템" 응답 extractor.
 *
 * <p>{@code layoutMap} 은 {@code Map<String, LegoPieceVO<?>>} 로 파싱하며, 파싱에 실패하면
 * 로그를 남기고 해당 값을 건너뛴다. Gson 은 {@code gsonProvider.getDefaultGsonBuilder()} 로부터 빌드한다.
 */
public class CartSimilarFashionItemsExtractor extends JsonExtractor<JsonCartSimilarFashionItemsDTO> {

    private static final String LOG_TAG = "CartSimilarFashionItemsExtractor";

    private final CommonGsonProvider gsonProvider;

    public CartSimilarFashionItemsExtractor(final CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    @Override
    public JsonCartSimilarFashionItemsDTO parse3(final Class<JsonCartSimilarFashionItemsDTO> classToParse,
                                                  final Reader reader) throws IOException {
        // A new Gson is built from the default builder on every call. classToParse is ignored, and
        // the result is always a new JsonCartSimilarFashionItemsDTO, created with null and given
        // its data only at the end.
        final Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        final JsonCartSimilarFashionItemsDTO result = new JsonCartSimilarFashionItemsDTO(null);
        final JsonReader jsonReader = new JsonReader(reader);

        // Each local stays null unless its key appears, so a response without rData, or with an
        // empty rData object, still yields a VO whose fields are all null.
        String title = null;
        List entityList = null;
        String emptyMessage = null;
        Map<String, LegoPieceVO<?>> layoutMap = null;
        LoggingVO logging = null;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                // nextString accepts a JSON string or number but throws IllegalStateException on
                // null or any other token, whereas the rData strings below go through
                // gson.fromJson, which returns null for a JSON null.
                case "rCode":
                    result.setrCode(jsonReader.nextString());
                    break;
                case "rMessage":
                    result.setrMessage(jsonReader.nextString());
                    break;
                case "rData":
                    // rData must be a JSON object; beginObject throws IllegalStateException if it
                    // is null or any other type.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.nextName()) {
                            case "title":
                                title = gson.fromJson(jsonReader, String.class);
                                break;
                            case "entityList":
                                entityList = parseEntities(gson, jsonReader);
                                break;
                            case "emptyMessage":
                                emptyMessage = gson.fromJson(jsonReader, String.class);
                                break;
                            case "logging":
                                logging = gson.fromJson(jsonReader, LoggingVO.class);
                                break;
                            case "layoutMap":
                                // Only layoutMap is guarded; a failure while reading title,
                                // entityList, emptyMessage or logging propagates out of parse3.
                                try {
                                    final Type mapType = new TypeToken<Map<String, LegoPieceVO<?>>>() {}.getType();
                                    layoutMap = gson.fromJson(jsonReader, mapType);
                                } catch (Exception e) {
                                    L.error(LOG_TAG, "Failed to parse layoutMap", e);
                                    jsonReader.skipValue();
                                }
                                break;
                            default:
                                jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        result.setRData(new CartSimilarFashionItemsVO(title, entityList, emptyMessage, layoutMap, logging));
        return result;
    }
}
