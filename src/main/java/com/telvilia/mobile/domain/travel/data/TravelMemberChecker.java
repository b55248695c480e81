/*
 * Queries on the current user: member serial validity and login state.
 */
package com.telvilia.mobile.domain.travel.data;

public interface TravelMemberChecker {
    boolean isEmptyOrZeroMemberSrl();
    boolean isLoggedIn();
}
