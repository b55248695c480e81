/*
 * Login event channel: events are posted in, observed through LiveData and cleared, and a helper
 * builds a default snackbar for a given snackbar event.
 */
package com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository;

import androidx.lifecycle.LiveData;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SimpleLoginRepository {
    /**
     * Both the argument and the result may be null, so callers must handle a missing snackbar.
     */
    @Nullable
    SnackbarVO createDefaultRdsSnackBar(@Nullable SimpleLoginEvent.SimpleLoginSnackBar targetSnackBar);

    @NotNull
    LiveData<SimpleLoginEvent> getSimpleLoginEvent();

    void postEvent(@NotNull SimpleLoginEvent event);

    void clearEvent();
}
