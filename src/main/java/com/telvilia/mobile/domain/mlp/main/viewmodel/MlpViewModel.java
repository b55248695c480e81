/*
 * Declares the view model contract for an MLP screen, on top of ViewStateProvider and
 * MlpActionHandler. It covers lifecycle hooks from onCreate through onCleared, item clicks with
 * extra data, and add-to-cart. It also covers plugin arrival, refresh paths and readiness signals
 * such as submitTTI and onContentReady.
 */
package com.telvilia.mobile.domain.mlp.main.viewmodel;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity;
import com.telvilia.mobile.domain.mlp.main.model.MlpActionHandler;
import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpViewModel extends ViewStateProvider, MlpActionHandler {
        void onCreate();

        void onViewCreated();

        void submitTTI();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        void onCleared();

        void onItemClick(@NotNull CommonListEntity entity, @NotNull ExtraDTO extra);

        void addToCart(@NotNull ProductVitaminEntity productVitaminEntity);

        void onGoToCartClickInMessage();

        /**
         * Accepts null, so implementations must cope with a plugin call that carries no entity.
         */
        void onNewPlugin(@Nullable WidgetGroupEntity entity);

        void onPageRetry();

        /**
         * Unlike onRefresh, this refresh path takes a non-null URL.
         */
        void onRefreshByApi(@NotNull String url);

        void onRefresh();

        void onContentReady();

        /**
         * Empty holder: no default method bodies are supplied.
         */
        final class DefaultImpls {
        }
}
