/*
 * Narrows MlpWidgetView so default transparency is never null. Its other defaults forward to
 * MlpWidgetView's, giving common style on, an empty navigator bind and visibility true, and the
 * one change is transparency, which defaults to TRUE instead of null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpWidgetViewV2<T extends CommonListEntity> extends MlpWidgetView<T> {

    public static final class DefaultImpls {
        public static boolean defaultShouldApplyCommonStyle(@NotNull MlpWidgetViewV2 mlpWidgetViewV2) {
            return MlpWidgetView.DefaultImpls.defaultShouldApplyCommonStyle(mlpWidgetViewV2);
        }

        /**
         * Forwards to MlpWidgetView's no-op, so the entity and navigator are dropped.
         */
        public static void bindDataDefault(@NotNull MlpWidgetViewV2 mlpWidgetViewV2, @Nullable CommonListEntity commonListEntity, @Nullable CommonListEntityNavigator commonListEntityNavigator) {
            MlpWidgetView.DefaultImpls.defaultBindData(mlpWidgetViewV2, commonListEntity, commonListEntityNavigator);
        }

        public static boolean shouldBeVisibleDefault(@NotNull MlpWidgetViewV2 mlpWidgetViewV2, @Nullable CommonListEntity commonListEntity, @Nullable CommonListEntityNavigator commonListEntityNavigator) {
            return MlpWidgetView.DefaultImpls.defaultShouldBeVisible(mlpWidgetViewV2, commonListEntity, commonListEntityNavigator);
        }

        /**
         * Returning Boolean.TRUE satisfies the NotNull override below, and a widget using this
         * default reports TRUE unless it overrides getDefaultTransparent.
         */
        @NotNull
        public static Boolean defaultDefaultTransparent(@NotNull MlpWidgetViewV2 mlpWidgetViewV2) {
            return Boolean.TRUE;
        }
    }

    @Override
    @NotNull
    Boolean getDefaultTransparent();
}
