/*
 * Numbers product-like entities in list order and keeps counting across calls until resetRank.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

/**
 * Assigns incrementing ranks to product entities
 */
public class RankDecoratingInteractor implements ItemDecoratingInteractor {
    private final int initialRank = 0;
    /**
     * Carries over between assignRanks calls, so a following page continues the numbering.
     */
    private int rank = initialRank;

    @Override
    public void assignRanks(List<CommonListEntity> entities) {
        if (CollectionUtil.isEmpty(entities)) {
            return;
        }

        // Example: starting at 0, the list [product, other entity, banner] gives the product 0,
        // skips the other entity and gives the banner 1; the next call then starts at 2.
        for (CommonListEntity entity : entities) {
            if (entity instanceof ProductEntity) {
                ((ProductEntity) entity).setRank(rank++);
            } else if (entity instanceof ProductVitaminEntity) {
                ((ProductVitaminEntity) entity).setRank(rank++);
            } else if (entity instanceof ProductBannerEntity) {
                ((ProductBannerEntity) entity).setRank(rank++);
            }
        }
    }

    /**
     * Call this before numbering a list from the start again.
     */
    public void resetRank() {
        rank = initialRank;
    }
}
