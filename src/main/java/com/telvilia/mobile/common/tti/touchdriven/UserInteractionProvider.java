/*
 * Lets a listener unregister itself; TouchDrivenTtiHelper calls this during ON_DESTROY.
 */
package com.telvilia.mobile.common.tti.touchdriven;

import androidx.annotation.NonNull;

public interface UserInteractionProvider {
    void removeUserInteractionListener(@NonNull OnUserInteractionListener listener);
}
