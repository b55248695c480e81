/*
 * Styled "more" entry for live widgets that always reports the LIVE_WIDGET_MORE view type. It
 * carries a link, logging data, a style and data and view type strings. Two getter pairs read the
 * same field: getMoreLink and getUrl both return url, and getLogging and getLoggingVO both return
 * logging. The parent view type is the only value with a setter.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.StyledWidgetEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Not final, unlike most entities here, and getMoreLink is overridable, so a subclass can change
 * the link without touching url.
 */
public class LiveWidgetMoreEntity implements CommonListEntity, VO, StyledWidgetEntity {

    @Nullable
    private String dataType;

    @Nullable
    private LoggingVO logging;

    /**
     * Starts null and is set only through setParentCommonViewType, so code that reads it must
     * handle an entity that was never given a parent.
     */
    @Nullable
    private CommonViewType parentCommonViewType;

    @Nullable
    private StyleVO style;

    @Nullable
    private String url;

    @Nullable
    private String viewType;

    /**
     * Constant regardless of dataType or viewType.
     */
    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.LIVE_WIDGET_MORE;
    }

    @Nullable
    public final String getDataType() {
        return this.dataType;
    }

    @Nullable
    public final LoggingVO getLogging() {
        return this.logging;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        return this.logging;
    }

    /**
     * Reads the same url field as getUrl. An override here changes getMoreLink's result but not
     * getUrl's.
     */
    @Nullable
    public String getMoreLink() {
        return this.url;
    }

    @Nullable
    public final CommonViewType getParentCommonViewType() {
        return this.parentCommonViewType;
    }

    @Override
    @Nullable
    public StyleVO getStyle() {
        return this.style;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getViewType() {
        return this.viewType;
    }

    /**
     * The only mutator. It records which widget type the entry belongs under, and null clears it.
     */
    public final void setParentCommonViewType(@Nullable CommonViewType commonViewType) {
        this.parentCommonViewType = commonViewType;
    }
}
