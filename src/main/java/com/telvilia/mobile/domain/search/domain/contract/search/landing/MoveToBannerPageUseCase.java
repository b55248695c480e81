/*
 * Use case contract taking one non-null banner entity and returning nothing, so its work shows
 * only as side effects.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.landing;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

public interface MoveToBannerPageUseCase extends UseCase {
    void invoke(@NonNull BannerEntity banner);
}
