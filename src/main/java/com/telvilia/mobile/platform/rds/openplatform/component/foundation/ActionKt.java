/*
 * Final class with no members; nothing is declared here.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

public final class ActionKt {
}
