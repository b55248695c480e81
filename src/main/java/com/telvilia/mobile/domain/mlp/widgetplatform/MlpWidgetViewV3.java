/*
 * Widget contract for MlpLocalWidgetEntity data whose richest bind also takes a recycler-view
 * listener and a Chronometer, and which can expose a default shadow and a parent click callback.
 * Its defaults chain down the hierarchy: the four-argument bind falls back to the two-argument
 * UIControllerProvider bind, decoration, style, visibility and transparency come from
 * MlpWidgetView, and shadow and parent click callback default to null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;
import com.telvilia.mobile.domain.mlp.entity.local.MlpLocalWidgetEntity;
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO;
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator;
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpWidgetViewV3<T extends MlpLocalWidgetEntity> extends MlpWidgetView<T> {

    public static final class DefaultImpls {
        /**
         * Forwards to MlpWidgetView's empty bind, so navigator-based binds do nothing by default.
         */
        public static void defaultBindDataNavigator(@NotNull MlpWidgetViewV3 mlpWidgetViewV3, @Nullable MlpLocalWidgetEntity mlpLocalWidgetEntity, @Nullable CommonListEntityNavigator commonListEntityNavigator) {
            MlpWidgetView.DefaultImpls.defaultBindData(mlpWidgetViewV3, mlpLocalWidgetEntity, commonListEntityNavigator);
        }

        /**
         * The listener and chronometer are dropped here and only the entity and provider reach
         * bindData, so a widget that needs them must override the four-argument method.
         */
        public static void bindDataDefault(@NotNull MlpWidgetViewV3 mlpWidgetViewV3, @Nullable MlpLocalWidgetEntity mlpLocalWidgetEntity, @Nullable UIControllerProvider uIControllerProvider, @Nullable ObtainRecyclerViewListener obtainRecyclerViewListener, @Nullable Chronometer chronometer) {
            mlpWidgetViewV3.bindData(mlpLocalWidgetEntity, uIControllerProvider);
        }

        /**
         * Resolves to true via MlpWidgetView, unlike MlpWidget's false default.
         */
        public static boolean defaultNeedDecorate(@NotNull MlpWidgetViewV3 mlpWidgetViewV3) {
            return MlpWidgetView.DefaultImpls.defaultNeedDecorate(mlpWidgetViewV3);
        }

        @Nullable
        public static ShadowVO defaultShadow(@NotNull MlpWidgetViewV3 mlpWidgetViewV3) {
            return null;
        }

        public static boolean defaultShouldApplyCommonStyle(@NotNull MlpWidgetViewV3 mlpWidgetViewV3) {
            return MlpWidgetView.DefaultImpls.defaultShouldApplyCommonStyle(mlpWidgetViewV3);
        }

        /**
         * getParentClickCallback may return null by default, so callers must check before invoking
         * onClick.
         */
        @Nullable
        public static OnWidgetClick defaultParentClickCallback(@NotNull MlpWidgetViewV3 mlpWidgetViewV3) {
            return null;
        }

        public static boolean defaultShouldBeVisible(@NotNull MlpWidgetViewV3 mlpWidgetViewV3, @Nullable MlpLocalWidgetEntity mlpLocalWidgetEntity, @Nullable CommonListEntityNavigator commonListEntityNavigator) {
            return MlpWidgetView.DefaultImpls.defaultShouldBeVisible(mlpWidgetViewV3, mlpLocalWidgetEntity, commonListEntityNavigator);
        }

        /**
         * Yields null, unlike MlpWidgetViewV2's TRUE, because V3 keeps the nullable return type.
         */
        @Nullable
        public static Boolean defaultDefaultTransparent(@NotNull MlpWidgetViewV3 mlpWidgetViewV3) {
            return MlpWidgetView.DefaultImpls.defaultDefaultTransparent(mlpWidgetViewV3);
        }
    }

    void bindData(@Nullable T t, @Nullable UIControllerProvider uIControllerProvider, @Nullable ObtainRecyclerViewListener obtainRecyclerViewListener, @Nullable Chronometer chronometer);

    @Nullable
    ShadowVO getDefaultShadow();

    @Nullable
    OnWidgetClick getParentClickCallback();
}
