/*
 * Connects logging keys, each a pair of a view type and an item tag, to builders of schema models
 * for click and nudge events. Each constant overrides createSchemaModel, and some of them fill the
 * model from string entries in the LumberJackLogData. A static initializer indexes every constant
 * under viewType.value() concatenated with itemTag, and find does the same concatenation to look a
 * builder up.
 */
package com.telvilia.mobile.domain.home.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.HomeQuickCategoryClick;
import com.telvilia.mobile.domain.home.schema.HomeFloatingTitleClick;
import com.telvilia.mobile.domain.home.schema.HomeFloatingTitleHeaderClick;
import com.telvilia.mobile.domain.home.schema.HomeSplashNudgeClose;
import com.telvilia.mobile.domain.home.schema.HomeSplashNudgeSwipeUp;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public enum HomeLogKey implements SchemaModelBuilder {

    /**
     * This and RDS_PREFERENCE_CATEGORY_SETTING build the same empty header-click model for two
     * different view types.
     */
    PREFERENCE_CATEGORY_SETTING(CommonViewType.PREFERENCE_CATEGORY, "ITEM") {
        @Nullable
        @Override
        public SchemaModel createSchemaModel(@NonNull LumberJackLogData closureData) {
            return HomeFloatingTitleHeaderClick.builder().build();
        }
    },
    RDS_PREFERENCE_CATEGORY_SETTING(CommonViewType.RDS_PREFERENCE_CATEGORY, "ITEM") {
        @Nullable
        @Override
        public SchemaModel createSchemaModel(@NonNull LumberJackLogData closureData) {
            return HomeFloatingTitleHeaderClick.builder().build();
        }
    },
    /**
     * Content group is lowercase "all" with no index. The grid variant below uses "ALL" and index
     * "0".
     */
    QUICK_CATEGORY_ALL(CommonViewType.LINK_GROUP, "ITEM") {
        @Nullable
        @Override
        public SchemaModel createSchemaModel(@NonNull LumberJackLogData closureData) {
            return HomeQuickCategoryClick.newBuilder()
                    .setType("HOME_QUICK_CATEGORY")
                    .setContentType("LINKS")
                    .setContentGroup("all")
                    .build();
        }
    },

    QUICK_GRID_CATEGORY_ALL(CommonViewType.QUICK_GRID_CATEGORY, "ITEM") {
        @Nullable
        @Override
        public SchemaModel createSchemaModel(@NonNull LumberJackLogData closureData) {
            return HomeQuickCategoryClick.newBuilder()
                    .setType("HOME_QUICK_CATEGORY")
                    .setContentType("LINKS")
                    .setContentGroup("ALL")
                    .setIndex("0")
                    .build();
        }
    },

    /**
     * This constant and the two after it share the pair (NONE, ""), so all three produce the same
     * map key. Later puts replace earlier ones, so find(NONE, "") returns SPLASH_NUDGE_SLIDE_UP.
     */
    CATEGORY_TAB_TITLE_CLICK(CommonViewType.NONE, "") {
        @Nullable
        @Override
        public SchemaModel createSchemaModel(@NonNull LumberJackLogData closureData) {
            // Each field comes from closureData under a fixed key, so these keys must match the
            // ones the caller stored.
            return HomeFloatingTitleClick.builder().
                    setCategoryId(closureData.getString("CATEGORY_ID")).
                    setContentType(closureData.getString("CONTENT_TYPE")).
                    setContentGroup(closureData.getString("CONTENT_GROUP")).
                    build();
        }
    },
    SPLASH_NUDGE_CLOSE(CommonViewType.NONE, "") {
        @Nullable
        @Override
        public SchemaModel createSchemaModel(@NonNull LumberJackLogData closureData) {
            return HomeSplashNudgeClose.builder().
                    setDisplayType(closureData.getString("DISPLAY_TYPE")).
                    setAction(closureData.getString("ACTION")).
                    setPopUpType(closureData.getString("popUpType")).
                    build();
        }
    },
    SPLASH_NUDGE_SLIDE_UP(CommonViewType.NONE, "") {
        @Nullable
        @Override
        public SchemaModel createSchemaModel(@NonNull LumberJackLogData closureData) {
            return HomeSplashNudgeSwipeUp.builder().
                    setDisplayType(closureData.getString("DISPLAY_TYPE")).
                    build();
        }
    };

    @NonNull
    private CommonViewType viewType;
    @NonNull
    private String itemTag;
    // Keyed by view type value followed by item tag
    @NonNull
    private static Map<String, HomeLogKey> keyMap = new HashMap<>();

    static {
        HomeLogKey[] values = values();
        for (HomeLogKey value : values) {
            // The two parts are joined with no separator. For example, a view type value "X" with
            // tag "ITEM" gives "XITEM", and any other pair that concatenates to the same string
            // maps to the same entry.
            keyMap.put(value.viewType.value() + value.itemTag, value);
        }
    }

    @Nullable
    public static SchemaModelBuilder find(@NonNull CommonViewType viewType, @Nullable String itemTag) {
        // Java concatenates a null tag as "null", so find(type, null) looks up type.value() +
        // "null". It returns null when no constant matches.
        return keyMap.get(viewType.value() + itemTag);
    }

    HomeLogKey(@NonNull CommonViewType viewType, @NonNull String itemTag) {
        this.viewType = viewType;
        this.itemTag = itemTag;
    }
}
