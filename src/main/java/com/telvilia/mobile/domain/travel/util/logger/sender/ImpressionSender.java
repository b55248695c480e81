/*
 * Builds parameters for an impression tracking log, seeded with the impression name and an
 * optional body map, then extended by fluent setters and handed to a LumberjackSender for
 * validation and sending. The disabled flag marks an empty impression name, while the
 * LumberjackSender sets its own flag from whether the map is empty.
 */
package com.telvilia.mobile.domain.travel.util.logger.sender;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class ImpressionSender extends Sender {

    /**
     * Body keys must be TrackingKey values, since params is an EnumMap. A body entry under
     * IMPRESSION replaces the name put just before it.
     */
    private ImpressionSender(String impression, Map impressionBody) {
        super(StringUtil.isEmpty(impression));

        if (StringUtil.isNotEmpty(impression)) {
            params.put(TrackingKey.IMPRESSION, impression);
        }
        if (CollectionUtil.isNotEmpty(impressionBody)) {
            params.putAll(impressionBody);
        }
    }

    public static ImpressionSender create(String impression, Map impressionBody) {
        return new ImpressionSender(impression, impressionBody);
    }

    public ImpressionSender setFilterKey(String filterKey) {
        addParam(TrackingKey.FILTER_KEY, filterKey);
        return this;
    }

    /**
     * The current entries are copied, so setters called later on this sender are not seen by the
     * returned one.
     */
    public LumberjackSender toLumberjack() {
        return LumberjackSender.create(params);
    }

    public ImpressionSender setLinkCode(String linkCode) {
        addParam(TrackingKey.LINK_CODE, linkCode);
        return this;
    }

    public ImpressionSender putLogDataInfo(TravelLogDataInfo logDataInfo){
        if(logDataInfo!=null){
            logDataInfo.putLogDataInfoIn(params);
        }
        return this;
    }

    public ImpressionSender setProductType(String productType) {
        addParam(TrackingKey.PRODUCT_TYPE, productType);
        return this;
    }

    public ImpressionSender setRank(String rank) {
        addParam(TrackingKey.RANK, rank);
        return this;
    }

    public ImpressionSender setTotalCount(String totalCount) {
        addParam(TrackingKey.TOTAL_COUNT, totalCount);
        return this;
    }

    public ImpressionSender setType(String type) {
        addParam(TrackingKey.TYPE, type);
        return this;
    }
}
