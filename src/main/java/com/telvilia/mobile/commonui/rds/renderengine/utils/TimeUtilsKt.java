/*
 * An empty final class that declares no members.
 */
package com.telvilia.mobile.commonui.rds.renderengine.utils;

public final class TimeUtilsKt {
}
