/*
 * Serializable holder whose shown content is ItemType. ItemType pairs each kind of option-list row
 * with an int view type from -1 to 6, looks a kind up by that int, and offers a boolean check for
 * every kind except UNKNOWN.
 */
package com.telvilia.mobile.domain.travel.legacy.data;

import java.io.Serializable;

public class DisplayOptionListData implements Serializable {

    public enum ItemType {
        UNKNOWN(-1),
        EMPTY(0),
        CALENDAR(1),
        NOTICE(2),
        GROUP(3),
        BRANCH(4),
        LEAF(5),
        SELECTED(6);

        private int viewType;

        ItemType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Linear scan over values(); an unmatched int falls back to UNKNOWN, so findItemType(5)
         * gives LEAF while findItemType(9) gives UNKNOWN.
         */
        public static ItemType findItemType(int viewType) {
            for (ItemType type : ItemType.values()) {
                if (type.getViewType() == viewType) return type;
            }

            return UNKNOWN;
        }

        public int getViewType() {
            return viewType;
        }

        public boolean isCalendarType() {
            return this == CALENDAR;
        }

        public boolean isEmptyType() {
            return this == EMPTY;
        }

        public boolean isBranchType() {
            return this == BRANCH;
        }

        public boolean isLeafType() {
            return this == LEAF;
        }

        public boolean isSelectedType() {
            return this == SELECTED;
        }

        public boolean isGroupType() {
            return this == GROUP;
        }

        public boolean isNoticeType() {
            return this == NOTICE;
        }
    }

    private class OptionDepthItem implements Serializable {
    }
}
