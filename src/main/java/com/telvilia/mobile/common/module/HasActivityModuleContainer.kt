/*
 * Contract for activities that hand an ActivityModuleContainer to views, fragments and view
 * holders.
 */
package com.telvilia.mobile.common.module

interface HasActivityModuleContainer {
    val moduleContainer: ActivityModuleContainer
}
