/*
 * Exposes the engineering-mode menu deep link as the only intent link this module hands to the
 * shared module exporter mechanism.
 */
package com.telvilia.mobile.domain.eng.exporter;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder;

import java.util.Collections;
import java.util.List;

public class EngModuleExporter extends ModuleExporter {

    @Override
    public List<IntentLink> getIntentLinks() {
        return Collections.singletonList(EngModeMenuRemoteIntentBuilder.ENGMODE_MENU);
    }
}
