/*
 * Factory contract supplying travel screens with network modules and list lookup-load interactors.
 */
package com.telvilia.mobile.domain.travel.common.module;

public interface TravelModelFactory {

    <T> NetworkModule<T> createNetworkModule();

    ListLookUpLoadInteractor createListLookUpLoadInteractor();
}
