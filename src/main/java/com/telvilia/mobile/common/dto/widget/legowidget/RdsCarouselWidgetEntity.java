/*
 * Carousel entity over a CarouselDataVO that adds feed metadata, a style and a per-entity state
 * map. When the widget VO is set, onWidgetSet reads the widget's metadata map. It turns the
 * "style" entry into a StyleVO and the "feedType" entry into FeedItemMetadata, then stores both.
 * The getters just return those stored fields.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.carousel.CarouselDataVO;
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.StyledWidgetEntity;
import com.telvilia.mobile.common.dto.home.FeedItemEntity;
import com.telvilia.mobile.common.dto.home.FeedItemMetadata;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.StyleVO;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RdsCarouselWidgetEntity extends DynamicCarouselWidgetEntity<CarouselDataVO> implements FeedItemEntity, StyledWidgetEntity, EntityState {
    @Nullable
    private FeedItemMetadata metadata;
    @Nullable
    private StyleVO style;
    @Nullable
    private Map<StateKey, Object> stateMap;

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.RDS_DYNAMIC_CAROUSEL;
    }

    @Nullable
    @Override
    public FeedItemMetadata getMetadata() {
        return this.metadata;
    }

    @NotNull
    @Override
    public Map<StateKey, Object> getStateMap() {
        // Created on first access and kept, so every caller gets the same mutable map;
        // LinkedHashMap keeps state keys in insertion order.
        if (stateMap == null) {
            stateMap = new LinkedHashMap<>();
        }
        return stateMap;
    }

    @Nullable
    @Override
    public StyleVO getStyle() {
        return this.style;
    }

    @Override
    protected void onWidgetSet(@Nullable LegoWidgetVO<CarouselDataVO> legoWidgetVO) {
        super.onWidgetSet(legoWidgetVO);
        Map<String, Object> metaData = legoWidgetVO != null ? legoWidgetVO.getMetadata() : null;
        Object feedType = metaData != null ? metaData.get("feedType") : null;

        Map<String, Object> styleMetaData = legoWidgetVO != null ? legoWidgetVO.getMetadata() : null;
        Object styleData = styleMetaData != null ? styleMetaData.get("style") : null;

        // A missing "style" entry, or a null widget VO, sets the style back to null and clears any
        // earlier style.
        StyleVO style = styleData != null ? DisplayItemExtractUtil.toStyle(styleData) : null;
        this.setStyle(style);
        // Metadata is always rebuilt, even with no widget VO. A feedType that is absent or not a
        // String gives FeedItemMetadata(null); for example, a feedType of 42 yields a null type.
        FeedItemMetadata feedItemMetadata = new FeedItemMetadata(feedType instanceof String ? (String) feedType : null);
        this.setMetadata(feedItemMetadata);
    }

    public void setMetadata(@Nullable FeedItemMetadata feedItemMetadata) {
        this.metadata = feedItemMetadata;
    }

    public void setStyle(@Nullable StyleVO styleVO) {
        this.style = styleVO;
    }

}
