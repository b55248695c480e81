/*
 * Wraps a non-negative long as an operand value. Two Figures are equal when their values match,
 * and the hash code is derived from that same value.
 */
package com.telvilia.mobile.common.exposurestrategy;

public final class Figure implements DeterminativeOperand {
    private final long value;

    public Figure(long value) {
        this.value = value;
        // The check runs after assignment, so new Figure(-1) throws IllegalArgumentException,
        // while new Figure(0) succeeds.
        if (this.value < 0) {
            throw new IllegalArgumentException("value must be non-negative".toString());
        }
    }

    public final long getValue() {
        return this.value;
    }

    public String toString() {
        // Prints only the number, so new Figure(42) prints as 42.
        return String.valueOf(this.value);
    }

    @Override
    public DeterminativeOperand toDeterminativeElement(VariableMapper mapper) {
        return DeterminativeOperand.DefaultImpls.toDeterminativeElement(this, mapper);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Figure)) {
            return false;
        }
        // Only Figure instances can match, and their long values are compared directly.
        return this.value == ((Figure) obj).value;
    }

    public int hashCode() {
        // The hash follows value, so Figures that are equal also share a hash code.
        return Long.hashCode(this.value);
    }
}
