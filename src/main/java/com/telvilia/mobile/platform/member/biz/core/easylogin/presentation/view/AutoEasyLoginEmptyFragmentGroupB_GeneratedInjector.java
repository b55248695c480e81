/*
 * Hilt entry point installed in the fragment component. It exposes one method that injects the
 * dependencies of the group B empty fragment once a component is cast to this type.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoEasyLoginEmptyFragmentGroupB.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoEasyLoginEmptyFragmentGroupB_GeneratedInjector {
  void injectAutoEasyLoginEmptyFragmentGroupB(
      AutoEasyLoginEmptyFragmentGroupB autoEasyLoginEmptyFragmentGroupB);
}
