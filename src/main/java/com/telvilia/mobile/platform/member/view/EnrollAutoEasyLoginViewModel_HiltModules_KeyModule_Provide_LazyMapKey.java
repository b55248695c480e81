package com.telvilia.mobile.platform.member.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollAutoEasyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Must equal EnrollAutoEasyLoginViewModel's fully qualified name, or the key lookup misses.
     */
    public static String lazyClassKeyName = "com.telvilia.mobile.platform.member.view.EnrollAutoEasyLoginViewModel";
}
