/*
 * Contract that turns a nullable string into another nullable string in a single call.
 */
package com.telvilia.mobile.platform.member.service.mask;

import org.jetbrains.annotations.Nullable;

public interface MaskExecutor {

    @Nullable
    String execute(@Nullable String text);
}
