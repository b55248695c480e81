/*
 * Declares a generic interface with one type parameter and no members.
 */
package com.telvilia.mobile.domain.livestream.internal

interface ObjectPoolFactory<T>
