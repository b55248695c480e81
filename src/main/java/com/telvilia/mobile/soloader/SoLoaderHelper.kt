/*
 * Declares an empty class with a companion object that has no members.
 */
package com.telvilia.mobile.soloader

class SoLoaderHelper {
    companion object
}
