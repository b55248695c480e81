/*
 * Extends CommonListEntity with a single accessor for feed metadata, which implementers may return
 * as null.
 */
package com.telvilia.mobile.common.dto.home;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

public interface FeedItemEntity extends CommonListEntity {

    @Nullable
    FeedItemMetadata getMetadata();

}
