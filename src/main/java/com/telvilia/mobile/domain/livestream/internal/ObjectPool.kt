/*
 * Declares an empty generic class ObjectPool with one type parameter T.
 */
package com.telvilia.mobile.domain.livestream.internal

class ObjectPool<T>
