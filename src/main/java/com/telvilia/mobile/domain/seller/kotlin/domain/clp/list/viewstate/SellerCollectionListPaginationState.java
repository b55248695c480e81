/*
 * Two view states for paging a collection list. UpdatePagination carries a more-pages flag and a
 * per-page count and is compared by value. ResetPagination has no fields and is reached through
 * one shared INSTANCE.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate;

import com.telvilia.mobile.foundation.arch.ViewState;

import org.jetbrains.annotations.NotNull;

public interface SellerCollectionListPaginationState extends ViewState {

	/**
	 * Immutable, so a delivered state cannot change after it is emitted. Two updates with the same
	 * flag and count are equal.
	 */
	public static final class UpdatePagination implements SellerCollectionListPaginationState {
		private final boolean hasMore;
		private final int countPerPage;

		public UpdatePagination(boolean hasMore, int countPerPage) {
			this.hasMore = hasMore;
			this.countPerPage = countPerPage;
		}

		public final int getCountPerPage() {
			return countPerPage;
		}

		public final boolean getHasMore() {
			return hasMore;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof SellerCollectionListPaginationState.UpdatePagination)) {
				return false;
			}
			SellerCollectionListPaginationState.UpdatePagination pagination = (SellerCollectionListPaginationState.UpdatePagination) o;
			if (hasMore != pagination.hasMore) {
				return false;
			}
			return countPerPage == pagination.countPerPage;
		}

		@Override
		public int hashCode() {
			// For hasMore true and countPerPage 20: Boolean.hashCode(true) is 1231, and 1231*31+20
			// gives 38181. This stays consistent with equals, which checks both fields.
			return Boolean.hashCode(hasMore) * 31 + Integer.hashCode(countPerPage);
		}

		@Override
		public String toString() {
			return "UpdatePagination(hasMore=" + hasMore + ", countPerPage=" + countPerPage + ")";
		}
	}

	/**
	 * Has no equals override, so equality is by identity. Because the constructor is private,
	 * callers must use INSTANCE, and a comparison with it holds.
	 */
	public static final class ResetPagination implements SellerCollectionListPaginationState {
		@NotNull
		public static final SellerCollectionListPaginationState.ResetPagination INSTANCE;

		private ResetPagination() {
		}

		static {
			INSTANCE = new SellerCollectionListPaginationState.ResetPagination();
		}
	}
}
