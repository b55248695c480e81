/*
 * Reads a product detail page response as a stream with Gson's JsonReader. The top-level rCode and
 * rMessage go onto the wrapper, and the rData object is walked name by name. Its product object
 * goes through parseProductDetail, whose entityList in turn goes through parseEntityList, while
 * other known names are bound directly with one Gson instance. Names not recognized at any level
 * are skipped whole. Every branch must consume exactly one value per name, or the reader falls out
 * of step with the stream.
 */
package com.telvilia.mobile.domain.sdp.extractor;

import com.telvilia.mobile.common.dto.product.ApiUrlInfoVO;
import com.telvilia.mobile.common.dto.product.EntityInfoVO;
import com.telvilia.mobile.common.dto.product.ItemGroupVO;
import com.telvilia.mobile.common.dto.product.OptionContainerEntity;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.common.dto.product.ProductSubscriptionInfoVO;
import com.telvilia.mobile.common.dto.product.ProductWinnerItemImagesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.network.json.JsonExtractor;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionBaseAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.EnhancedPdpProductDetailPageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.GiftCardItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InvalidContent;
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonProductDetailPageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.Miscellaneous;
import com.telvilia.mobile.domain.sdp.common.model.dto.ProductDetailPageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.ProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.RestockAlarmEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfig;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTrackMeta;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.vo.FlexiblePDPEntity;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailExtractor extends JsonExtractor {
    @Override
    public Object parse(Class cls, Reader reader) throws IOException {
        // Forwards to the page parser, so a successful call always returns a
        // JsonProductDetailPageVO.
        return parseProductDetailPage(cls, reader);
    }

    public JsonProductDetailPageVO parseProductDetailPage(Class<JsonProductDetailPageVO> clazz, Reader reader) throws IOException {
        // A default-configured Gson, shared with both helper parsers for this one response.
        Gson gson = new GsonBuilder().create();
        // Both objects are created before reading, so the result carries an empty page object even
        // when rData is missing.
        JsonProductDetailPageVO jsonProductDetailPageVO = new JsonProductDetailPageVO();
        EnhancedPdpProductDetailPageVO productDetailPage = new EnhancedPdpProductDetailPageVO();

        JsonReader jsonReader = new JsonReader(reader);

        // The response must be a JSON object; JsonReader throws IllegalStateException on any other
        // top-level token.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String jsonName = jsonReader.nextName();

            if ("rCode".equals(jsonName)) {
                // nextString also accepts a numeric token and returns its text, but throws on JSON
                // null.
                jsonProductDetailPageVO.setrCode(jsonReader.nextString());

            } else if ("rMessage".equals(jsonName)) {
                jsonProductDetailPageVO.setrMessage(jsonReader.nextString());

            } else if ("rData".equals(jsonName)) {
                // rData must itself be an object; a null rData makes beginObject throw.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    jsonName = jsonReader.nextName();

                    if ("product".equals(jsonName)) {
                        // product is walked by parseProductDetail rather than bound by Gson, so
                        // its entityList can be turned into typed entities.
                        productDetailPage.setProduct(parseProductDetail(gson, jsonReader));

                    } else if ("optionContainer".equals(jsonName)) {
                        productDetailPage.setOptionContainer(gson.fromJson(jsonReader, OptionContainerEntity.class));

                    } else if ("vendorItemDetail".equals(jsonName)) {
                        productDetailPage.setVendorItemDetail(gson.fromJson(jsonReader, ItemGroupVO.class));

                    } else if ("giftCardItems".equals(jsonName)) {
                        productDetailPage.setGiftCardItems(gson.fromJson(jsonReader, GiftCardItemVO.class));

                    } else if ("vendorItem".equals(jsonName)) {
                        productDetailPage.setVendorItem(gson.fromJson(jsonReader, VendorItemVO.class));

                    } else if ("restockAlarm".equals(jsonName)) {
                        productDetailPage.setRestockAlarm(gson.fromJson(jsonReader, RestockAlarmEntity.class));

                    } else if ("miscellaneous".equals(jsonName)) {
                        productDetailPage.setMiscellaneous(gson.fromJson(jsonReader, Miscellaneous.class));

                    } else if("invalidContent".equals(jsonName)) {
                        productDetailPage.setInvalidContent(gson.fromJson(jsonReader, InvalidContent.class));

                    } else if ("invalid".equals(jsonName)) {
                        // Bound as a Boolean object, so a JSON null arrives as null rather than
                        // false.
                        productDetailPage.setInvalid(gson.fromJson(jsonReader, Boolean.class));

                    } else if ("trackMeta".equals(jsonName)) {
                        productDetailPage.setTrackMeta(gson.fromJson(jsonReader, SdpTrackMeta.class));
                    }else if("vendorItemPrice".equals(jsonName)){
                        productDetailPage.setPrice(gson.fromJson(jsonReader, BrandPriceInfoEntity.class));
                    } else if ("config".equals(jsonName)) {
                        productDetailPage.setConfig(gson.fromJson(jsonReader, SdpConfig.class));
                    } else {
                        // skipValue consumes the whole value, nested objects and arrays included,
                        // keeping the next nextName aligned. A repeated known name is parsed again
                        // and passed to its setter a second time.
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        // Set only after the whole stream is read, so it carries whichever rData fields appeared.
        jsonProductDetailPageVO.setRData(productDetailPage);

        return jsonProductDetailPageVO;
    }

    /**
     * Reads one product object into a fresh ProductDetailPageVO with the same name dispatch as the
     * page parser: entityList gets the custom entity parser, generic lists go through TypeTokens,
     * and unknown names are skipped.
     */
    ProductDetailPageVO parseProductDetail(Gson gson, JsonReader jsonReader) throws IOException {
        ProductDetailPageVO productDetailPage = new ProductDetailPageVO();

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String jsonName = jsonReader.nextName();

            if ("entityList".equals(jsonName)) {
                productDetailPage.setEntityList(parseEntityList(gson, jsonReader));

            } else if ("requestAttributeUri".equals(jsonName)) {
                productDetailPage.setRequestAttributeUri(gson.fromJson(jsonReader, String.class));

            } else if ("winnerItemImages".equals(jsonName)) {
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // ProductWinnerItemImagesVO elements rather than generic maps.
                productDetailPage.setWinnerItemImages(gson.fromJson(jsonReader, new TypeToken<ArrayList<ProductWinnerItemImagesVO>>() {
                }.getType()));

            } else if ("productSubscriptionInfo".equals(jsonName)) {
                productDetailPage.setProductSubscriptionInfo(gson.fromJson(jsonReader, ProductSubscriptionInfoVO.class));

            } else if ("entityInfo".equals(jsonName)) {
                productDetailPage.setEntityInfo(gson.fromJson(jsonReader, EntityInfoVO.class));

            } else if ("productDto".equals(jsonName)) {
                productDetailPage.setProductDto(gson.fromJson(jsonReader, ProductVO.class));

            } else if ("style".equals(jsonName)) {
                // The style arrives as a string and is mapped to a ProductDetailPageStyle through
                // findStyle.
                productDetailPage.setStyle(ProductDetailPageStyle.findStyle(gson.fromJson(jsonReader, String.class)));

            } else if ("mvpPattern".equals(jsonName)) {
                productDetailPage.setMvpPattern(gson.fromJson(jsonReader, Boolean.class));

            } else if ("apiUrlInfo".equals(jsonName)) {
                productDetailPage.setApiUrlInfoVO(gson.fromJson(jsonReader, ApiUrlInfoVO.class));

            } else if ("basisPriceOfLogistics".equals(jsonName)) {
                // Bound as Long, so a value such as 30000 becomes 30000L and a JSON null stays
                // null.
                productDetailPage.setBasisPriceOfLogistics(gson.fromJson(jsonReader, Long.class));

            } else if ("purchaseGuideOfLogistics".equals(jsonName)) {
                productDetailPage.setPurchaseGuideOfLogistics(gson.fromJson(jsonReader, new TypeToken<List<TextAttributeVO>>() {
                }.getType()));

            } else if ("preloadOptionNum".equals(jsonName)) {
                productDetailPage.setPreloadOptionNum(gson.fromJson(jsonReader, Integer.class));

            } else if ("attributeTypes".equals(jsonName)) {
                productDetailPage.setAttributeTypes(gson.fromJson(jsonReader, new TypeToken<List<BrandOptionBaseAttributeVO>>() {
                }.getType()));

            } else if ("attributeType".equals(jsonName)) {
                productDetailPage.setAttributeType(gson.fromJson(jsonReader, BrandOptionBaseAttributeVO.class));

            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        return productDetailPage;
    }

    /**
     * Turns an array of entity objects into FlexiblePDPEntity entries with null content. An entry
     * is added each time a "type" name is read and its lookup succeeds, so an object without
     * "type" adds nothing and one with two "type" names adds two.
     */
    protected List<Object> parseEntityList(Gson gson, JsonReader jsonReader) throws IOException {
        ProductDetailEntityType type;

        List<Object> entityList = new ArrayList<>();
        // The value must be an array of objects; beginArray and beginObject throw
        // IllegalStateException on anything else.
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            String jsonName;

            jsonReader.beginObject();
            // type is reset for each object, so layoutInfo attaches to the type read earlier in
            // the same object. For {"layoutInfo":{...},"type":"X"} the layout is set on NONE while
            // the entity gets the type found for X, so layoutInfo must follow type.
            type = ProductDetailEntityType.NONE;
            while (jsonReader.hasNext()) {
                jsonName = jsonReader.nextName();

                if ("type".equals(jsonName)) {
                    try {
                        type = ProductDetailEntityType.findDealType(jsonReader.nextString());
                        entityList.add(new FlexiblePDPEntity(type, null));

                    } catch (Exception e) {
                        L.e(getClass().getSimpleName(), type + " error : " + e.getMessage());
                    }

                } else if ("layoutInfo".equals(jsonName)) {
                    // The layout is stored on the type value itself, not on the FlexiblePDPEntity
                    // added to the list.
                    type.setLayoutInfo(gson.fromJson(jsonReader, LayoutInfoVO.class));

                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        }
        jsonReader.endArray();

        return entityList;
    }
}
