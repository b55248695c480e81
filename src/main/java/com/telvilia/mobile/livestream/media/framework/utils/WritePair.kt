/*
 * Declares an empty generic class with two type parameters and no members.
 */
package com.telvilia.mobile.livestream.media.framework.utils

class WritePair<T, K> {
}
