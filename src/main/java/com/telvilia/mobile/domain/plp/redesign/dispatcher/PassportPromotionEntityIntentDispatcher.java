/*
 * Opens the more link from a PassportPromotionEntity header through the scheme handler module. The
 * constructor hands the entity and extra classes to the base dispatcher, and the extra is not used
 * in dispatch.
 */
package com.telvilia.mobile.domain.plp.redesign.dispatcher;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.dispatch.BaseIntentEntityDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;
import com.telvilia.mobile.foundation.util.StringUtil;

public class PassportPromotionEntityIntentDispatcher extends BaseIntentEntityDispatcher<PassportPromotionEntity, ExtraDTO> {
    public PassportPromotionEntityIntentDispatcher() {
        super(PassportPromotionEntity.class, ExtraDTO.class);
    }

    @Override
    protected void dispatch(@NonNull Activity activity, @NonNull PassportPromotionEntity entity, @Nullable ExtraDTO extra) {
        // Nothing happens when the header, its more link or the URL is missing, or when the URL is
        // empty, so no blank URI reaches the handler.
        if (entity.getHeader() != null && entity.getHeader().getMoreLink() != null && StringUtil.isNotEmpty(entity.getHeader().getMoreLink().getUrl())) {
            ModuleManager.get(CommonModule.SCHEME_HANDLER).openUri(activity, Uri.parse(entity.getHeader().getMoreLink().getUrl()));
        }
    }
}
