/*
 * Extends ModuleExporter so that every change to the A/B test flag, whatever its value, first runs
 * the parent's setAbTestEnabled and then calls FilterSharedPref.showFilterTooltip.
 */
package com.telvilia.mobile.domain.search.di.exporter;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.commonui.filter.FilterSharedPref;
import com.telvilia.mobile.duplo.ModuleExporter;

public class SearchModuleExporter extends ModuleExporter<ABTestInfo> {

    @Override
    public void setAbTestEnabled(boolean enabled) {
        super.setAbTestEnabled(enabled);
        FilterSharedPref.showFilterTooltip();
    }
}
