/*
 * Hilt entry point installed in FragmentComponent; Hilt_NicknameEditDialog casts its fragment
 * component to this interface and calls its single method to inject the dialog.
 */
package com.telvilia.mobile.domain.livestream.nickname;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NicknameEditDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NicknameEditDialog_GeneratedInjector {
  void injectNicknameEditDialog(NicknameEditDialog nicknameEditDialog);
}
