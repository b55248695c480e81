/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

public abstract class AbstractSearchHolder {}
