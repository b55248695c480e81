/*
 * Read-only view of a feed entry's ids, numeric type, a play address that must not be null and an
 * optional snapshot address.
 */
package com.telvilia.mobile.domain.livestream.player.model;

import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedVideo extends DTO {
    long getFeedId();

    int getFeedType();

    long getLiveRoomBatchId();

    @NotNull
    String getPlayUrl();

    @Nullable
    String getSnapshotUrl();
}
