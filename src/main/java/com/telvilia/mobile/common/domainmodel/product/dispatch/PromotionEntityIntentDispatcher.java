/*
 * Opens the promotion list screen for a clicked promotion entity. Only the promotion's id is read;
 * the extra plays no part in the navigation, even when it passes the base class's type check.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;

public class PromotionEntityIntentDispatcher extends BaseIntentEntityDispatcher<PromotionEntity, ExtraDTO> {
    private final GlobalDispatcher globalDispatcher;

    public PromotionEntityIntentDispatcher(GlobalDispatcher globalDispatcher) {
        super(PromotionEntity.class, ExtraDTO.class);
        this.globalDispatcher = globalDispatcher;
    }

    @Override
    protected void dispatchEntity(@NonNull Activity context, @NonNull PromotionEntity entity, @Nullable ExtraDTO extra) {
        globalDispatcher.moveToPromotionList(context, entity.getPromotion().getId());
    }
}
