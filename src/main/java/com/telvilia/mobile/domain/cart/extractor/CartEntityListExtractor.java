/*
 * Parses a cart response into JsonAddCartVO by walking the JSON with a streaming reader. The
 * top-level rCode and rMessage go on the outer object, and the recognised fields of the rData
 * object go on an AddCartDealListVO. Field names come from ExtractorKeys. Single values are
 * decoded by a plain Gson reading from the same JsonReader, and every unrecognised key is skipped.
 * The module exporter registers this extractor for JsonAddCartVO.
 */
package com.telvilia.mobile.domain.cart.extractor;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.network.json.JsonExtractor;
import com.telvilia.mobile.domain.cart.common.dto.AddCartDealListVO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

public class CartEntityListExtractor extends JsonExtractor<JsonAddCartVO> {

    @Override
    public JsonAddCartVO extract(final Class<JsonAddCartVO> beanClass, final Reader reader) throws IOException {
        // A plain Gson with no extra settings, unlike the one CartPageExtractor configures through
        // JsonUtil.
        final Gson gson = new GsonBuilder().create();
        // Both result objects exist before parsing starts, and item is always passed to setRData,
        // even when the JSON has no rData key; in that case its fields keep whatever defaults
        // AddCartDealListVO gives them.
        JsonAddCartVO jsonItem = new JsonAddCartVO();
        AddCartDealListVO item = new AddCartDealListVO();
        // The anonymous TypeToken subclass keeps the generic List<TextAttributeVO> type at
        // runtime, so Gson can build the list elements for the shipping message.
        final TypeToken<List<TextAttributeVO>> textAttributeListType = new TypeToken<List<TextAttributeVO>>() {};
        final JsonReader jsonReader = new JsonReader(reader);

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final String rootName = jsonReader.nextName();
            // rCode and rMessage are read with nextString, which accepts strings and numbers but
            // throws on a JSON null, boolean or object. Example:
            // {"rCode":"200","rData":{"sid":"x1","foo":3}} gives rCode 200 and sid x1, while foo
            // is skipped.
            if (rootName.equals(ExtractorKeys.R_CODE)) {
                jsonItem.setrCode(jsonReader.nextString());
            } else if (rootName.equals(ExtractorKeys.R_MESSAGE)) {
                jsonItem.setrMessage(jsonReader.nextString());
            } else if (rootName.equals(ExtractorKeys.R_DATA)) {
                // rData must be a JSON object: a null or an array here makes beginObject throw
                // rather than leaving item empty.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String name = jsonReader.nextName();
                    if (name.equals(ExtractorKeys.SID)) {
                        // Each gson.fromJson call consumes exactly one value from the shared
                        // reader, so the loop stays aligned on the next name. A JSON null gives
                        // null for these boxed types.
                        item.setSid(gson.fromJson(jsonReader, String.class));
                    } else if (name.equals(ExtractorKeys.CART_ITEM_COUNT)) {
                        item.setCartItemCount(gson.fromJson(jsonReader, Integer.class));
                    } else if (name.equals(ExtractorKeys.CART_ITEM_ID)) {
                        item.setCartItemId(gson.fromJson(jsonReader, Long.class));
                    } else if (name.equals(ExtractorKeys.SHIPPING_MESSAGE)) {
                        item.setConsolidatedShippingMessage((gson.fromJson(jsonReader, textAttributeListType.getType())));
                    } else if (name.equals(ExtractorKeys.TOTAL_COUNT)) {
                        item.setTotalCount(gson.fromJson(jsonReader, Integer.class));
                    } else if (name.equals(ExtractorKeys.ENTITY_LIST)) {
                        item.setEntityList(readEntities(gson, jsonReader));
                    } else if (name.equals(ExtractorKeys.KEEP_SHOW_PAC)) {
                       item.setKeepShowPAC(gson.fromJson(jsonReader, Boolean.class));
                    }  else if (name.equals(ExtractorKeys.CART_ITEM_QUANTITY)) {
                       item.setCartItemQuantity(gson.fromJson(jsonReader, Integer.class));
                    }  else if (name.equals(ExtractorKeys.MAXIMUM_BYE_FOR_PERSON)) {
                       item.setMaximumBuyForPerson(gson.fromJson(jsonReader, Integer.class));
                    }  else if (name.equals(ExtractorKeys.SNACK_BAR_MESSAGE)) {
                       item.setSnackBarMessage(gson.fromJson(jsonReader, String.class));
                    } else if (name.equals(ExtractorKeys.SHOW_SNACK_BAR_ACTION_BUTTON)) {
                        item.setShowSnackBarActionButton(gson.fromJson(jsonReader, Boolean.class));
                    } else if (name.equals(ExtractorKeys.NEXT_NATIVE_PAGE)) {
                        item.setNextNativePage(gson.fromJson(jsonReader, String.class));
                    } else {
                        // Skipping unknown keys here and at the top level keeps the reader
                        // positioned on the next name, so extra fields in the response do not
                        // break parsing.
                        jsonReader.skipValue();
                    }
                }

                jsonReader.endObject();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        jsonItem.setRData(item);

        return jsonItem;
    }

}
