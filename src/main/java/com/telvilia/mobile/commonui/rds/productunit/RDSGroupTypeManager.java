/*
 * Looks up an RdsGroupHolderFactory for a non-null RdsGroupType; the returned factory is annotated
 * nullable, so callers must handle null.
 */
package com.telvilia.mobile.commonui.rds.productunit;

import com.telvilia.mobile.common.dto.rds.RdsGroupType;
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RDSGroupTypeManager {

    @Nullable
    RdsGroupHolderFactory<?> getGroupFactory(@NotNull RdsGroupType groupType);
}
