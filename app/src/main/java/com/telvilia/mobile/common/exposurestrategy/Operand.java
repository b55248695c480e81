/*
 * Marks an Element that acts as an operand, and adds no members of its own.
 */
package com.telvilia.mobile.common.exposurestrategy;

public interface Operand extends Element {
}
