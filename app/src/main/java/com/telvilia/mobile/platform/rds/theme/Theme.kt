/*
 * Lists the themes that token lookups and theme propagation choose between.
 */
package com.telvilia.mobile.platform.rds.theme

enum class Theme {
  RLUX,
  RLUX_DARK,
  COUPANG,
}
