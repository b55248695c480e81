/*
 * Base for dispatchers driven only by an extra object. dispatch ignores the action, checks the
 * extra against the class given at construction, and hands it, or null, to the subclass's
 * handleExtra.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.Extra;
import com.telvilia.mobile.common.dto.product.EntityType;

abstract class BaseIntentDispatcher<EXTRA extends Extra> implements IntentDispatcher {
    protected Class extraClass;

    public BaseIntentDispatcher(Class extraClass) {
        this.extraClass = extraClass;
    }

    /**
     * False for a null extra, since isInstance returns false on null, and false when no extra
     * class was given.
     */
    protected boolean matchesExtra(@Nullable Extra extra) {
        return extraClass != null && extraClass.isInstance(extra);
    }

    @Override
    public void dispatch(@NonNull Activity context, @Nullable EntityType.EntityAction actionType, @Nullable Extra extra) {
        // An extra of the wrong type is dropped rather than cast, so an ExtraDTO sent to the
        // WebViewDTO dispatcher arrives as null.
        if(!matchesExtra(extra)) {
            extra = null;
        }
        handleExtra(context, (EXTRA) extra);
    }


    protected abstract void handleExtra(@NonNull Activity context, @Nullable EXTRA extra);
}
