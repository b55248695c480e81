/*
 * Handles passport promotion entities by sending the URL of the header's more link to the scheme
 * handler. The base class receives the entity class and the extra class through super.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher;

import android.app.Activity;

import com.telvilia.mobile.common.domainmodel.product.dispatch.BaseIntentEntityDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;
import com.telvilia.mobile.foundation.util.StringUtil;

public class PassportPromotionEntityIntentDispatcher extends BaseIntentEntityDispatcher<PassportPromotionEntity, ExtraDTO> {
    private final SchemeHandler schemeHandler;

    public PassportPromotionEntityIntentDispatcher(SchemeHandler schemeHandler) {
        super(PassportPromotionEntity.class, ExtraDTO.class);
        this.schemeHandler = schemeHandler;
    }

    @Override
    protected void dispatchEntity(Activity activity, PassportPromotionEntity entity, ExtraDTO extraDTO) {
        // Does nothing when the header, its more link or the URL is null or empty. The extraDTO
        // argument is not used here.
        if (entity.getHeader() != null && entity.getHeader().getMoreLink() != null) {
            String moreLink = entity.getHeader().getMoreLink().getUrl();
            if (StringUtil.isNotEmpty(moreLink)) {
                schemeHandler.handleUrl(activity, moreLink);
            }
        }
    }
}
