/*
 * Contract for component data: a value object that may report a top spacing, or null.
 */
package com.telvilia.mobile.domain.notification.push.custom.model;

import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public interface ComponentData extends VO {

    @Nullable
    Integer getTopSpacing();

    final class DefaultImpls {
    }
}
