package com.telvilia.mobile.common.util;

import android.app.Activity;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Manages the dynamic application icon change functionality.
 */
public interface AppIconChangeManager {

    /**
     * The same constant is duplicated in Companion with the same value. Change both together.
     */
    @NotNull
    String APP_ICON_COMPONENT_STATE_CACHE = "APP_ICON_COMPONENT_STATE_CACHE";

    @NotNull
    String APP_ICON_TYPE = "APP_ICON_TYPE";

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Handles the application icon change.
     */
    void handleAppIcon(@Nullable String period, @Nullable LoggingVO loggingVO);

    void restartApp(@Nullable Activity activity);

    void asyncCalibrateAppIconComponentStates();

    boolean activateDummyAlias();

    /**
     * Enum representing different application icons and their corresponding component names.
     */
    public enum Icon {

        /**
         * The first argument is the icon type string and the second is the component name. DEFAULT
         * points at the splash activity and the others at alias names.
         */
        DEFAULT("default", "com.telvilia.mobile.activity.SplashActivity"),
        DUMMY("dummy", "com.telvilia.mobile.alias.dummy"),
        KOR("wowBigSaleKor", "com.telvilia.mobile.alias.wowKor"),
        ENG("wowBigSaleEng", "com.telvilia.mobile.alias.wowEng"),
        CHUSEOK_KOR("chuseokKor", "com.telvilia.mobile.alias.chuseokKor"),
        CHUSEOK_ENG("chuseokEng", "com.telvilia.mobile.alias.chuseokEng"),
        CHRISTMAS("christmas", "com.telvilia.mobile.alias.christmas");

        /**
         * Built once from values(), so getEntries() always returns the same list in declaration
         * order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String componentName;
        @NotNull
        private final String iconType;

        /**
         * Enum constructor for Icon.
         *
         * @param icon          The name of the icon.
         * @param componentName The component name associated with the icon.
         */
        Icon(String icon, String componentName) {
            // The constructor parameter named icon is stored as iconType, not as componentName.
            this.iconType = icon;
            this.componentName = componentName;
        }

        /**
         * Gets the component name associated with the icon.
         *
         * @return The component name.
         */
        @NotNull
        public final String getComponentName() {
            return componentName;
        }

        /**
         * Get the String representation of the {@link Icon}
         */
        @NotNull
        public final String getIconType() {
            return iconType;
        }

        @NotNull
        public static EnumEntries<Icon> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Holds copies of the interface constants. Keep them identical to APP_ICON_TYPE and
     * APP_ICON_COMPONENT_STATE_CACHE above.
     */
    final class Companion {

        @NotNull
        public static final String APP_ICON_TYPE = "APP_ICON_TYPE";

        @NotNull
        public static final String APP_ICON_COMPONENT_STATE_CACHE = "APP_ICON_COMPONENT_STATE_CACHE";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

    }
}
