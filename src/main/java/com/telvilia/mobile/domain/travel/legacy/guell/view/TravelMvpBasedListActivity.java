/*
 * Abstract list-screen variant that adds nothing to TravelMvpBasedCommonActivity.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

public abstract class TravelMvpBasedListActivity extends TravelMvpBasedCommonActivity {
}
