/*
 * Entry point installed in FragmentComponent whose method injects a NewSeasonBottomSheetFragment.
 * Hilt_NewSeasonBottomSheetFragment casts its component to this type and calls it from
 * injectFragment.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = NewSeasonBottomSheetFragment.class)
@GeneratedEntryPoint
public interface NewSeasonBottomSheetFragment_GeneratedInjector {
    void injectNewSeasonBottomSheetFragment(NewSeasonBottomSheetFragment newSeasonBottomSheetFragment);
}
