/*
 * Declares a tracking hook whose single callback is asked to mark a group widget entity for
 * impression.
 */
package com.telvilia.mobile.domain.sdp.business.toparea.topbanner.monitoring.logger;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;

public interface TopBannerTracking {

    void setCallback(@NotNull Callback callback);

    interface Callback {
        void markGroupWidgetForImpression(@NotNull CommonListEntity entity);
    }

}
