/*
 * Wraps a promotion widget's promotion, style and section data as a list item with a fixed
 * PROMOTION view type and entity type. Logging comes only from the section, so getLoggingVO
 * returns null until setSection supplies one.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class PromotionEntity implements ListItemEntity, EntityType.EntityAction, Serializable, VO {
    private static final long serialVersionUID = -14580780861947159L;

    private PromotionVO promotion;

    private StyleVO style;

    private SectionVO section;

    /**
     * Transient, so it is dropped on serialization and is null afterwards until
     * setItemEventListener is called again.
     */
    private transient ListItemEntity.ItemEventListener itemEventListener;

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.PROMOTION;
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.PROMOTION;
    }

    @Override
    public ListItemEntity.ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public LoggingVO getLoggingVO() {
        // Logging is taken from the section alone; promotion and style play no part.
        if (section != null) {
            return section.getLogging();
        }

        return null;
    }

    public PromotionVO getPromotion() {
        return promotion;
    }

    public SectionVO getSection() {
        return section;
    }

    /**
     * The getter is named getStyleVO while the setter is setStyle; both use the same field.
     */
    public StyleVO getStyleVO() {
        return style;
    }

    @Override
    public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setPromotion(PromotionVO promotion) {
        this.promotion = promotion;
    }

    public void setSection(SectionVO section) {
        this.section = section;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    /**
     * Promotions carry no group information, so all three group getters return null.
     */
    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

}
