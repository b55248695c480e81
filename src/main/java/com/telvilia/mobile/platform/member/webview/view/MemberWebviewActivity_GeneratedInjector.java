/*
 * Hilt entry point installed in the activity component; inject in Hilt_MemberWebviewActivity casts
 * the generated component to this interface to inject MemberWebviewActivity.
 */
package com.telvilia.mobile.platform.member.webview.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MemberWebviewActivity.class)
public interface MemberWebviewActivity_GeneratedInjector {
    void injectMemberWebviewActivity(MemberWebviewActivity memberWebviewActivity);
}
