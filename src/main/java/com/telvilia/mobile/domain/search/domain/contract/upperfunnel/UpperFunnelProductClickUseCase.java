/*
 * Contract for reacting to a click on a list item: the item may be null, but the clicked Android
 * View must be non-null.
 */
package com.telvilia.mobile.domain.search.domain.contract.upperfunnel;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpperFunnelProductClickUseCase extends UseCase {
    void invoke(@Nullable ListItemEntity item, @NotNull View itemView);
}
