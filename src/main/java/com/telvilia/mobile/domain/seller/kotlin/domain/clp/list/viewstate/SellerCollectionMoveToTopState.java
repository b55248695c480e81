/*
 * An immutable view state that holds a single visible flag. It is compared, hashed and printed by
 * that flag alone, so two states with the same flag are equal.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate;

import com.telvilia.mobile.foundation.arch.ViewState;

public final class SellerCollectionMoveToTopState implements ViewState {
	private final boolean visible;

	public SellerCollectionMoveToTopState(boolean visible) {
		this.visible = visible;
	}

	public final boolean getVisible() {
		return visible;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SellerCollectionMoveToTopState)) {
			return false;
		}
		SellerCollectionMoveToTopState state = (SellerCollectionMoveToTopState) o;
		return visible == state.visible;
	}

	@Override
	public int hashCode() {
		// Agrees with equals, which reads only visible. true hashes to 1231 and false to 1237.
		return Boolean.hashCode(visible);
	}

	@Override
	public String toString() {
		return "SellerCollectionMoveToTopState(visible=" + visible + ")";
	}
}
