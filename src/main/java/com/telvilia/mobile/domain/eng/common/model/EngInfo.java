/*
 * Empty model type with no members; CATView's getEngInfoFromProvider returns it and may return
 * null.
 */
package com.telvilia.mobile.domain.eng.common.model;

public class EngInfo {}
