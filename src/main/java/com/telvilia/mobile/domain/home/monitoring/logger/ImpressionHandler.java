/*
 * Builds a HomeImpression for a deal list. The event carries the fixed page number "ult", the view
 * code as request category id, and the next page key with pipes replaced. It also carries four
 * comma-joined lists of product ids, view types, item ids and load values taken from the first
 * entries. Each entity is wrapped in a fresh ProductAdapter for every field, and any exception
 * during building or sending is logged at debug level and the event is dropped.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.home.monitoring.schema.HomeImpression;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class ImpressionHandler {
    private static String sanitizeDelimiter(String value) {
        // Pipes become underscores and null passes through unchanged; for example, "a|b" is sent
        // as "a_b".
        return (value != null && value.contains("|")) ? value.replace("|", "_") : value;
    }

    private static String appendItemField(StringBuilder sb, CommonListEntity entity, int fieldIndex, int position, int total) {
        ProductAdapter adapter = new ProductAdapter(entity);
        String fieldValue = "";
        // Field 4 reads the load value of the logging addition, and only for entities that
        // implement ILogging; any other index leaves the value empty.
        switch (fieldIndex) {
            case 1:
                fieldValue = adapter.getId();
                break;
            case 2:
                fieldValue = adapter.getViewType();
                break;
            case 3:
                fieldValue = adapter.getItemId();
                break;
            case 4:
                fieldValue = "";
                if (entity instanceof ILogging) {
                    LoggingItemVO additionalLogging = (entity.getLoggingVO() != null) ? entity.getLoggingVO().getLoggingAddition() : null;
                    if (additionalLogging != null) {
                        fieldValue = additionalLogging.getLoad();
                    }
                }
                break;
        }
        // Empty values are skipped with no placeholder, so a missing id shifts later ids left and
        // the four lists can differ in length.
        if (StringUtil.isNotEmpty(fieldValue)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(fieldValue);
        }
        return sb.toString();
    }

    public static void logDealListImpression(Object listVO, String viewCode) {
        try {
            final HomeImpression.Builder builder = HomeImpression.newBuilder()
                    .setPageNumber("ult")
                    .setRequestCategoryId(viewCode);

            // The cast throws for anything other than a DealListVO, and the catch turns that into
            // a debug log with no event.
            DealListVO dealList = (DealListVO) listVO;
            builder.setNextPageKey(sanitizeDelimiter(dealList.getNextPageKey()));
            fillImpressionFields(builder, dealList);

            FluentLogger.createEventBuilder()
                    .log(builder.build())
                    .send();
        } catch (Exception ex) {
            L.d(ImpressionHandler.class.getSimpleName(), ex.getMessage());
        }
    }

    private static void fillImpressionFields(HomeImpression.Builder builder, DealListVO dealList) {
        StringBuilder productIds = new StringBuilder();
        StringBuilder productTypes = new StringBuilder();
        StringBuilder itemIds = new StringBuilder();
        StringBuilder extraCodes = new StringBuilder();
        // A null entity list throws here, and logDealListImpression catches the exception.
        List<CommonListEntity> entityList = dealList.getEntityList();
        final int listSize = entityList.size();
        // The bound i <= 30 admits indices 0 through 30, so at most 31 entries are read; a 50-item
        // list contributes only its first 31.
        for (int i = 0; i < listSize && i <= 30; i++) {
            CommonListEntity entity = entityList.get(i);
            appendItemField(productIds, entity, 1, i, listSize);
            appendItemField(productTypes, entity, 2, i, listSize);
            appendItemField(itemIds, entity, 3, i, listSize);
            appendItemField(extraCodes, entity, 4, i, listSize);
        }
        builder.setProductIds(productIds.toString())
                .setProductTypes(productTypes.toString())
                .setItemIds(itemIds.toString())
                .setExtraContents(extraCodes.toString());
    }
}
