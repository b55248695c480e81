/*
 * An immutable view state that pairs a LoadStatus with a scrollable flag. Its equals, hashCode and
 * toString all use both fields, so two states with the same pair compare equal.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate;

import com.telvilia.mobile.domain.seller.kotlin.model.LoadStatus;
import com.telvilia.mobile.foundation.arch.ViewState;

public final class SellerCollectionListState implements ViewState {
	private final LoadStatus loadingStatus;
	private final boolean scrollable;

	public SellerCollectionListState(LoadStatus loadingStatus, boolean scrollable) {
		this.loadingStatus = loadingStatus;
		this.scrollable = scrollable;
	}

	public final LoadStatus getLoadingStatus() {
		return loadingStatus;
	}

	public final boolean getScrollable() {
		return scrollable;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SellerCollectionListState)) {
			return false;
		}
		SellerCollectionListState state = (SellerCollectionListState) o;
		// The statuses are compared by reference with != rather than equals, so only the same
		// LoadStatus object counts as a match.
		if (loadingStatus != state.loadingStatus) {
			return false;
		}
		return scrollable == state.scrollable;
	}

	@Override
	public int hashCode() {
		LoadStatus loadingStatus = this.loadingStatus;
		// A null status adds 0. For example, a null status with scrollable false gives 0*31 +
		// Boolean.hashCode(false) = 1237.
		return (loadingStatus == null ? 0 : loadingStatus.hashCode()) * 31 + Boolean.hashCode(scrollable);
	}

	@Override
	public String toString() {
		LoadStatus loadingStatus = this.loadingStatus;
		boolean scrollable = this.scrollable;
		return "SellerCollectionListState(loadingStatus=" + loadingStatus + ", scrollable=" + scrollable + ")";
	}
}
