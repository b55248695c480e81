/*
 * A view model with no members of its own that passes fixed arguments to its base.
 */
package com.telvilia.mobile.domain.intro.crash;

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

public final class ErrorLandingViewModel extends AutoDisposeViewModel {
    public ErrorLandingViewModel() {
        super(null, 1, null);
    }
}
