/*
 * A marker interface with no members, implemented by CartTimerImpl.
 */
package com.telvilia.mobile.domain.cart

interface CountDownControl
