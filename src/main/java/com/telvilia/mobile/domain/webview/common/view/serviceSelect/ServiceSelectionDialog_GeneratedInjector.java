/*
 * Entry point in the fragment component; its one method injects a ServiceSelectionDialog, and
 * Hilt_ServiceSelectionDialog casts its generated component to this type to call it.
 */
package com.telvilia.mobile.domain.webview.common.view.serviceSelect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ServiceSelectionDialog.class)
@GeneratedEntryPoint
public interface ServiceSelectionDialog_GeneratedInjector {
    void injectServiceSelectionDialog(ServiceSelectionDialog serviceSelectionDialog);
}
