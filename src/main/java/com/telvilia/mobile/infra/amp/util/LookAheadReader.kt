/*
 * Supports hand-written parsers: each read method consumes characters until its token ends, then
 * unreads the ending character so the next call starts on it. skipBlankLines pushes back a whole
 * line instead, so bufferSize, the pushback capacity, must exceed that line's length. The source
 * is wrapped in an 8192-char BufferedReader unless it already is one, and that size is separate
 * from bufferSize.
 */
package com.telvilia.mobile.infra.amp.util

import java.io.BufferedReader
import java.io.EOFException
import java.io.PushbackReader
import java.io.Reader

open class LookAheadReader(reader: Reader, bufferSize: Int = 8192) :
  PushbackReader((reader as? BufferedReader) ?: BufferedReader(reader, 8192), bufferSize) {
  companion object {
    const val EOF = -1
  }

  private fun readQuotedString(quote: Int) = readWrappedString(quote, quote, '\\'.toInt())

  fun peekChar(): Int {
    val c = read()
    if (c != EOF)
      unread(c)
    return c
  }

  open fun readDigits(): String? {
    val sb = StringBuilder(10)
    var c = read()
    while (c != EOF && Character.isDigit(c)) {
      sb.append(c.toChar())
      c = read()
    }
    if (c != EOF)
      unread(c)

    return if (sb.isEmpty()) null else sb.toString()
  }

  open fun readDoubleQuotedString() = readQuotedString('"'.toInt())

  /**
   * The terminator is consumed, not pushed back, and "\r\n" counts as two line ends, so "a\r\nb"
   * reads as "a", then "", then "b"; null comes only when EOF is hit before any character.
   */
  open fun readLine(): String? {
    val sb = StringBuilder()
    var c = read()

    while (c != EOF && c != '\n'.toInt() && c != '\r'.toInt()) {
      sb.append(c.toChar())
      c = read()
    }

    return when {
      sb.isEmpty() && c == EOF -> null
      else -> sb.toString()
    }
  }

  open fun readSingleQuotedString() = readQuotedString('\''.toInt())

  open fun readToken(delimiters: String = " \t\r\n\u000C"): String? {
    val delims = delimiters.toCharArray().map { it.toInt() }.toIntArray()

    val sb = StringBuilder()
    var c = read()
    while (c != EOF && c !in delims) {
      sb.append(c.toChar())
      c = read()
    }
    if (c != EOF)
      unread(c)

    return if (sb.isEmpty()) null else sb.toString()
  }

  /**
   * No digits gives null; more digits than an Int holds make toInt throw NumberFormatException.
   */
  open fun readInteger() = readDigits()?.toInt()

  // When escape equals right, a doubled closing character is read as part of the string.
  open fun readWrappedString(left: Int, right: Int = left, escape: Int = if (left == right) left else EOF): String? {
    var prev = read()

    // A first character that does not match left is still consumed, not pushed back.
    if (EOF == prev || left != prev) {
      return null
    }

    val sb = StringBuilder()
    while (true) {
      val c = read()

      // An unterminated string throws EOFException rather than returning null.
      if (c == EOF)
        throw EOFException()

      // A right character after the escape is kept, and so is the escape itself: with a backslash
      // escape, the quoted input "a\"b" returns a\"b.
      if (c == right && prev != escape) {
        if (c == escape) {
          val next = read()
          if (next != c) {
            return sb.toString()
          }
          unread(next)
        } else
          return sb.toString()
      }

      sb.append(c.toChar())
      prev = c
    }
  }

  open fun skipBlankLines() {
    var line: String?
    do {
      line = readLine()
    } while ((line != null) && (line.isEmpty() || line.isBlank()))

    if (line != null && line.isNotEmpty()) {
      // Pushback is last-in first-out, so the newline goes back first and is read after the line's
      // text; a line that ended with \r comes back ending in \n.
      unread('\n'.toInt())
      unread(line.toCharArray())
    }
  }

  open fun skipWhitespace() {
    var c: Int
    do {
      c = read()
    } while (Character.isWhitespace(c))
    // EOF (-1) is not whitespace, so the loop stops there too, and only a real character is pushed
    // back.
    if (c != EOF)
      unread(c)
  }
}
