/*
 * Extends MlpWidget with a second bindData taking a UIControllerProvider, a nullable
 * default-transparency flag and a common-style switch. Its defaults differ from MlpWidget's:
 * decoration is on, common style is on, transparency is null, and the navigator form of bindData
 * does nothing, so a widget relying on that default ignores binds made with a navigator.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator;
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpWidgetView<T extends CommonListEntity> extends MlpWidget<T> {

    public static final class DefaultImpls {
        @Nullable
        public static Boolean defaultDefaultTransparent(@NotNull MlpWidgetView mlpWidgetView) {
            return null;
        }

        public static void defaultBindData(@NotNull MlpWidgetView mlpWidgetView, @Nullable CommonListEntity commonListEntity, @Nullable CommonListEntityNavigator commonListEntityNavigator) {
        }

        public static boolean defaultNeedDecorate(@NotNull MlpWidgetView mlpWidgetView) {
            return true;
        }

        public static boolean defaultShouldApplyCommonStyle(@NotNull MlpWidgetView mlpWidgetView) {
            return true;
        }

        /**
         * Visibility is not redefined here but defers to MlpWidget's default, which returns true.
         */
        public static boolean defaultShouldBeVisible(@NotNull MlpWidgetView mlpWidgetView, @Nullable CommonListEntity commonListEntity, @Nullable CommonListEntityNavigator commonListEntityNavigator) {
            return MlpWidget.DefaultImpls.defaultShouldBeVisible(mlpWidgetView, commonListEntity, commonListEntityNavigator);
        }
    }

    @Override
    void bindData(@Nullable T t, @Nullable CommonListEntityNavigator commonListEntityNavigator);

    /**
     * This overload differs from the navigator form only by the second parameter's type, so a call
     * passing a literal null needs a cast to pick one.
     */
    void bindData(@Nullable T t, @Nullable UIControllerProvider uIControllerProvider);

    @Nullable
    Boolean getDefaultTransparent();

    @Override
    boolean getNeedDecorate();

    boolean getShouldApplyCommonStyle();
}
