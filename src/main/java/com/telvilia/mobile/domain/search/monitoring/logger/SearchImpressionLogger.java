/*
 * Extends ImpressionLogger with search-specific ranking impressions. The constructor registers the
 * SearchIdGenerator as a field generator, and updateFromSearch stores the keyword and channel
 * context from the most recent Search. When a flush happens, onRankingFlushed builds an
 * SrpProductRankingImpression from the generator's formatted search id, sumLastSawPositions and
 * rankingOffset, then sends it through FluentLogger. ensureWidgetImpressionLog overrides the
 * always-log flag for Lego product and UWidget entities based on their stock-remaining marking.
 */
package com.telvilia.mobile.domain.search.monitoring.logger;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.LoggingExtensionKt;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.logger.util.impression.field.SearchIdGenerator;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpProductRankingImpression;

public class SearchImpressionLogger extends ImpressionLogger {
    /**
     * Defaults to 0 until setRankingOffset is called, and is widened to long when logged.
     */
    private int rankingOffset = 0;
    private String keyword;
    private String channel = null;
    private String subChannel = null;
    private String sourceType = null;
    private SearchIdGenerator searchIdGenerator;

    public SearchImpressionLogger(SearchIdGenerator searchIdGenerator) {
        this.searchIdGenerator = searchIdGenerator;
        addFieldGenerator(searchIdGenerator);
    }

    void logRankingImpression(String searchId, String keyword, long sawPositions, long rankingOffset) {
        // Without a search id, no ranking impression is built or sent.
        if (searchId != null) {
            SrpProductRankingImpression impression = new SrpProductRankingImpression.Builder(searchId, rankingOffset)
                    .setQ(keyword)
                    .setRank(sawPositions)
                    .setChannel(this.channel)
                    .setSubChannel(this.subChannel)
                    .setSourceType(this.sourceType)
                    .build();

            FluentLogger
                    .createEventBuilder()
                    .withSchema(impression)
                    .send();
        }
    }

    public void setRankingOffset(int rankingOffset) {
        this.rankingOffset = rankingOffset;
    }

    /**
     * A null keyword or channel keeps the previous value, while subChannel and sourceType are
     * overwritten every time, even with null.
     */
    public void updateFromSearch(Search search) {
        if (search.getKeyword() != null) {
            keyword = search.getKeyword();
        }

        if (search.getChannel() != null) {
            channel = search.getChannel();
        }

        subChannel = search.getSubChannel();
        sourceType = search.getSourceType();
    }

    @Override
    protected void onFlushed() {
        // A plain flush always counts as UNCONDITIONALLY, so it always attempts a ranking
        // impression.
        onRankingFlushed(FlushType.UNCONDITIONALLY);
    }

    @Override
    public void onRankingFlushed(FlushType type) {
        String searchId = searchIdGenerator.getFormattedValue();

        // Any other flush type sends nothing from this override.
        if (type == FlushType.UNCONDITIONALLY
                || type == FlushType.ONLY_RANKING_IMPRESSION) {
            logRankingImpression(searchId, keyword, sumLastSawPositions(), rankingOffset);
        }
    }

    @Override
    protected void ensureWidgetImpressionLog(CommonListEntity entity, boolean alwaysLog) {
        final boolean newAlwaysLog;

        // For Lego products and UWidgets, the caller's alwaysLog is ignored and replaced by the
        // result of the stock-remaining marking; all other entities keep the flag they were given.
        if (entity instanceof LegoProductEntity) {
            newAlwaysLog = LoggingExtensionKt.markStockRemainingLogging(((LegoProductEntity)entity));
        } else if (entity instanceof UWidgetEntity) {
            newAlwaysLog = LoggingExtensionKt.markUWidgetStockRemainingLogging(((UWidgetEntity)entity));
        } else {
            newAlwaysLog = alwaysLog;
        }

        super.ensureWidgetImpressionLog(entity, newAlwaysLog);
    }
}
