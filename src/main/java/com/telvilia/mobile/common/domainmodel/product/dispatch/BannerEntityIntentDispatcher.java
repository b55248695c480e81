/*
 * Routes a clicked banner by its URL. URLs accepted by SchemeUtil's scheme check go to the
 * SchemeHandler, and any other non-empty URL opens as an event page through GlobalDispatcher.
 * ProductListIntentDispatcher registers it under BANNER, and the base class reaches it only when
 * the action is a BannerEntity.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class BannerEntityIntentDispatcher extends BaseIntentEntityDispatcher<BannerEntity, ExtraDTO> {
    private final SchemeHandler schemeHandler;
    private final GlobalDispatcher globalDispatcher;

    public BannerEntityIntentDispatcher(SchemeHandler schemeHandler, GlobalDispatcher globalDispatcher) {
        super(BannerEntity.class, ExtraDTO.class);
        this.schemeHandler = schemeHandler;
        this.globalDispatcher = globalDispatcher;
    }

    @Override
    protected void dispatchEntity(@NonNull Activity context, @NonNull BannerEntity entity, @Nullable ExtraDTO extra) {
        // A missing or empty URL ends the dispatch with no navigation at all.
        if(StringUtil.isEmpty(entity.getUrl())) {
            return;
        }
        String url = entity.getUrl();
        if(SchemeUtil.isCoupangSchemeUrl(url)) {
            schemeHandler.handleUrl(context, url);
        } else {
            globalDispatcher.moveToEventPage(context, url, null);
        }
    }
}
