/*
 * Final stage of the travel tracking chain. It receives a parameter map, as the event, impression
 * and view builders pass it, lets callers add page and view names, then checks the map against a
 * SchemaModelTarget before passing it to LumberjackLogger. An empty incoming map disables the
 * sender, and send then returns without validating. In the lumberjack test engineering mode,
 * missing keys throw, and successful sends show a toast and write a log line.
 */
package com.telvilia.mobile.domain.travel.util.logger.sender;

import android.content.Context;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.domain.eng.common.EngEntryPoint;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.LumberjackLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Map;

public class LumberjackSender extends Sender {

    /**
     * The incoming params are copied into this sender's own EnumMap only when non-empty, so later
     * changes to the caller's map are not seen here.
     */
    private LumberjackSender(Map params) {
        super(CollectionUtil.isEmpty(params));

        if (!disabled) {
            this.params.putAll(params);
        }
    }

    public static LumberjackSender create(Map params) {
        return new LumberjackSender(params);
    }

    // Missing required keys throw in lumberjack test mode, otherwise the log is dropped.
    private boolean validateTarget(SchemaModelTarget targetTo) {
        if (targetTo == null) {
            return false;
        }

        // The eng-mode checker is looked up through the Hilt entry point on every call. It relies
        // on the application context being registered in ModuleManager under
        // CommonModule.APPLICATION_CONTEXT.
        EngModeOnOffChecker engModeOnOffChecker = EntryPointAccessors.fromApplication((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT), EngEntryPoint.class).getEngModeOnOffChecker();
        if (!targetTo.validateTrackingKeys(params)) {
            if (engModeOnOffChecker.isOn(EngMode.TRAVEL_LUMBERJACK_TEST)) {
                throw new RuntimeException("Missing params found! : " + targetTo.buildUserMissingText(params));
            }
            return false;
        }

        // This is reached only after validation passes; in test mode the toast and log show what
        // is about to be sent.
        if (engModeOnOffChecker.isOn(EngMode.TRAVEL_LUMBERJACK_TEST)) {
            ToastUtil.showTextToast((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT), targetTo.buildUserNoticeText(params));
            L.log("[Travel LumberJack]", ">> \n" + targetTo.buildLogText(params));
        }

        return true;
    }

    public LumberjackSender setPageDdp() {
        addParam(TrackingKey.PAGE_NAME, "ddp");
        return this;
    }

    public LumberjackSender setPageCategoryGateway() {
        addParam(TrackingKey.PAGE_NAME, "travel_category_gateway");
        return this;
    }

    public LumberjackSender setPageHomeGateway() {
        addParam(TrackingKey.PAGE_NAME, "travel_home_gateway");
        return this;
    }

    /**
     * true writes "tlp" and false writes "tsrp", both under PAGE_NAME.
     */
    public LumberjackSender setPageTlpOrTsrp(boolean isDomesticTlp) {
        if (isDomesticTlp) {
            return setPageTlp();
        }
        return setPageTsrp();
    }

    public LumberjackSender setViewList() {
        addParam(TrackingKey.VIEW_TYPE, "list");
        return this;
    }

    /**
     * The order matters. First the disabled check, then validation, which may throw in test mode,
     * and only then is a LumberjackLogger built. A null target is dropped.
     */
    public void send(SchemaModelTarget targetTo) {
        if (disabled) {
            return;
        }

        if (!validateTarget(targetTo)) {
            return;
        }

        LumberjackLogger logger = LumberjackLogger.create(params, targetTo);
        logger.send();
    }

    public LumberjackSender setViewMap() {
        addParam(TrackingKey.VIEW_TYPE, "map");
        return this;
    }

    public enum PageNameType {
        TLP, TSRP, GW_HOME, GW_CATEGORY;
    }

    /**
     * Each page setter writes PAGE_NAME, so the last one called wins. A null pageNameType returns
     * the sender unchanged, and the default branch matches none of the four current constants.
     */
    public LumberjackSender setPageName(PageNameType pageNameType) {
        if (pageNameType == null) {
            return this;
        }

        switch (pageNameType) {
            case TLP:
                return setPageTlp();
            case TSRP:
                return setPageTsrp();
            case GW_HOME:
                return setPageHomeGateway();
            case GW_CATEGORY:
                return setPageCategoryGateway();
            default:
                return this;
        }
    }

    public LumberjackSender setPageTdp() {
        addParam(TrackingKey.PAGE_NAME, "tdp");
        return this;
    }

    public LumberjackSender setPageTlp() {
        addParam(TrackingKey.PAGE_NAME, "tlp");
        return this;
    }

    public LumberjackSender setPageTsrp() {
        addParam(TrackingKey.PAGE_NAME, "tsrp");
        return this;
    }

    public enum ViewNameType {
        LIST, MAP;
    }

    /**
     * This follows the same pattern as setPageName, but for VIEW_TYPE: LIST gives "list", MAP
     * gives "map", and null leaves the value unchanged.
     */
    public LumberjackSender setViewName(ViewNameType viewNameType) {
        if (viewNameType == null) {
            return this;
        }

        switch (viewNameType) {
            case LIST:
                return setViewList();
            case MAP:
                return setViewMap();
            default:
                return this;
        }
    }
}
