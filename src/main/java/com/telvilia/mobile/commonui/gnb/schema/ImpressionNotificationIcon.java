/*
 * Describes the notification-centre icon being shown as a schema record with id "2681", version
 * "1". It carries the same three caller values as the click record, but logs category and type
 * "impression". A Builder collects position, currentView and newMessageCount plus extras, and
 * build hands it to the private constructor, which copies them. getMandatory then joins five fixed
 * labels with those three values in a map reused across calls, and getExtra returns the copied
 * extras.
 */
package com.telvilia.mobile.commonui.gnb.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 알림센터 아이콘 노출
 */
public final class ImpressionNotificationIcon implements SchemaModel {
    /**
     * Shared by every getMandatory call; the same eight keys are rewritten each time, so contents
     * do not change between calls.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    @Override
    public String getId() {
        return "2681";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "noti_center");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "noti_center");
        mandatory.put("eventName", "impression_noti_icon");
        // Values never set on the Builder are null here and stored as null values under their
        // keys.
        mandatory.put("position", this.position);
        mandatory.put("currentView", this.currentView);
        mandatory.put("newMessageCount", this.newMessageCount);
        return mandatory;
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    /**
     * Set once by the constructor and read only by getMandatory.
     */
    private String position;
    private String currentView;
    private Long newMessageCount;

    public static Builder newBuilder() {
        return new Builder();
    }

    private ImpressionNotificationIcon(Builder builder) {
        this.position = builder.position;
        this.currentView = builder.currentView;
        this.newMessageCount = builder.newMessageCount;
        // putAll copies the builder's entries, so the record keeps the extras present at build
        // time.
        this.extra.putAll(builder.extras);
    }

    public static final class Builder {
        private String position;
        private String currentView;
        private Long newMessageCount;

        private Map extras = new HashMap();

        /**
         * 노출한 알림센터 아이콘의 앱내 위치
         */
        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        /**
         * 노출한 알림센터 아이콘이 위치한 앱내 현재 뷰의 정보
         */
        public Builder setCurrentView(String currentView) {
            this.currentView = currentView;
            return this;
        }

        /**
         * 새 메시지 개수
         */
        public Builder setNewMessageCount(Long newMessageCount) {
            this.newMessageCount = newMessageCount;
            return this;
        }

        /**
         * A repeated key replaces the earlier value; extras sit in their own map and never change
         * the mandatory entries.
         */
        public Builder putExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        public ImpressionNotificationIcon build() {
            return new ImpressionNotificationIcon(this);
        }
    }
}
