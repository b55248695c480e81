/*
 * Extends Throwable directly, so catch blocks written for Exception will not catch it.
 */
package com.telvilia.mobile.common.data.datasource;

public final class CategoryDataListException extends Throwable {
}
