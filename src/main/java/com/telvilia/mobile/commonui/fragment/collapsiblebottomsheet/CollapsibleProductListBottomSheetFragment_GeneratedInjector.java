/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectCollapsibleProductListBottomSheetFragment to fill the injected fields of the
 * CollapsibleProductListBottomSheetFragment it receives.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = CollapsibleProductListBottomSheetFragment.class
)
@GeneratedEntryPoint
public interface CollapsibleProductListBottomSheetFragment_GeneratedInjector {
    void injectCollapsibleProductListBottomSheetFragment(
            CollapsibleProductListBottomSheetFragment uiFragment
    );
}
