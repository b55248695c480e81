/*
 * Supplies the local option table data source, which needs no dependencies. newInstance calls the
 * no-argument constructor, and get delegates to it, so each get call returns a new, separate
 * instance rather than a shared one.
 */
package com.telvilia.mobile.commonui.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OptionTableBottomSheetLocalDataSourceImpl_Factory implements Factory<OptionTableBottomSheetLocalDataSourceImpl> {
    public static OptionTableBottomSheetLocalDataSourceImpl newInstance() {
        return new OptionTableBottomSheetLocalDataSourceImpl();
    }

    @Override
    public OptionTableBottomSheetLocalDataSourceImpl get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final OptionTableBottomSheetLocalDataSourceImpl_Factory INSTANCE = new OptionTableBottomSheetLocalDataSourceImpl_Factory();
    }
}
