/*
 * Describes one click on the notification-centre icon as a loggable schema record with id "2682",
 * version "1". Callers get a Builder from newBuilder, set newMessageCount, position and
 * currentView plus any free-form extras, then call build, which passes the Builder to the private
 * constructor that copies those values in. getMandatory merges five fixed labels (domain,
 * category, type, page, event) with the three built values into one map, while getExtra returns
 * the copied extras.
 */
package com.telvilia.mobile.commonui.gnb.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 알림센터 아이콘 클릭
 */
public final class ClickNotificationIcon implements SchemaModel {
    /**
     * Shared by every getMandatory call; each call rewrites the same eight keys, so the map's
     * contents stay the same however often it is asked for.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    @Override
    public String getId() {
        return "2682";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "noti_center");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "noti_center");
        mandatory.put("eventName", "click_noti_icon");
        // Fields never set on the Builder are null here and go into the map as null values, which
        // HashMap accepts.
        mandatory.put("newMessageCount", this.newMessageCount);
        mandatory.put("position", this.position);
        mandatory.put("currentView", this.currentView);
        return mandatory;
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    private Long newMessageCount;
    private String position;
    private String currentView;

    public static Builder newBuilder() {
        return new Builder();
    }

    private ClickNotificationIcon(Builder builder) {
        this.newMessageCount = builder.newMessageCount;
        this.position = builder.position;
        this.currentView = builder.currentView;
        // putAll copies the builder's entries into this instance's own map, so putExtra calls made
        // on the same Builder after build do not reach it.
        this.extra.putAll(builder.extras);
    }

    public static final class Builder {
        private Long newMessageCount;
        private String position;
        private String currentView;

        /**
         * Holds extras until build; a repeated key in putExtra replaces the earlier value.
         */
        private Map extras = new HashMap();

        /**
         * 새 메시지 개수
         */
        public Builder setNewMessageCount(Long newMessageCount) {
            this.newMessageCount = newMessageCount;
            return this;
        }

        /**
         * 알림센터 아이콘의 앱내 위치
         */
        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        /**
         * 알림센터 아이콘이 위치한 앱내 현재 뷰의 정보
         */
        public Builder setCurrentView(String currentView) {
            this.currentView = currentView;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        public ClickNotificationIcon build() {
            return new ClickNotificationIcon(this);
        }
    }
}
