/*
 * Use case contract for fetching a bundle billing page from a URL, with an optional
 * BundleInfoPayload and a rebuildSdp flag, returned as a Single. The nested DefaultImpls class
 * supplies a default value for the flag when a caller omits it.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain;

import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BillingPageVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetBundleBillingUseCase extends UseCase {

    /**
     * Unlike the matching repository method, invoke declares no IOException, so implementations
     * cannot let that checked exception escape.
     */
    @NotNull
    Single<BillingPageVO> invoke(@NotNull final String url,
                                 @Nullable final BundleInfoPayload payload,
                                 final boolean rebuildSdp);

    final class DefaultImpls {
        // Calls invoke, using false for rebuildSdp when bit 4 of the mask is set.
        public static Single invokeWithDefaults(GetBundleBillingUseCase getBundleBillingUseCase, String url, BundleInfoPayload bundleInfoPayload, boolean rebuildSdp, int mask, Object handler) {
            // A non-null handler makes the call throw before invoke runs.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // Each mask bit flags an omitted argument. For example, with mask 4 and rebuildSdp
            // true, the call becomes invoke(url, payload, false); with mask 0, the given value is
            // kept.
            if ((mask & 4) != 0) {
                rebuildSdp = false;
            }
            return getBundleBillingUseCase.invoke(url, bundleInfoPayload, rebuildSdp);
        }
    }
}
