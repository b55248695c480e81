/*
 * Converts the loosely typed metadata map of a ProductUnitDataVO into a typed
 * RdsProductUnitMetaDataVO. Plain string values are looked up by key and kept only when they
 * really are strings. The nested add-to-cart and async-request maps go through the two private
 * helpers. Title, display, rating, pricing, image and unit data are delegated to
 * RdsProductUnitMetaDataWrapperKt, which is called only when a map exists. A null input or null
 * metadata map yields a VO whose fields are all null.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitDataVO;
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO;
import com.telvilia.mobile.common.dto.rds.StarRatingVO;
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO;
import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitImageVO;

import java.util.List;
import java.util.Map;

public final class RdsProductUnitMetaDataVOKt {
    // Values of an unexpected type are treated as absent.
    public static final RdsProductUnitMetaDataVO toRdsProductUnitMetaData(@Nullable final ProductUnitDataVO productUnitData) {
        // Both a null productUnitData and a null metadata map leave metaData null, and every later
        // lookup checks it first, so no call is made on a missing map.
        final Map<String, Object> metaData = productUnitData != null ? productUnitData.getMetaData() : null;
        final Object idValue = metaData != null ? metaData.get("id") : null;
        final String id = idValue instanceof String ? (String) idValue : null;
        final Object vendorItemIdValue = metaData != null ? metaData.get("vendorItemId") : null;
        final String vendorItemId = vendorItemIdValue instanceof String ? (String) vendorItemIdValue : null;
        final Object itemIdValue = metaData != null ? metaData.get("itemId") : null;
        final String itemId = itemIdValue instanceof String ? (String) itemIdValue : null;
        final Object sourceTypeValue = metaData != null ? metaData.get("sourceType") : null;
        final String sourceType = sourceTypeValue instanceof String ? (String) sourceTypeValue : null;
        final Object qatcValue = metaData != null ? metaData.get("addToCartInfo") : null;
        // Only the outer type is checked before this unchecked cast. A Map with non-String keys is
        // still accepted, and lookups by string key then simply miss.
        final Map<String, Object> qatcMap = qatcValue instanceof Map ? (Map<String, Object>) qatcValue : null;
        final ProductUnitQATCInfoVO qatcInfo = toProductUnitQatcInfo(qatcMap);
        final Object asyncRequestInfoValue = metaData != null ? metaData.get("asyncRequestInfo") : null;
        final Map<String, Object> asyncRequestInfoMap = asyncRequestInfoValue instanceof Map ? (Map<String, Object>) asyncRequestInfoValue : null;
        final AsyncRequestInfoVO asyncRequestInfo = toAsyncRequestInfo(asyncRequestInfoMap);
        final List titleAttributes = metaData != null ? RdsProductUnitMetaDataWrapperKt.buildTitleAttributes(metaData) : null;
        final List attributedTitles = metaData != null ? RdsProductUnitMetaDataWrapperKt.extractAttributedTitles(metaData) : null;
        final List defaultTitleAttributes = metaData != null ? RdsProductUnitMetaDataWrapperKt.buildDefaultTitleAttributes(metaData) : null;
        final ProductUnitDisplayItemVO displayItem = metaData != null ? RdsProductUnitMetaDataWrapperKt.toProductUnitDisplayItem(metaData) : null;
        final StarRatingVO starRating = metaData != null ? RdsProductUnitMetaDataWrapperKt.toStarRating(metaData) : null;
        final PricingUnitVO pricingUnit = metaData != null ? RdsProductUnitMetaDataWrapperKt.toPricingUnit(metaData) : null;
        final ProductUnitImageVO productImage = metaData != null ? RdsProductUnitMetaDataWrapperKt.toProductUnitImage(metaData) : null;
        final Integer titleMaxLines = metaData != null ? RdsProductUnitMetaDataWrapperKt.extractTitleMaxLines(metaData) : null;
        // Fully qualified because it shares its simple name with the imported front datamodel
        // ProductUnitDataVO used as this method's input.
        final com.telvilia.mobile.common.dto.rds.ProductUnitDataVO rdsProductUnitData = metaData != null ? RdsProductUnitMetaDataWrapperKt.toProductUnitData(metaData) : null;
        final Object themeValue = metaData != null ? metaData.get("theme") : null;
        final String theme = themeValue instanceof String ? (String) themeValue : null;

        return new RdsProductUnitMetaDataVO(
                id,
                vendorItemId,
                itemId,
                sourceType,
                qatcInfo,
                asyncRequestInfo,
                titleAttributes,
                attributedTitles,
                defaultTitleAttributes,
                displayItem,
                starRating,
                pricingUnit,
                productImage,
                titleMaxLines,
                rdsProductUnitData,
                theme
        );
    }

    private static final ProductUnitQATCInfoVO toProductUnitQatcInfo(Map<String, Object> qatcMap) {
        // An empty map is treated like a missing one and gives null, instead of an info object
        // whose fields are all null.
        if (qatcMap == null || qatcMap.isEmpty()) {
            return null;
        }
        final Object buttonType = qatcMap.get("buttonType");
        final Object commonPopupDialogUrl = qatcMap.get("commonPopupDialogUrl");
        final Object addToCartMessage = qatcMap.get("addToCartMessage");
        final Object cartUpdateQuantityUrl = qatcMap.get("cartUpdateQuantityUrl");
        final Object maximumValueForDomain = qatcMap.get("maximumValueForDomain");
        final Object thresholdLink = qatcMap.get("thresholdLink");
        // Each string field falls back to null when absent or of another type.
        // maximumValueForDomain is accepted only as a Long and narrowed to int by a cast, so
        // out-of-range values wrap (4294967297 becomes 1), while an Integer or Double value yields
        // null.
        return new ProductUnitQATCInfoVO(
                buttonType instanceof String ? (String) buttonType : null,
                commonPopupDialogUrl instanceof String ? (String) commonPopupDialogUrl : null,
                addToCartMessage instanceof String ? (String) addToCartMessage : null,
                cartUpdateQuantityUrl instanceof String ? (String) cartUpdateQuantityUrl : null,
                maximumValueForDomain instanceof Long ? Integer.valueOf((int) ((Long) maximumValueForDomain).longValue()) : null,
                thresholdLink instanceof String ? (String) thresholdLink : null
        );
    }

    private static final AsyncRequestInfoVO toAsyncRequestInfo(Map<String, Object> asyncRequestInfoMap) {
        // As with the add-to-cart info, a null or empty map gives null.
        if (asyncRequestInfoMap == null || asyncRequestInfoMap.isEmpty()) {
            return null;
        }
        final Object type = asyncRequestInfoMap.get("type");
        final Object url = asyncRequestInfoMap.get("url");
        // Unlike the add-to-cart helper, a missing or non-string type or url becomes an empty
        // string rather than null, so the resulting object always carries non-null strings.
        return new AsyncRequestInfoVO(
                type instanceof String ? (String) type : "",
                url instanceof String ? (String) url : ""
        );
    }
}
