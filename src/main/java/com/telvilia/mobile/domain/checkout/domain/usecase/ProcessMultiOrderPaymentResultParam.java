/*
 * Immutable value pair of two flags, success and cancelled, passed to the use case that processes
 * the result of a multi-order payment. Equality, hashing and toString all use both fields.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

public final class ProcessMultiOrderPaymentResultParam {
    private final boolean isSuccess;
    private final boolean isCancelled;

    public ProcessMultiOrderPaymentResultParam(boolean isSuccess, boolean isCancelled) {
        this.isSuccess = isSuccess;
        this.isCancelled = isCancelled;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final boolean isCancelled() {
        return this.isCancelled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessMultiOrderPaymentResultParam)) {
            return false;
        }
        ProcessMultiOrderPaymentResultParam other = (ProcessMultiOrderPaymentResultParam) obj;
        // Two params are equal only when both flags match.
        if (this.isSuccess != other.isSuccess) {
            return false;
        }
        return this.isCancelled == other.isCancelled;
    }

    @Override
    public int hashCode() {
        // For example, success true and cancelled false gives 1231 × 31 + 1237 = 39398, since
        // Boolean.hashCode returns 1231 for true and 1237 for false.
        return (Boolean.hashCode(this.isSuccess) * 31) + Boolean.hashCode(this.isCancelled);
    }

    @Override
    public String toString() {
        return "ProcessMultiOrderPaymentResultParam(isSuccess=" + this.isSuccess + ", isCancelled=" + this.isCancelled + ')';
    }
}
