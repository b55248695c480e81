/*
 * Exposes this engineering-mode module's deep links to the module system: getIntentLinks returns
 * an immutable one-element list holding only the engineering-mode menu link.
 */
package com.telvilia.mobile.domain.eng.common.exporter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder;

import java.util.Collections;
import java.util.List;

public class EngModuleExporter extends ModuleExporter {
    @Override
    @NonNull
    public List<IntentLink> getIntentLinks() {
        return Collections.singletonList(EngModeMenuRemoteIntentBuilder.ENGMODE_MENU);
    }
}
