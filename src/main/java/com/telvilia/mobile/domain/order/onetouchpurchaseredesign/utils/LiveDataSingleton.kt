/*
 * Declares a singleton object that has no members and holds no state.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.utils

object LiveDataSingleton
