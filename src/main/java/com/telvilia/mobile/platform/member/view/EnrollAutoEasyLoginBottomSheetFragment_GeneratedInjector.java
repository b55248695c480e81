/*
 * Hilt entry point installed in the fragment component.
 * Hilt_EnrollAutoEasyLoginBottomSheetFragment casts its generated component to this interface and
 * calls its one method, guarded by an injected flag, to fill the fragment's fields.
 */
package com.telvilia.mobile.platform.member.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = EnrollAutoEasyLoginBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnrollAutoEasyLoginBottomSheetFragment_GeneratedInjector {
    void injectEnrollAutoEasyLoginBottomSheetFragment(
            EnrollAutoEasyLoginBottomSheetFragment enrollAutoEasyLoginBottomSheetFragment);
}
