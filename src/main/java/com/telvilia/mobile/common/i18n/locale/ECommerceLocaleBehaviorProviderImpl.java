/*
 * Lazily creates one LocaleBehavior backed by a new language preference wrapper and keeps it in a
 * field. The first call builds and stores it; later calls on the same instance return that stored
 * object.
 */
package com.telvilia.mobile.common.i18n.locale;

import com.telvilia.mobile.common.i18n.data.sharedpref.ECommerceLanguageSharedPrefWrapper;
import com.telvilia.mobile.i18n.locale.LocaleBehavior;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;

public final class ECommerceLocaleBehaviorProviderImpl implements LocaleBehaviorProvider {
    /**
     * Null until the first getLocaleBehavior call.
     */
    private LocaleBehavior localeBehavior;

    @Override
    public LocaleBehavior getLocaleBehavior() {
        // Reads the field once into a local so the null check and the return use the same
        // reference.
        LocaleBehavior localeBehavior = this.localeBehavior;
        if (localeBehavior != null) {
            return localeBehavior;
        }
        LocaleBehavior newBehavior = new LocaleBehavior(new ECommerceLanguageSharedPrefWrapper());
        this.localeBehavior = newBehavior;
        return newBehavior;
    }
}
