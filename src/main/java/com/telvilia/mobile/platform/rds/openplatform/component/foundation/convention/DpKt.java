/*
 * Empty final class; it has no fields, methods or state.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention;

public final class DpKt {



}
