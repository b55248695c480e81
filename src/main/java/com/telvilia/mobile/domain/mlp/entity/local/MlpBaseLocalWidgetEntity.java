/*
 * Mutable base for locally built widgets: plain setters fill the fields and getters expose them.
 * Divider, logging, impression logging, section logging, name and additional info are not computed
 * here; they go through the MlpLocalWidgetEntity default implementations, which receive this
 * entity. The sub view type is resolved from viewType on the first request and then cached, so
 * setViewType must be called before getSubViewType is first used. The common view type is fixed to
 * MLP_NONE.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewType;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MlpBaseLocalWidgetEntity implements MlpLocalWidgetEntity {

    @Nullable
    private WidgetAdditionalInfo additionalInfo;

    @Nullable
    private DividerVO divider;

    @Nullable
    private LoggingVO logging;

    @Nullable
    private MlpStyleVO style;

    @Nullable
    private String type;

    @Nullable
    private String url;

    @Nullable
    private String viewType;

    /**
     * viewType 으로부터 로컬 위젯의 SubViewType 을 최초 접근 시 결정.
     */
    @NotNull
    private final Lazy<SubViewType> localViewTypeDelegate = LazyKt.lazy(() -> {
        // Reads viewType when the lazy value is first evaluated, not at construction, so a
        // viewType that is still null at that moment is passed on as null.
        return MlpLocalViewType.Companion.resolveSubViewType(this.viewType);
    });

    @Override
    @Nullable
    public final WidgetAdditionalInfo getAdditionalInfo() {
        return this.additionalInfo;
    }

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        // Not final, so a subclass can report a different common view type.
        return CommonViewType.MLP_NONE;
    }

    @Override
    @Nullable
    public final DividerVO getDivider() {
        return this.divider;
    }

    @Override
    @Nullable
    public DividerVO getDividerVO() {
        // Passes this entity down the default chain, so that chain sees the divider and other
        // fields set through the setters here.
        return MlpLocalWidgetEntity.DefaultImpls.getDividerVO(this);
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

    @Override
    @Nullable
    public final LoggingVO getLogging() {
        return this.logging;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        return MlpLocalWidgetEntity.DefaultImpls.getLoggingVO(this);
    }

    @Override
    @Nullable
    public LoggingVO getImpressionLoggingVO() { return MlpLocalWidgetEntity.DefaultImpls.getImpressionLoggingVO(this); }

    @Override
    @Nullable
    public List<LoggingVO> getImpressionSectionsLoggingVO() { return MlpLocalWidgetEntity.DefaultImpls.getImpressionSectionsLoggingVO(this); }

    @Override
    @Nullable
    public String getName() {
        return MlpLocalWidgetEntity.DefaultImpls.getName(this);
    }

    @Override
    @Nullable
    public WidgetAdditionalInfo provideAdditionalInfo() {
        // Forwards through the same default chain as the other derived getters, rather than
        // returning the additionalInfo field directly.
        return MlpLocalWidgetEntity.DefaultImpls.provideAdditionalInfo(this);
    }

    /**
     * viewType 으로부터 결정된 로컬 위젯 SubViewType 반환.
     */
    @NotNull
    @Override
    public SubViewType getSubViewType() {
        return this.getLocalViewType();
    }

    private SubViewType getLocalViewType() {
        // The first call runs the resolver. Kotlin's lazy without a mode argument uses
        // synchronized initialization, and later calls return the cached result.
        return (SubViewType) this.localViewTypeDelegate.getValue();
    }

    public final void setAdditionalInfo(@Nullable WidgetAdditionalInfo param) {
        this.additionalInfo = param;
    }

    public final void setDivider(@Nullable DividerVO param) {
        this.divider = param;
    }

    public final void setLogging(@Nullable LoggingVO param) {
        this.logging = param;
    }

    public final void setStyle(@Nullable MlpStyleVO param) {
        this.style = param;
    }

    public final void setType(@Nullable String param) {
        this.type = param;
    }

    public final void setUrl(@Nullable String param) {
        this.url = param;
    }

    /**
     * Changing viewType after getSubViewType has already been used does not update the cached sub
     * view type.
     */
    public final void setViewType(@Nullable String param) {
        this.viewType = param;
    }

    @Nullable
    @Override
    public final MlpStyleVO getStyle() {
        return this.style;
    }
}
