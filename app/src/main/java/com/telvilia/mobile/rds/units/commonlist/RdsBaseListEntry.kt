/*
 * A list item carrying the view type string that factories are registered under.
 */
package com.telvilia.mobile.rds.units.commonlist

interface RdsBaseListEntry {
    val viewType: String
}
