/*
 * Contract with one method that returns a non-null temporary-error snack-bar message.
 */
package com.telvilia.mobile.domain.review.util;

import org.jetbrains.annotations.NotNull;

public interface ReviewListPageStringProvider {
    @NotNull
    String getSnackBarMessageTempError();
}
