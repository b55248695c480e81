/*
 * Entry point installed in Hilt's fragment component; the Hilt base fragment casts its component
 * to this type and calls it once on attach to fill the fragment's fields.
 */
package com.telvilia.mobile.domain.livestream.livehome.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = HomeCategoryFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HomeCategoryFragment_GeneratedInjector {
    void injectHomeCategoryFragment(HomeCategoryFragment fragment);
}
