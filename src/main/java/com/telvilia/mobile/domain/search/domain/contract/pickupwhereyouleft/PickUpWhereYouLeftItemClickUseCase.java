/*
 * Handles a click on a list item together with the tapped Android View; the entity may be null
 * while the view is always supplied, so implementations must cope with a missing item.
 */
package com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PickUpWhereYouLeftItemClickUseCase extends UseCase {
    void invoke(@Nullable ListItemEntity listItemEntity, @NotNull View view);
}
