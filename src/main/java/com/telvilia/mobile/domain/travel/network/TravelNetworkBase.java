/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.telvilia.mobile.domain.travel.network;

public abstract class TravelNetworkBase {

}
