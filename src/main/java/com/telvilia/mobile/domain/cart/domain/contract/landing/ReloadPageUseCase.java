/*
 * Reloads the cart landing page and emits a LandingUseCase.Response through a single-value Rx
 * stream. The caller supplies the clicked product ids, the current countdown helper and optional
 * logging inputs. A static helper lets callers leave the last four arguments out and fills in
 * their defaults.
 */
package com.telvilia.mobile.domain.cart.domain.contract.landing;

import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReloadPageUseCase extends UseCase {

    @NotNull
    Single<LandingUseCase.Response> invoke(@Nullable CartLoggingInteractor loggingInteractor, @NotNull List<Long> clickedProductIdList, @NotNull CartCountdownHelper currCountDown, boolean isFullRefresh, @Nullable String enterInfo, boolean needToLog, @Nullable Map<String, String> eventContext);

    /**
     * Holds the default-argument entry point, so callers that pass only the first three arguments
     * still get consistent defaults.
     */
    public final class DefaultImpls {
        /**
         * The int is a bitmask of omitted arguments: 8 covers isFullRefresh, 16 enterInfo, 32
         * needToLog and 64 eventContext. Any non-null final Object is rejected with
         * UnsupportedOperationException before a default is applied.
         */
        public static Single invoke(ReloadPageUseCase reloadPageUseCase, CartLoggingInteractor cartLoggingInteractor, List list, CartCountdownHelper cartCountdownHelper, boolean z, String str, boolean z2, Map map, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            } else if ((i & 8) != 0) {
                z = false;
            }
            if ((i & 16) != 0) {
                str = null;
            }
            if ((i & 32) != 0) {
                z2 = false;
            }
            if ((i & 64) != 0) {
                map = null;
            }
            // The mask is checked again inline, so each omitted argument reaches invoke as its
            // default: false for the two booleans and null for the string and map.
            return reloadPageUseCase.invoke(cartLoggingInteractor, list, cartCountdownHelper, z, (i & 16) != 0 ? null : str, (i & 32) != 0 ? false : z2, (i & 64) != 0 ? null : map);
        }
    }
}
