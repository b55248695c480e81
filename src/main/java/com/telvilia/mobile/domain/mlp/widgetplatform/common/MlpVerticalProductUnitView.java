/*
 * Describes a vertical product unit view as a set of parts (image, dynamic area, footer, rank
 * badge, sales quantity text, highlight chip, attributes) plus a hook to resize its thumbnail.
 * Parts marked nullable are optional: DefaultImpls return null for four of them, so an
 * implementation that does not override those getters reports the part as absent, and callers must
 * check each for null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common;

import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer;
import com.telvilia.mobile.domain.mlp.widgetplatform.product.attributes.MlpProductAttributesContainer;
import com.telvilia.mobile.rds.parts.Chip;
import com.telvilia.mobile.rds.parts.Tag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpVerticalProductUnitView {
    @NotNull ViewGroup getImagePart();
    /**
     * Unlike getImagePart, this second image part may be null.
     */
    @Nullable ViewGroup getImagePartV2();
    @Nullable ViewGroup getBottomPart();
    @Nullable LinearDynamicGroupContainer getDynamicPart();
    @NotNull ViewGroup getFooterPart();
    @NotNull Tag getRankBadge();
    @NotNull Space getRankBadgeHighlightSpace();
    @NotNull TextView getSaleQtyText();
    @NotNull Chip getHighlightChip();
    @Nullable MlpProductAttributesContainer getAttrContainer();

    /**
     * Takes the thumbnail width and height as plain ints; the interface fixes no unit or range.
     */
    void adjustThumbnailSize(int width, int height);

    /**
     * Default bodies for the optional parts getImagePartV2, getBottomPart, getDynamicPart and
     * getAttrContainer, each returning null.
     */
    final class DefaultImpls {
        @Nullable
        public static MlpProductAttributesContainer getAttrContainer(@NotNull MlpVerticalProductUnitView $this) {
            return null;
        }

        @Nullable
        public static LinearDynamicGroupContainer getDynamicPart(@NotNull MlpVerticalProductUnitView $this) {
            return null;
        }

        @Nullable
        public static ViewGroup getBottomPart(@NotNull MlpVerticalProductUnitView $this) {
            return null;
        }

        @Nullable
        public static ViewGroup getImagePartV2(@NotNull MlpVerticalProductUnitView $this) {
            return null;
        }
    }
}
