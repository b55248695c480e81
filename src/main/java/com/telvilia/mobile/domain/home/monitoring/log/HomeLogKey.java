/*
 * Maps view-type keys to builders that turn LumberJackLogData extras into schema models for
 * splash-nudge logging. Each enum constant overrides buildModel, and a static table filled once at
 * class load keys every constant by its view type's value concatenated with its inner view type;
 * findLogKeyByValue looks a builder up by the same concatenation.
 */
package com.telvilia.mobile.domain.home.monitoring.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.internal.schema.HomeSplashNudgeClose;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.domain.home.monitoring.schema.HomeSplashNudgeSwipeUp;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public enum HomeLogKey implements SchemaModelBuilder {
    SPLASH_NUDGE_CLOSE(CommonViewType.NONE, "") {
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
            HomeSplashNudgeClose.CloseArea closeArea = CollectionsKt.y0(
                    HomeSplashNudgeClose.CloseArea.getEntries(),
                    element -> element.getValue().equals(logData.getExtra("ACTION"))
            );

            // Starts from a builder with all three arguments null, then fills display type, close
            // area and pop-up type from the log data; the close area is chosen by comparing each
            // entry's value with the ACTION extra.
            return new HomeSplashNudgeClose.Builder(null, null, null)
                    .setDisplayType(logData.getExtra("DISPLAY_TYPE"))
                    .setCloseArea(closeArea)
                    .setPopUpType(logData.getExtra("popUpType"))
                    .build();
        }
    },
    /**
     * Builds a swipe-up model carrying only the DISPLAY_TYPE extra.
     */
    SPLASH_NUDGE_SLIDE_UP(CommonViewType.NONE, "") {
        @NonNull
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData data) {
            return HomeSplashNudgeSwipeUp.newBuilder()
                    .setDisplayType(data.getExtra("DISPLAY_TYPE"))
                    .build();
        }
    };

    @NonNull
    private CommonViewType viewType;
    @NonNull
    private String innerViewType;

    @NonNull
    private static Map<String, HomeLogKey> lookupWithValue = new HashMap<>();

    static {
        for (HomeLogKey logKey : values()) {
            // A later constant with an equal key replaces an earlier one in the map.
            lookupWithValue.put(logKey.viewType.value() + logKey.innerViewType, logKey);
        }
    }

    @Nullable
    public static SchemaModelBuilder findLogKeyByValue(@NonNull CommonViewType viewType, @Nullable String innerType) {
        // Example: a null innerType is appended as the text "null", so it never matches a constant
        // registered with an empty inner type.
        return lookupWithValue.get(viewType.value() + innerType);
    }

    /**
     * Stores the pair that forms this constant's lookup key.
     */
    HomeLogKey(@NonNull CommonViewType viewType, @NonNull String innerType) {
        this.viewType = viewType;
        this.innerViewType = innerType;
    }
}
