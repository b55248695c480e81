/*
 * Sends search result page impression events through FluentLogger on top of ImpressionLogger. Each
 * event carries the id from a SearchIdGenerator that the constructor registers with the base
 * logger. flush decides by flush type whether to send the ranking impression, the
 * quick-add-to-cart and stock quantity impressions, or all of them. The last two are sent only
 * while their log objects exist and are not yet marked sent, so each log object produces one event
 * at most. A query given to setSearchQuery before a flush is included in those two events.
 */
package com.telvilia.mobile.domain.search.renew.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.logger.util.impression.field.SearchIdGenerator;
import com.telvilia.mobile.commonui.widget.schema.StockQtyImpression;
import com.telvilia.mobile.domain.search.redesign.SearchRedesignActivity;
import com.telvilia.mobile.domain.search.schema.SrpProductRankingImpression;
import com.telvilia.mobile.domain.search.schema.SrpQuickAddToCartButtonImpression;

public class SearchImpressionLogger extends ImpressionLogger {

    private SearchIdGenerator searchIdGenerator;
    private String searchQuery;

    public SearchImpressionLogger(@NonNull final Context context) {
        super(context);
        this.searchIdGenerator = new SearchIdGenerator();
        // The same generator instance is registered through addField and later read in flush for
        // the id.
        addField(searchIdGenerator);
    }

    @Override protected void flushAll() {
        flush(ImpressionLogger.FlushType.UNCONDITIONALLY);
    }

    /**
     * The search id is read once, so every event sent in one flush shares it.
     */
    @Override protected void flush(@NonNull final FlushType flushType) {
        String searchId = searchIdGenerator.getSearchId();

        // UNCONDITIONALLY enters both branches. ONLY_RANKING_IMPRESSION sends only the ranking
        // event, and ELSE_RANKING_IMPRESSION sends only the other two.
        if (flushType == FlushType.UNCONDITIONALLY || flushType == FlushType.ONLY_RANKING_IMPRESSION) {
            logRankingImpression(searchId);
        }
        if (flushType == FlushType.UNCONDITIONALLY || flushType == FlushType.ELSE_RANKING_IMPRESSION) {
            logQuickAddToCartImpression(searchId, searchQuery);
            logStockQtyImpression(searchId, searchQuery);
        }
    }

    private void logQuickAddToCartImpression(String searchId, String searchQuery) {
        // The log object is marked sent before the event is built, so later flushes skip it.
        if(quickAddToCartLogVO != null && ! quickAddToCartLogVO.isSent() ) {
            quickAddToCartLogVO.setSent(true);
            final SrpQuickAddToCartButtonImpression srpQuickAddToCartButtonImpression =
                    SrpQuickAddToCartButtonImpression.builder()
                            .searchId(searchId)
                            .searchQuery(searchQuery)
                            .build();
            FluentLogger.getLogger()
                    .withData(srpQuickAddToCartButtonImpression)
                    .send();
        }
    }

    private void logRankingImpression(String searchId) {
        // Ranking events are sent only from SearchRedesignActivity. No sent flag is kept, so each
        // qualifying flush sends another one.
        if (context instanceof SearchRedesignActivity) {
            final SrpProductRankingImpression srpProductRankingImpression =
                    SrpProductRankingImpression.builder()
                            .searchId(searchId)
                            .build();
            FluentLogger.getLogger()
                    .withData(srpProductRankingImpression)
                    .send();
        }
    }

    private void logStockQtyImpression(String searchId, String searchQuery) {
        // Same once-only guard as the quick-add-to-cart event, using the stock quantity log
        // object.
        if (stockQtyLogVO != null && ! stockQtyLogVO.isSent()) {
            stockQtyLogVO.setSent(true);

            final StockQtyImpression stockQtyImpression
                    = StockQtyImpression.builder()
                    .searchId(searchId)
                    .searchQuery(searchQuery)
                    .pageName("srp")
                    .screenName("srp")
                    .build();

            FluentLogger.getLogger()
                    .withData(stockQtyImpression)
                    .send();
        }
    }

    /**
     * If this is never called, searchQuery stays null when the events are built.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
