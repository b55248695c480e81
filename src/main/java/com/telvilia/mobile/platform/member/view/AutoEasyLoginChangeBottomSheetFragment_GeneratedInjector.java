/*
 * Hilt entry point installed in the fragment component.
 * Hilt_AutoEasyLoginChangeBottomSheetFragment casts its generated component to this interface and
 * calls its single method once, from the first attach, to inject the fragment's fields.
 */
package com.telvilia.mobile.platform.member.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AutoEasyLoginChangeBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoEasyLoginChangeBottomSheetFragment_GeneratedInjector {
    void injectAutoEasyLoginChangeBottomSheetFragment(
            AutoEasyLoginChangeBottomSheetFragment autoEasyLoginChangeBottomSheetFragment);
}
