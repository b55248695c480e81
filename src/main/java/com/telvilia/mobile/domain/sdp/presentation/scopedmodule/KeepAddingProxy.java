/*
 * Declares a ScopedModule proxy with one void method, onClickKeepAdding, which takes a required
 * origin product id, an optional map from strings to SnackbarVO values and an optional Kotlin
 * no-argument callback.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeepAddingProxy extends ScopedModule.Proxy {
    void onClickKeepAdding(@NotNull String originProductId, @Nullable Map<String, ? extends SnackbarVO> map, @Nullable Function0<Unit> function0);
}
