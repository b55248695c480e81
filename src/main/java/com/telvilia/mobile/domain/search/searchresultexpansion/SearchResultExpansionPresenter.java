/*
 * Handles the response to a result-expansion search. On a success code with a non-empty deal list,
 * it flags each product entity as a small hit, builds a banner entity from the query and puts the
 * banner first in the entity list. It then passes the list to the view and logs a banner
 * impression. The response callback is a non-static inner class, so it reaches the presenter's
 * resultView and markSmallHitProducts directly. A null query yields no banner, and then nothing is
 * shown or logged.
 */
package com.telvilia.mobile.domain.search.searchresultexpansion;

import android.content.Context;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.ProductBase;
import com.telvilia.mobile.common.dto.search.ResultExpansionQuery;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.search.schema.SrpSearchSmallHitViewImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.List;

public class SearchResultExpansionPresenter {

    /**
     * The callback reads this without a null check, so it must be assigned before a successful
     * response is handled.
     */
    SearchResultView resultView;

    private class ResultExpansionResponseCallback extends HttpResponseCallback<JsonDealList> {

        protected Context context;
        protected ResultExpansionQuery query;
        protected String originalKeyword;

        public ResultExpansionResponseCallback(Context context, ResultExpansionQuery query,
                                               String originalKeyword) {
            this.context = context;
            this.query = query;
            this.originalKeyword = originalKeyword;
        }

        @Override
        public void onSuccess(JsonDealList response) {
            // A null response, or any result code other than RET0000, ends here without notifying
            // the view.
            if(response == null ||
                    !"RET0000".equals(response.getrCode())) {
                return;
            }

            DealListVO dealListVO = (DealListVO) response.getRdata();

            if(dealListVO != null && CollectionUtil.isNotEmpty(dealListVO.getDealList())) {
                // The emptiness check looks at the deal list, while the flagging and the banner
                // insertion work on the entity list.
                markSmallHitProducts(dealListVO);
                String searchId = dealListVO.getSearchId();
                // The matched count becomes the banner's total count, and the search id and
                // original keyword are carried through to the impression log.
                ListItemEntity bannerItem = createBannerItem(this.query, dealListVO.getMatchedCount(), searchId, originalKeyword);

                if(bannerItem != null && CollectionUtil.isNotEmpty(dealListVO.getDealList())) {
                    List<ListItemEntity> entityList = dealListVO.getEntityList();
                    // Index 0 puts the banner ahead of every product in the list the view
                    // receives, so this list must accept insertion.
                    entityList.add(0, bannerItem);
                    resultView.showResultExpansion(dealListVO);
                    // The impression is logged only after the list has been handed to the view.
                    logImpression(context, bannerItem);
                }
            }
        }

        private void logImpression(Context context, ListItemEntity entity) {
            // Logging needs both a context and a SmallHitBannerItem; the instanceof test also
            // rejects a null entity.
            if(context != null && entity instanceof SmallHitBannerItem) {
                SmallHitBannerItem item = (SmallHitBannerItem)entity;
                SrpSearchSmallHitViewImpression impression = SrpSearchSmallHitViewImpression.builder()
                        .searchId(item.getSearchID())
                        .originalKeyword(item.getOriginalKeyword())
                        .keyword(item.getKeyword())
                        .channel(item.getChannel())
                        .build();

                FluentLogger.get().withLog(impression).send();
            }
        }
    }

    // Flags every product entity of the list as a small-hit item.
    private void markSmallHitProducts(DealListVO dealListVO) {
        // A null or empty entity list leaves nothing to flag.
        if(CollectionUtil.isEmpty(dealListVO.getEntityList())) {
            return;
        }

        // Only ProductBase entities are flagged; other entity kinds are left as they are.
        for(ListItemEntity entity: dealListVO.getEntityList()) {
            if(entity instanceof ProductBase) {
                ((ProductBase) entity).setSmallHit(true);
            }
        }
    }

    /**
     * Copies the query keyword, and the query type as the channel, together with the given count,
     * search id and original keyword. A null query returns null, which makes onSuccess skip both
     * display and logging.
     */
    public ListItemEntity createBannerItem(ResultExpansionQuery query, int totalCount, String searchID,
                                           String originalKeyword) {
        SmallHitBannerItem item = new SmallHitBannerItem();

        if(query == null) {
            return null;
        }

        item.setKeyword(query.getKeyword());
        item.setTotalCount(totalCount);
        item.setOriginalKeyword(originalKeyword);
        item.setSearchID(searchID);
        item.setChannel(query.getType());

        return item;
    }
}
