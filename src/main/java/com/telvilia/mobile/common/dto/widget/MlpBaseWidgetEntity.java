/*
 * A concrete base for widget entities that holds seven nullable fields (view type, type, URL,
 * additional info, logging, divider and style), read through final getters, with no setters. The
 * other interface methods pass this to static helpers on MlpCommonWidgetEntity.DefaultImpls
 * instead of reading the fields, so their results come from those helpers. Subclasses cannot
 * override the final getters but can override the delegating methods.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MlpBaseWidgetEntity implements MlpCommonWidgetEntity {
    @Nullable
    private String viewType;
    @Nullable
    private String type;
    @Nullable
    private String url;
    @Nullable
    private WidgetAdditionalInfo additionalInfo;
    @Nullable
    private LoggingVO logging;
    @Nullable
    private DividerVO divider;
    @Nullable
    private StyleVO style;

    @Override
    @Nullable
    public final WidgetAdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return MlpCommonWidgetEntity.DefaultImpls.getCommonViewType2(this);
    }

    @Override
    @Nullable
    public final DividerVO getDivider() {
        return this.divider;
    }

    @Override
    @Nullable
    public final LoggingVO getLogging() {
        return this.logging;
    }

    @Override
    @Nullable
    public final StyleVO getStyle() {
        return this.style;
    }

    @Override
    @Nullable
    public final String getType() {
        return this.type;
    }

    @Override
    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Override
    @Nullable
    public final String getViewType() {
        return this.viewType;
    }

    /**
     * Unlike getAdditionalInfo, this does not return the field directly; its result is whatever
     * getAdditionalInfo2 derives from this.
     */
    @Override
    @Nullable
    public WidgetAdditionalInfo provideAdditionalInfo() {
        return MlpCommonWidgetEntity.DefaultImpls.getAdditionalInfo2(this);
    }

    @Override
    @Nullable
    public DividerVO getDividerVO() {
        return MlpCommonWidgetEntity.DefaultImpls.getDivider(this);
    }

    /**
     * Pairs with getLogging: the final getter returns the field, while this method defers to the
     * helper.
     */
    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        return MlpCommonWidgetEntity.DefaultImpls.getLogging(this);
    }

    @Override
    @Nullable
    public LoggingVO getImpressionLoggingVO() {
        return MlpCommonWidgetEntity.DefaultImpls.getLoggingVO2(this);
    }

    @Override
    @Nullable
    public List<LoggingVO> getImpressionSectionsLoggingVO() {
        return MlpCommonWidgetEntity.DefaultImpls.getChildren(this);
    }

    /**
     * The name comes from the helper getViewType, not from a name field, which this class lacks.
     */
    @Override
    @Nullable
    public String getName() {
        return MlpCommonWidgetEntity.DefaultImpls.getViewType(this);
    }
}
