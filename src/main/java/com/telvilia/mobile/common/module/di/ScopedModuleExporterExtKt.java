/*
 * Declares a final class that has no fields or methods.
 */
package com.telvilia.mobile.common.module.di;

public final class ScopedModuleExporterExtKt {
    
}
