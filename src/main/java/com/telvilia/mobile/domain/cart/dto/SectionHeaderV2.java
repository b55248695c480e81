/*
 * Header row for a cart section that carries content entries, item and divider margins and
 * exposure loggings, and exposes those loggings as a LoggingVO for list logging.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SectionHeaderV2 implements VO, CommonListEntity {

    public List<HeaderContent> contents;

    @Nullable
    private MarginVO itemMargin;
    @Nullable
    private MarginVO dividerMargin;
    private boolean skipLastDivider;
    public List<EventModel> loggings;
    @Nullable
    private LoggingVO loggingVO;

    @Nullable
    public MarginVO getDividerMargin() {
        return dividerMargin;
    }

    @Nullable
    public MarginVO getItemMargin() {
        return itemMargin;
    }

    public boolean isSkipLastDivider() {
        return skipLastDivider;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {

        return CommonViewType.CART_SECTION_HEADER;
    }

    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        // The LoggingVO is built only inside this lambda passed to FeatureControl.createFeature,
        // and only once: while the field is null, the lambda wraps loggings as exposure schemas in
        // a LoggingItemVO set as bypass. After that the cached object is returned, so a later
        // change to the loggings reference is not picked up.
        FeatureControl.createFeature("ECFS-90540", () -> {
            if (loggingVO == null) {
                LoggingItemVO logVO = new LoggingItemVO();
                logVO.setExposureSchemas(loggings);
                loggingVO = new LoggingVO();
                loggingVO.setBypass(logVO);
            }
        });
        return loggingVO;
    }
}
