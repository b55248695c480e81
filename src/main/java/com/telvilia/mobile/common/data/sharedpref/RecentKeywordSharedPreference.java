/*
 * Adds one boolean check, whether recent keywords are enabled, to the base preference contract.
 */
package com.telvilia.mobile.common.data.sharedpref;

public interface RecentKeywordSharedPreference extends BaseSharedPreference {
    boolean areRecentKeywordsEnabled();
}
