/*
 * Deprecated DTO contract that exposes an entity type, plus a deprecated deal type and action
 * mode. IAction is a callback that runs an Intent with a Context and a typed model.
 */
package com.telvilia.mobile.common.dto;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.foundation.dto.DTO;

@Deprecated
public interface ActionVO extends DTO {

    @Deprecated
    EntityType getDealType();

    EntityType getEntityType();

    @Deprecated
    ActionMode getActionMode();

    @Keep
    enum ActionMode {
        INTENT,

    }

    @Keep
    interface IAction<MODEL> {
        void runIntent(final Context context, final MODEL model, final Intent intent);

    }
}
