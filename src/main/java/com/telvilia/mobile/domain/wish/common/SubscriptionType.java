/*
 * Lists the two subscription kinds, NORMAL and FRESH.
 */
package com.telvilia.mobile.domain.wish.common;

public enum SubscriptionType {
    NORMAL,
    FRESH
}
