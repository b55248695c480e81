/*
 * Base exporter whose hooks default to no-ops: createModules returns a new empty list,
 * configureActions adds nothing, and setAbTestEnabled ignores its flag.
 */
package com.telvilia.mobile.duplo;

import android.content.Context;

import com.telvilia.mobile.duplo.action.ActionAggregator;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class ModuleExporter<ABTEST_INFO> {
    public List<ModuleInfo> createModules(Context context) {
        return new ArrayList<>();
    }

    public void configureActions(ActionAggregator actionAggregator) {
    }

    public void setAbTestEnabled(boolean enabled){

    }
}
