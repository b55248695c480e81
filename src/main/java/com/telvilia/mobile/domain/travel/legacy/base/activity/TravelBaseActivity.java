/*
 * Marks an activity as both a fragment event source and a category data bridge, adding no members.
 */
package com.telvilia.mobile.domain.travel.legacy.base.activity;

import com.telvilia.mobile.common.domainmodel.category.ICategoryDataBridge;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelFragmentEventObservable;

public interface TravelBaseActivity extends TravelFragmentEventObservable, ICategoryDataBridge {
}
