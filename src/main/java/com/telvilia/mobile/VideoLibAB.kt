/*
 * Holds one process-wide mutable flag that starts as false.
 */
package com.telvilia.mobile

internal object VideoLibAB
{
    var enabled = false
}
