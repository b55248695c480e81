/*
 * Parses an add-to-cart JSON response by streaming it with Gson's JsonReader instead of binding
 * the whole tree. Top-level rCode and rMessage are read as strings, and the rData object is walked
 * key by key into an AddCartDealListVO. Unrecognised keys at either level are skipped. The deal
 * list is always attached to the result, even when rData is absent.
 */
package com.telvilia.mobile.domain.cart.data.extractor;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.cart.common.dto.AddCartDealListVO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

public class CartEntityListExtractor extends JsonExtractor<JsonAddCartVO> {
    /**
     * Kept as a field because parseReader builds a fresh Gson from its default builder on each
     * call.
     */
    private final CommonGsonProvider gsonProvider;

    public CartEntityListExtractor(CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    /**
     * The type argument is never consulted; the result is always a JsonAddCartVO.
     */
    @Override
    public JsonAddCartVO parseReader(Class type, Reader reader) throws IOException {
        Gson gson = gsonProvider.getDefaultGsonBuilder().create();

        // Both objects exist before reading begins, so input without rData still yields an empty
        // AddCartDealListVO rather than null.
        JsonAddCartVO resultObject = new JsonAddCartVO();
        AddCartDealListVO rData = new AddCartDealListVO();

        JsonReader jsonReader = new JsonReader(reader);
        // The root must be a JSON object; empty input or a top-level array makes beginObject
        // throw, and the exception propagates to the caller.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String rootName = jsonReader.nextName();
            if (rootName.equals("rCode")) {
                // nextString accepts string or number tokens, so an rCode of 200 is stored as the
                // text 200; a JSON null here throws IllegalStateException.
                resultObject.setrCode(jsonReader.nextString());
            } else if (rootName.equals("rMessage")) {
                resultObject.setrMessage(jsonReader.nextString());
            } else if (rootName.equals("rData")) {
                // rData must be an object; a null value makes beginObject throw rather than
                // leaving the fields unset.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // A repeated key calls its setter again, so the last occurrence wins; a second
                    // rData block fills the same AddCartDealListVO.
                    String name = jsonReader.nextName();
                    if (name.equals("sid")) {
                        // Each field is bound into a boxed or object type, so a JSON null becomes
                        // null in the VO rather than a default such as 0 or false.
                        rData.setSid(gson.fromJson(jsonReader, String.class));
                    } else if (name.equals("cartItemCount")) {
                        rData.setCartItemCount(gson.fromJson(jsonReader, Integer.class));
                    } else if (name.equals("cartItemId")) {
                        rData.setCartItemId(gson.fromJson(jsonReader, Long.class));
                    } else if (name.equals("consolidatedShippingMessage")) {
                        // The anonymous TypeToken subclass keeps the generic List<TextAttributeVO>
                        // type, so Gson builds the elements as TextAttributeVO rather than untyped
                        // maps.
                        rData.setConsolidatedShippingMessage(gson.fromJson(jsonReader, new TypeToken<List<TextAttributeVO>>() {
                        }.getType()));
                    } else if (name.equals("totalCount")) {
                        rData.setTotalCount(gson.fromJson(jsonReader, Integer.class));
                    } else if (name.equals("entityList")) {
                        // parseEntities shares this reader and must consume exactly the entityList
                        // value; otherwise the next nextName call would fail or misread the
                        // stream.
                        rData.setEntityList(parseEntities(gson, jsonReader));
                    } else if (name.equals("keepShowPAC")) {
                        rData.setKeepShowPAC(gson.fromJson(jsonReader, Boolean.class));
                    } else if (name.equals("cartItemQuantity")) {
                        rData.setCartItemQuantity(gson.fromJson(jsonReader, Integer.class));
                    } else if (name.equals("maximumBuyForPerson")) {
                        rData.setMaximumBuyForPerson(gson.fromJson(jsonReader, Integer.class));
                    } else if (name.equals("snackBarMessage")) {
                        rData.setSnackBarMessage(gson.fromJson(jsonReader, String.class));
                    } else if (name.equals("showSnackBarActionButton")) {
                        rData.setShowSnackBarActionButton(gson.fromJson(jsonReader, Boolean.class));
                    } else if (name.equals("nextNativePage")) {
                        rData.setNextNativePage(gson.fromJson(jsonReader, String.class));
                    } else if (name.equals("remainQuantity")) {
                        rData.setRemainQuantity(gson.fromJson(jsonReader, Integer.class));
                    } else if (name.equals("preLandingContext")) {
                        rData.setPreLandingContext(gson.fromJson(jsonReader, String.class));
                    } else if (name.equals("logging")) {
                        rData.setLogging(gson.fromJson(jsonReader, LoggingVO.class));
                    } else {
                        // skipValue consumes a nested object or array whole, so new server fields
                        // do not break parsing.
                        jsonReader.skipValue();
                    }
                }
                // Closing rData here returns the reader to the root scope before the outer loop
                // asks for its next name.
                jsonReader.endObject();
            } else {
                jsonReader.skipValue();
            }
        }
        // Only the root object is consumed; anything after it in the reader is left unread.
        jsonReader.endObject();
        resultObject.setRData(rData);

        return resultObject;
    }
}
