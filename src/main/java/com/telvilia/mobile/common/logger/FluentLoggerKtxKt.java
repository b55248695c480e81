/*
 * An empty final class in the logger package that declares no members.
 */
package com.telvilia.mobile.common.logger;

public final class FluentLoggerKtxKt {

}
