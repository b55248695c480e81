/*
 * Base contract for a list widget that binds an entity with an optional navigator, exposes its
 * view, and says whether it needs decoration and whether it should show for a given entity.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpWidget<T extends CommonListEntity> {

    /**
     * Defaults for implementers: visible for any entity or navigator, including null, and no
     * decoration.
     */
    public static final class DefaultImpls {
        public static boolean defaultShouldBeVisible(@NotNull MlpWidget mlpWidget, @Nullable CommonListEntity commonListEntity, @Nullable CommonListEntityNavigator commonListEntityNavigator) {
            return true;
        }

        public static boolean defaultNeedDecorate(@NotNull MlpWidget mlpWidget) {
            return false;
        }
    }

    void bindData(@Nullable T t, @Nullable CommonListEntityNavigator commonListEntityNavigator);

    boolean getNeedDecorate();

    @NotNull
    View getView();

    boolean shouldBeVisible(@Nullable T t, @Nullable CommonListEntityNavigator commonListEntityNavigator);
}
