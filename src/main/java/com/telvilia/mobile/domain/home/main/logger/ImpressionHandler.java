/*
 * Turns one page of a deal list into a single home impression log. logImpression casts the item to
 * DealListVO and sets the content type, the category and a pipe-free page key. fillImpressionLists
 * then walks the entities, and appendFieldValue joins each field into its own comma-separated
 * string. Any exception, including a failed cast, is caught and only logged at debug level, so no
 * impression is sent.
 */
package com.telvilia.mobile.domain.home.main.logger;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.home.schema.HomeImpression;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class ImpressionHandler {

    /**
     * Replaces each pipe with an underscore, for example a|b becomes a_b; null passes through
     * unchanged.
     */
    private static String sanitizePipes(String text) {
        if (text != null && text.contains("|")) {
            return text.replace("|", "_");
        }
        return text;
    }

    /**
     * Field type 1 takes the product id, 2 the view type, 3 the item id and 4 the load value of
     * the entity's logging addition. Empty or null values are skipped, and a comma is written
     * before a value only when the builder already holds text, so no list starts with a comma.
     */
    private static String appendFieldValue(StringBuilder sb, CommonListEntity entity, int fieldType, int index, int size) {
        final ProductAdapter product = new ProductAdapter(entity);
        String value = "";
        switch (fieldType) {
            case 1:
                value = product.getId();
                break;
            case 2:
                value = product.getViewType();
                break;
            case 3:
                value = product.getItemId();
                break;
            case 4:
                // Only entities implementing ILogging contribute, and a null logging object or a
                // null addition leaves the value empty.
                if (entity instanceof ILogging) {
                    LoggingItemVO loggingItemVO = null;
                    if (entity.getLoggingVO() != null) {
                        loggingItemVO = entity.getLoggingVO().getLoggingAddition();
                    }
                    if (loggingItemVO != null) {
                        value = loggingItemVO.getLoad();
                    }
                }
                break;
        }
        if (StringUtil.isNotEmpty(value)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(value);
        }
        return sb.toString();
    }

    public static void logImpression(final Object publicItem, final String categoryId) {
                try {
            final HomeImpression.Builder builder = HomeImpression.builder()
                    .setContentType("ult")
                    .setRequestCategoryId(categoryId);
            DealListVO dealListVO = (DealListVO) publicItem;
            builder.setPageNumber(sanitizePipes(dealListVO.getNextPageKey()));
            fillImpressionLists(builder, dealListVO);
            FluentLogger.getInstance().withData(builder.build()).send();
        } catch (Exception e) {
            L.d(ImpressionHandler.class.getSimpleName(), e.getMessage());
        }
    }

    private static void fillImpressionLists(final HomeImpression.Builder builder, final DealListVO dealListVO) {
        final StringBuilder productIdBuilder = new StringBuilder();
        final StringBuilder productTypeBuilder = new StringBuilder();
        final StringBuilder itemIdBuilder = new StringBuilder();
        final StringBuilder extraContentBuilder = new StringBuilder();
        // A null list makes size() throw, and logImpression catches that.
        final List<CommonListEntity> list = dealListVO.getEntityList();
        final int size = list.size();
        final int maxListSize = 30;
        // The bound index <= 30 admits indices 0 through 30, so up to 31 entities are logged; a
        // 50-item list contributes entries 0 to 30.
        for (int index = 0; index < size && index <= maxListSize; index++) {
            final CommonListEntity entity = list.get(index);
            appendFieldValue(productIdBuilder, entity, 1, index, size);
            appendFieldValue(productTypeBuilder, entity, 2, index, size);
            appendFieldValue(itemIdBuilder, entity, 3, index, size);
            appendFieldValue(extraContentBuilder, entity, 4, index, size);
        }
        builder.setProductIds(productIdBuilder.toString())
                .setProductTypes(productTypeBuilder.toString())
                .setItemIds(itemIdBuilder.toString())
                .setExtraContents(extraContentBuilder.toString());
    }
}
