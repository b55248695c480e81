/*
 * Disk cache class whose companion object declares no members.
 */
package com.telvilia.mobile.cache

class SimpleDiskCache {

    companion object {
    }
}
