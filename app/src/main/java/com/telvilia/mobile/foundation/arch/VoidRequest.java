/*
 * Stateless request for input-free use cases; the private constructor makes INSTANCE the only
 * object.
 */
package com.telvilia.mobile.foundation.arch;

import org.jetbrains.annotations.NotNull;

public final class VoidRequest implements UseCaseContract.Request {
    @NotNull
    public static final VoidRequest INSTANCE = new VoidRequest();
    private VoidRequest() {
    }
}
