/*
 * Declares an empty class with no fields or methods.
 */
package com.telvilia.mobile.domain.subscription.common;

public class SubscriptionABTest {
}
