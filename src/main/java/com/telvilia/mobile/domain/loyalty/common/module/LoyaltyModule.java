/*
 * Declares an empty class that holds no state and no behavior.
 */
package com.telvilia.mobile.domain.loyalty.common.module;

public class LoyaltyModule {

}
