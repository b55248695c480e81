/*
 * Declares an empty class with no members, constructors or behaviour.
 */
package com.telvilia.mobile.kvideo.transcoder

class VideoTranscoderFactory
