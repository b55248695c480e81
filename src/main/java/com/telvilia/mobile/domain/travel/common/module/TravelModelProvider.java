/*
 * Factory for new look-up interactors and for network modules of any result type.
 */
package com.telvilia.mobile.domain.travel.common.module;

public interface TravelModelProvider {
    ListLookUpLoadInteractor newListLookUpLoadInteractor();
    <T> NetworkModule<T> newNetworkModule();
}
