/*
 * Empty base type, which UrlPlayable extends to carry a URL.
 */
package com.telvilia.mobile.livestream.media.framework

abstract class Playable {
}
