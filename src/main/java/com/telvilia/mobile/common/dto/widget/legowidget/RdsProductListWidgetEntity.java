/*
 * Product list entity over a ProductListVO that also holds horizontal scroll and impression state
 * for its list. onWidgetSet pushes the list's product unit style and layout template down to each
 * DynamicProductUnitWidgetEntity child. It then parses the payload's logging map into _loggingVO,
 * which both logging getters return. setExposureStrategyVO fans out to the same children in the
 * same way but stores nothing on this entity. The remaining fields are plain values that scroll
 * and impression code set and read through the interface methods.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductListVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO;
import com.telvilia.mobile.common.logger.IImpressionLoggable;
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RdsProductListWidgetEntity extends DefaultLegoWidgetEntity<ProductListVO> implements HorizontalImpressionable, ScrollPositionData, IImpressionLoggable, EntityState {
    private boolean disableScrollPosition;
    @Nullable
    private Map<StateKey, Object> stateMap;
    @Nullable
    private LoggingVO _loggingVO;
    private int maxItemHeight;
    /**
     * Starts at -1, unlike numScrolledToItems, which starts at 0, so the two never match before
     * the first set call.
     */
    private int lastSentNumScrolledToItems = -1;
    private int numScrolledToItems;
    private int numVisibleItems;
    private int productListScrollPosition;
    /**
     * Item indices used for viewability logging; null until set, and the setter stores the set it
     * is given as is.
     */
    @Nullable
    private Set<Integer> viewabilityLoggingItems;

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.RDS_PRODUCT_LIST;
    }

    public final boolean getDisableScrollPosition() {
        return this.disableScrollPosition;
    }

    /**
     * Returns the same _loggingVO as getLoggingVO, so both reflect the latest onWidgetSet.
     */
    @Nullable
    @Override
    public LoggingVO getImpressionLoggingVO() {
        return this._loggingVO;
    }

    @Override
    public int getLastSentNumScrolledToItems() {
        return this.lastSentNumScrolledToItems;
    }

    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        return this._loggingVO;
    }

    public final int getMaxItemHeight() {
        return this.maxItemHeight;
    }

    @Override
    public int getNumScrolledToItems() {
        return this.numScrolledToItems;
    }

    @Override
    public int getNumVisibleItems() {
        return this.numVisibleItems;
    }

    @Override
    public int getScrollPosition() {
        return this.productListScrollPosition;
    }

    @NotNull
    @Override
    public Map<StateKey, Object> getStateMap() {
        // Created on first access and reused; LinkedHashMap keeps keys in insertion order.
        if (this.stateMap == null) {
            this.stateMap = new LinkedHashMap<>();
        }
        return this.stateMap;
    }

    @Nullable
    @Override
    public Set<Integer> getViewabilityLoggingItems() {
        return this.viewabilityLoggingItems;
    }

    /**
     * Always null, so this list reports no per-section impression logging.
     */
    @Nullable
    @Override
    public List<LoggingVO> getImpressionSectionsLoggingVO() {
        return null;
    }

    @Override
    protected void onWidgetSet(@Nullable LegoWidgetVO<ProductListVO> legoWidgetVO) {
        super.onWidgetSet(legoWidgetVO);

        // With no widget data model, the method stops before touching children or logging, so
        // _loggingVO keeps its earlier value.
        DynamicViewItemVO widget = this.getWidget$core_common_release();
        if (widget == null) {
            return;
        }

        Object widgetData = widget != null ? widget.getData() : null;
        String style = widgetData != null ? ((ProductListVO) widgetData).getProductUnitStyle() : null;

        Object widgetData2 = widget != null ? widget.getData() : null;
        LegoPieceVO groupTemplate = widgetData2 != null ? ((ProductListVO) widgetData2).getProductUnitTemplate() : null;

        // Without a template there is nothing to apply to the units. This return, and the one for
        // a null child list, also skip the logging refresh below.
        if (groupTemplate == null) {
            return;
        }

        List<LegoWidgetEntity<?>> childWidgets = this.getChildren();
        if (childWidgets == null) {
            return;
        }

        // Only DynamicProductUnitWidgetEntity children change, and other child types are skipped.
        // For example, with two product units and one button, only the two units get the template.
        for (LegoWidgetEntity<?> entity : childWidgets) {
            DynamicProductUnitWidgetEntity dynamicProductUnitWidgetEntity = null;
            if (entity instanceof DynamicProductUnitWidgetEntity) {
                dynamicProductUnitWidgetEntity = (DynamicProductUnitWidgetEntity) entity;
            }

            if (dynamicProductUnitWidgetEntity == null) {
                continue;
            }

            // A null style leaves each unit's earlier style in place, while the template below is
            // always set.
            if (style != null) {
                dynamicProductUnitWidgetEntity.setProductUnitStyle$core_common_release(style);
            }

            dynamicProductUnitWidgetEntity.setLayoutTemplate(groupTemplate);
        }

        // Logging comes from getData, and only a Map value is parsed; any other or missing value
        // sets _loggingVO to null.
        ProductListVO data = this.getData();
        Object loggingVO = data != null ? data.getLogging() : null;
        Map<String, ? extends Object> map = loggingVO instanceof Map ? (Map<String, ? extends Object>) loggingVO : null;

        LoggingVO logging = map != null ? DisplayItemExtractUtil.toLogging(map) : null;
        this._loggingVO = logging;
    }

    public final void setDisableScrollPosition(boolean z) {
        this.disableScrollPosition = z;
    }

    /**
     * Reaches only the current DynamicProductUnitWidgetEntity children, so units added later do
     * not get it from here. A null child list makes this a no-op.
     */
    public final void setExposureStrategyVO(@Nullable ExposureStrategyVO exposureStrategyVO) {
        List<LegoWidgetEntity<?>> children = this.getChildren();
        if (children == null) {
            return;
        }

        for (LegoWidgetEntity<?> child : children) {
            DynamicProductUnitWidgetEntity dynamicProductUnitWidgetEntity = null;
            if (child instanceof DynamicProductUnitWidgetEntity) {
                dynamicProductUnitWidgetEntity = (DynamicProductUnitWidgetEntity) child;
            }

            if (dynamicProductUnitWidgetEntity == null) {
                continue;
            }

            dynamicProductUnitWidgetEntity.setExposureStrategyVO(exposureStrategyVO);
        }
    }

    @Override
    public void setLastSentNumScrolledToItems(int i) {
        this.lastSentNumScrolledToItems = i;
    }

    public final void setMaxItemHeight(int i) {
        this.maxItemHeight = i;
    }

    @Override
    public void setNumScrolledToItems(int i) {
        this.numScrolledToItems = i;
    }

    @Override
    public void setNumVisibleItems(int i) {
        this.numVisibleItems = i;
    }

    @Override
    public void setScrollPosition(int i) {
        this.productListScrollPosition = i;
    }

    @Override
    public void setViewabilityLoggingItems(@Nullable Set<Integer> set) {
        this.viewabilityLoggingItems = set;
    }

    @Override
    public boolean shouldLogImpression() {
        // Delegates to HorizontalImpressionable's default implementation and passes this entity to
        // it.
        return HorizontalImpressionable.DefaultImpls.shouldLogImpression(this);
    }

}
