/*
 * Exposes the MlpFragmentProxy an owner works through; never null.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor;

import org.jetbrains.annotations.NotNull;

public interface MlpFragmentProxyProvider {
    @NotNull
    MlpFragmentProxy getProxy();
}
