/*
 * Declares a use case typed as CompletableUseCase over VoidRequest; it adds no members of its own.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface ClearSplashThemeUseCase extends CompletableUseCase<VoidRequest> {
}
