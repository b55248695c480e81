/*
 * Extends MlpWidgetViewV3 with a two-step bind: bindData screens out null input and hands the
 * entity to onBindData, which each implementation fills in. Each remaining DefaultImpls body
 * forwards to one MlpWidgetViewV3 default helper and returns its result, so a V4 widget behaves as
 * the V3 defaults do unless it overrides those methods.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common;

import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;
import com.telvilia.mobile.domain.mlp.entity.local.MlpLocalWidgetEntity;
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO;
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator;
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider;
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV3;
import com.telvilia.mobile.domain.mlp.widgetplatform.OnWidgetClick;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpWidgetViewV4<T extends MlpLocalWidgetEntity> extends MlpWidgetViewV3<T> {

    void bindData(@Nullable T entity, @Nullable UIControllerProvider controllerProvider);

    void onBindData(@NotNull T entity, @Nullable UIControllerProvider controllerProvider);

    final class DefaultImpls {
        public static void bindData(@NotNull MlpWidgetViewV4 $this, @Nullable MlpLocalWidgetEntity entity, @Nullable UIControllerProvider controllerProvider) {
            // Both the entity and the controller provider must be non-null; if either is null the
            // call returns without binding, so through this path onBindData never sees a null
            // entity or, despite its nullable parameter, a null controller provider.
            if (entity == null || controllerProvider == null) {
                return;
            }
            $this.onBindData(entity, controllerProvider);
        }

        /**
         * The result comes straight from the V3 helper defaultShouldApplyCommonStyle; V4 adds no
         * check of its own.
         */
        public static boolean isSelectable(@NotNull MlpWidgetViewV4 $this) {
            return MlpWidgetViewV3.DefaultImpls.defaultShouldApplyCommonStyle($this);
        }

        /**
         * Returns the boolean from defaultShouldBeVisible, called with the same entity and
         * navigator.
         */
        public static boolean shouldNavigate(@NotNull MlpWidgetViewV4 $this, @NotNull MlpLocalWidgetEntity entity, @NotNull CommonListEntityNavigator navigator) {
            return MlpWidgetViewV3.DefaultImpls.defaultShouldBeVisible($this, entity, navigator);
        }

        /**
         * Passes entity and navigator on to defaultBindDataNavigator; V4 does nothing else here.
         */
        public static void navigateTo(@NotNull MlpWidgetViewV4 $this, @NotNull MlpLocalWidgetEntity entity, @NotNull CommonListEntityNavigator navigator) {
            MlpWidgetViewV3.DefaultImpls.defaultBindDataNavigator($this, entity, navigator);
        }

        /**
         * Forwards all arguments to bindDataDefault without the null screening that bindData
         * applies, so entity, controller provider and recycler listener reach the V3 helper as
         * given, possibly null.
         */
        public static void bindWidgetWithTimer(
                @NotNull MlpWidgetViewV4 $this,
                @Nullable MlpLocalWidgetEntity entity,
                @Nullable UIControllerProvider controllerProvider,
                @Nullable ObtainRecyclerViewListener recyclerViewListener,
                @NotNull Chronometer chronometer
        ) {
            MlpWidgetViewV3.DefaultImpls.bindDataDefault(
                    $this,
                    entity,
                    controllerProvider,
                    recyclerViewListener,
                    chronometer
            );
        }

        /**
         * Returns the boxed Boolean produced by defaultDefaultTransparent unchanged.
         */
        public static Boolean isEnabled(@NotNull MlpWidgetViewV4 $this) {
            return MlpWidgetViewV3.DefaultImpls.defaultDefaultTransparent($this);
        }

        /**
         * Returns the OnWidgetClick from defaultParentClickCallback.
         */
        public static OnWidgetClick getClickListener(@NotNull MlpWidgetViewV4 $this) {
            return MlpWidgetViewV3.DefaultImpls.defaultParentClickCallback($this);
        }

        /**
         * Returns the ShadowVO from defaultShadow.
         */
        public static ShadowVO getShadow(@NotNull MlpWidgetViewV4 $this) {
            return MlpWidgetViewV3.DefaultImpls.defaultShadow($this);
        }

    }
}
