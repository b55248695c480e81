/*
 * Empty final class with no members or behaviour.
 */
package com.telvilia.mobile.startup.initializer.dependent;

public final class BranchInitializerKt {
}
