/*
 * Declares a class with no members, so it holds no logic.
 */
package com.telvilia.mobile.domain.plp.util;

public class SubscriptionPageViewLogger {
}
