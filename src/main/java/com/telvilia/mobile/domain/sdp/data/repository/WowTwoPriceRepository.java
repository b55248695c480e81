/*
 * Exposes a single yes-or-no check, needWowTwoPriceHandleBar, which callers read synchronously.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

public interface WowTwoPriceRepository {
    boolean needWowTwoPriceHandleBar();
}
