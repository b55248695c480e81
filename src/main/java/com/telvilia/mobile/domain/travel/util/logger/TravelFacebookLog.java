/*
 * Declares a single send operation that takes one string parameter.
 */
package com.telvilia.mobile.domain.travel.util.logger;

public interface TravelFacebookLog {
    void send(String param);
}
