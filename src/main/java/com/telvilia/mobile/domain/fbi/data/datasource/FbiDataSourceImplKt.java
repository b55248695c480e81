/*
 * Empty final class that declares no fields, methods or constructors beyond the default.
 */
package com.telvilia.mobile.domain.fbi.data.datasource;

public final class FbiDataSourceImplKt {}
