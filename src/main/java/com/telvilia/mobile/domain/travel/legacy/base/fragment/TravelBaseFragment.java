/*
 * Declares no members of its own; it only extends the event-handling contract.
 */
package com.telvilia.mobile.domain.travel.legacy.base.fragment;

public interface TravelBaseFragment extends TravelFragmentEventObservable {
}
