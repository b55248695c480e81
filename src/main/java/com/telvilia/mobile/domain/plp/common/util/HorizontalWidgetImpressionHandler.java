/*
 * Defines the contract for impression logging on horizontal and grid product widgets. Callers
 * record a top offset for each group entity, mark group widgets for impression and then call one
 * of the doImpressionTracking overloads. Those overloads take a screen height, a page type, an
 * impression object or a top-item view ratio. The recorded offsets can be read back as a map,
 * which may be null, and clearing methods drop one entity or all of them. Log parameter keys
 * appear twice with equal values, once as interface constants and once in the Companion holder.
 */
package com.telvilia.mobile.domain.plp.common.util;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.logger.IImpressionLoggable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HorizontalWidgetImpressionHandler {

    @NotNull
    String DEFAULT_SCROLLED_POSITION_VALUE = "scrolledPosition=0";
    @NotNull
    String FEED_ITEM_ITEM_IDS_KEY = "feedItemItemIds";
    @NotNull
    String LOG_PARAM_KEY_TOGGLE_VIEW_TYPE = "toggleViewType";
    @NotNull
    String NUM_SCROLLED_TO_ITEMS_KEY = "numScrolledToItems";
    @NotNull
    String NUM_VISIBLE_ITEMS_KEY = "numVisibleItems";
    @NotNull
    String SCROLLED_POSITION_KEY = "scrolledPosition";

    void setGridListTop(@NotNull MixedProductGroupEntity entity, int top);

    void setGridListLastTop(@NotNull MixedProductGroupEntity entity, int top);

    void addItemTop(@NotNull MixedProductGroupEntity entity, int top);

    void doImpressionTracking();

    /**
     * Maps each list entity to an integer offset. The return may be null, so callers must check
     * before reading it.
     */
    @Nullable
    Map<CommonListEntity, Integer> getGridListTop();

    void clearEntityFromHorizontalItemList(@NotNull CommonListEntity item);

    void clearHorizontalItemList();

    void markGroupWidgetForImpression(@NotNull CommonListEntity entity);

    void doImpressionTrackingWithScreenHeight(@Nullable Integer screenHeight);

    void doImpressionTracking(@Nullable MixedProductGroupEntity entity, @Nullable Integer screenHeight);

    void doImpressionTracking(@Nullable IImpressionLoggable impressionVO, @Nullable String pageType);

    void doImpressionTracking(int topItemViewRatio, @Nullable String pageType, @Nullable Integer screenHeight);

    @NotNull
    Companion companion = Companion.INSTANCE;

    public static final class Companion {
        @NotNull
        public static final String LOG_PARAM_KEY_TOGGLE_VIEW_TYPE = "toggleViewType";
        @NotNull
        public static final String NUM_VISIBLE_ITEMS_KEY = "numVisibleItems";
        @NotNull
        public static final String NUM_SCROLLED_TO_ITEMS_KEY = "numScrolledToItems";
        @NotNull
        public static final String FEED_ITEM_ITEM_IDS_KEY = "feedItemItemIds";
        @NotNull
        public static final String SCROLLED_POSITION_KEY = "scrolledPosition";
        @NotNull
        public static final String DEFAULT_SCROLLED_POSITION_VALUE = "scrolledPosition=0";
        /**
         * Created once when Companion is initialised, and the private constructor stops any other
         * instance from being made.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    /**
     * Static helpers that fill in omitted arguments from a bit mask and then forward to the
     * handler's own method.
     */
    public static final class DefaultImpls {
        // Bits in mask mark arguments that fall back to their default (null)
        public static void doImpressionTracking(HorizontalWidgetImpressionHandler handler, int topItemViewRatio, String pageType, Integer screenHeight, int mask, Object superCall) {
            // A non-null superCall always ends in UnsupportedOperationException, so callers must
            // pass null to reach the forwarding path.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doImpressionTracking");
            } else {
                // Bit 2 stands for pageType and bit 4 for screenHeight. For example, mask 6 sets
                // both to null, so the call forwards (topItemViewRatio, null, null).
                // topItemViewRatio is never reset and is always passed through unchanged.
                if ((mask & 2) != 0) {
                    pageType = null;
                }

                if ((mask & 4) != 0) {
                    screenHeight = (Integer)null;
                }

                handler.doImpressionTracking(topItemViewRatio, pageType, screenHeight);
            }
        }

        public static void doImpressionTracking(HorizontalWidgetImpressionHandler handler, MixedProductGroupEntity entity, Integer screenHeight, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doImpressionTracking");
            } else {
                // Here bit 2 stands for screenHeight, one position earlier than in the
                // three-argument helper. Mask 2 forwards (entity, null), and entity is always
                // passed through as given.
                if ((mask & 2) != 0) {
                    screenHeight = (Integer)null;
                }

                handler.doImpressionTracking(entity, screenHeight);
            }
        }
    }
}
