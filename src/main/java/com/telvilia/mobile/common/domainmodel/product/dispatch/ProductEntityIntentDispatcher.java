/*
 * Opens the detail page for a clicked plain product entity. It passes the product id, the category
 * id and recommendation data from the extra, and the contribution from the entity's logging data.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;

public class ProductEntityIntentDispatcher extends BaseIntentEntityDispatcher<ProductEntity, ExtraDTO> {
    private final GlobalDispatcher globalDispatcher;

    public ProductEntityIntentDispatcher(GlobalDispatcher globalDispatcher) {
        super(ProductEntity.class, ExtraDTO.class);
        this.globalDispatcher = globalDispatcher;
    }

    @Override
    protected void dispatchEntity(@NonNull Activity context, @NonNull ProductEntity actionEntity, @Nullable ExtraDTO extra) {
        // Without an ExtraDTO, including one the base class dropped for being the wrong type, no
        // navigation happens.
        if (extra == null) {
            return;
        }

        String categoryId = extra.getCategoryId();

        RecommendationVO recommendationVO = extra.getRecommendationVO();

        // The contribution is null when the entity has no logging object.
        globalDispatcher.moveToDetail(context, actionEntity.getProduct().getId(), categoryId, actionEntity.getLoggingVO() != null ? actionEntity.getLoggingVO().getContribution() : null, recommendationVO,-1,false);
    }
}
