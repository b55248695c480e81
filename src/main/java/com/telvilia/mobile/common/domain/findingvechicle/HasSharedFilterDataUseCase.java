/*
 * Use case with two boolean checks for shared filter data, one taking no input and one taking a
 * nullable URL.
 */
package com.telvilia.mobile.common.domain.findingvechicle;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface HasSharedFilterDataUseCase extends UseCase {
    boolean invoke();

    boolean invoke(@Nullable String url);
}
