/*
 * Collects the parameters for a data-binding action and, in build, creates an ActionBindData that
 * uses the ServerDriven instance's expression processor. Instances come from
 * ServerDriven.bindData, which runs initialization first, so the processor already exists when
 * build is called.
 */
package com.telvilia.mobile.medusa;

import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.eventhandler.DataBindingListener;
import com.telvilia.mobile.medusa.internal.action.ActionBindData;

import java.util.Map;

public class ActionBindDataBuilder {
    private ServerDriven serverDriven;
    private Map<String, Object> params;
    private DataBindingListener listener;

    ActionBindDataBuilder(ServerDriven serverDriven) {
        this.serverDriven = serverDriven;
    }

    public ActionBindDataBuilder setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    public IAction build() {
        return new ActionBindData(serverDriven.getELProcessor(), params, listener);
    }
}
