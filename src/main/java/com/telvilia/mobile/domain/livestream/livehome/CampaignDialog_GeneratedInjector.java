/*
 * Hilt entry point in the fragment component whose one method injects a CampaignDialog;
 * Hilt_CampaignDialog casts its component to this type to call it.
 */
package com.telvilia.mobile.domain.livestream.livehome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(  topLevelClass = CampaignDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CampaignDialog_GeneratedInjector {
  void injectCampaignDialog(CampaignDialog campaignDialog);
}
