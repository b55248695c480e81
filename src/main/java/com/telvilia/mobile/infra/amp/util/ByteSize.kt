/*
 * Wraps a byte count as an inline class that parses and prints 1024-based size text such as
 * "10MB".
 */
package com.telvilia.mobile.infra.amp.util

inline class ByteSize(val bytes: Long) {

  constructor(str: String) : this(parse(str))

  /**
   * Uses the largest unit the count reaches and truncates, so 1536 prints "1KB" and 1023 prints
   * "1023B".
   */
  override fun toString() =
    when {
      bytes >= TB -> "${bytes / TB}TB"
      bytes >= GB -> "${bytes / GB}GB"
      bytes >= MB -> "${bytes / MB}MB"
      bytes >= KB -> "${bytes / KB}KB"
      else -> "${bytes}B"
    }
}
