/*
 * Base for dispatchers keyed on an entity class. It overrides dispatch so that the action itself
 * must be an instance of that class, filters the extra the same way as the parent, then calls
 * dispatchEntity with both cast.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.Extra;
import com.telvilia.mobile.common.dto.product.EntityType;

public abstract class BaseIntentEntityDispatcher<ENTITY extends EntityType.EntityAction, EXTRA extends Extra> extends BaseIntentDispatcher<EXTRA> {
    protected Class entityClass;

    public BaseIntentEntityDispatcher(Class entityClass, Class extraClass) {
        super(extraClass);
        this.entityClass = entityClass;
    }

    @Override
    protected void handleExtra(@NonNull Activity context, @Nullable Extra extra) {

    }

    @Override
    public void dispatch(@NonNull Activity context, @Nullable EntityType.EntityAction actionType, @Nullable Extra extra) {
        // A null action or one of another class is ignored silently, so dispatchEntity always gets
        // a non-null entity of the registered class; a LinkEntity handed to the banner dispatcher
        // does nothing.
        if(entityClass != null && entityClass.isInstance(actionType)) {
            if(!matchesExtra(extra)) {
                extra = null;
            }
            dispatchEntity(context, (ENTITY) actionType, (EXTRA) extra);
        }
    }

    protected abstract void dispatchEntity(@NonNull Activity context, @NonNull ENTITY entity, @Nullable EXTRA extra);
}
