/*
 * Declares a factory contract that hands out a CategoryLogger.
 */
package com.telvilia.mobile.domain.category.common.module;

public interface CategoryModelFactory {
    CategoryLogger getLogger();
}
