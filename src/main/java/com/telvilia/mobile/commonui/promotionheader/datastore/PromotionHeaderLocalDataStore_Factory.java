/*
 * Supplies PromotionHeaderLocalDataStore instances. The store takes no dependencies, so get() and
 * the static newInstance both just call the no-argument constructor.
 */
package com.telvilia.mobile.commonui.promotionheader.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PromotionHeaderLocalDataStore_Factory implements Factory<PromotionHeaderLocalDataStore> {
    @Override
    public PromotionHeaderLocalDataStore get() {
        return newInstance();
    }

    public static PromotionHeaderLocalDataStore newInstance() {
        return new PromotionHeaderLocalDataStore();
    }

    // Holds one shared factory instance, which the JVM creates when this holder class is first
    // initialized.
    private static final class InstanceHolder {
        static final PromotionHeaderLocalDataStore_Factory INSTANCE = new PromotionHeaderLocalDataStore_Factory();
    }
}
