/*
 * Mutable holder for a store's name, follower count and follow list. The list can only be set, not
 * read, through this class.
 */
package com.telvilia.mobile.domain.wish.model;

import java.util.List;

public final class StoreFollowListModel {
    /**
     * Wildcard list whose elements may be of any type; the setter stores the reference it is
     * given.
     */
    private List<?> followList;
    private String storeName;
    /**
     * Starts at 0 until setFollowerCount runs.
     */
    private int followerCount;

    public final String getStoreName() {
        return this.storeName;
    }

    public final int getFollowerCount() {
        return this.followerCount;
    }

    public final void setFollowList(List<?> followList) {
        this.followList = followList;
    }

    public final void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public final void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }
}
