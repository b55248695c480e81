/*
 * Describes a click on the floating menu's recently-viewed entry as a schema record with id "26",
 * version "1". getMandatory writes seven fixed labels, with eventName click_floating_menu_recent,
 * eventGroup "a_team" and action "click", into a map reused across calls. The only caller input is
 * extras, gathered on a Builder from newBuilder and copied in when build calls the private
 * constructor.
 */
package com.telvilia.mobile.commonui.gnb.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 플로팅 메뉴 / 최근 본 목록 클릭
 */
public final class GnbFloatingMenuRecentClick implements SchemaModel {
    /**
     * Every getMandatory call overwrites the same seven keys, so the returned object and its
     * contents stay unchanged.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    @Override
    public String getId() {
        return "26";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "gnb");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "list");
        mandatory.put("eventName", "click_floating_menu_recent");
        mandatory.put("eventGroup", "a_team");
        mandatory.put("action", "click");
        return mandatory;
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private GnbFloatingMenuRecentClick(Builder builder) {
        // Entries are copied, so putExtra calls on the Builder after build have no effect on this
        // record.
        this.extra.putAll(builder.extras);
    }

    public static final class Builder {

        private Map extras = new HashMap();

        /**
         * A key already present is overwritten; extras never mix into the mandatory map.
         */
        public Builder putExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        public GnbFloatingMenuRecentClick build() {
            return new GnbFloatingMenuRecentClick(this);
        }
    }
}
