package com.telvilia.mobile.i18n.currency.coumoney;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.i18n.currency.Iso4217CurrencyCode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * Immutable monetary amount in an ISO 4217 currency.
 *
 * <p>The amount is stored as whole {@code units} and {@code nanos} (10 ^ -9 units).
 * e.g. 1.23 is stored as units 1 and nanos 230,000,000.
 * <br>
 * At most 9 decimal places are supported.
 **/
public class CouMoney {
    /**
     * Bounds for the final range test in fitsInLong. They are used only once a value has 19 or
     * more integer digits.
     */
    private static final BigDecimal LONG_MIN = BigDecimal.valueOf(Long.MIN_VALUE);
    private static final BigDecimal LONG_MAX = BigDecimal.valueOf(Long.MAX_VALUE);

    /**
     * Number of decimal places held in nanos. SCALE_FACTOR below must stay equal to 10 ^
     * PRECISION.
     */
    private static final int PRECISION = 9;
    private static final int SCALE_FACTOR = 1_000_000_000;

    /**
     * Zero KRW, built through the no-argument constructor.
     */
    public static final CouMoney DEFAULT = new CouMoney();

    private final String currencyCode;
    private final long units; // Whole units.
    private final int nanos; // Number of nano (10 ^ -9) units of the amount. The value must be between -999_999_999 and +999_999_999 inclusive

    protected CouMoney() {
        currencyCode = Iso4217CurrencyCode.KRW.name();
        units = 0L;
        nanos = 0;
    }

    /**
     * Performs no checks. The static of() factories validate before calling it.
     */
    protected CouMoney(String currencyCode, long units, int nanos) {
        this.currencyCode = currencyCode;
        this.units = units;
        this.nanos = nanos;
    }

    /**
     * The format check runs first, so a null or malformed code fails there before its availability
     * is checked.
     */
    private static void validateCurrencyCode(String currencyCode) {
        UtilsKt.requireFormatted(isUppercaseThreeLetters(currencyCode),
                "`currencyCode` (%s) is not three-letter uppercase", currencyCode);
        UtilsKt.requireFormatted(UtilsKt.isCurrencyAvailable(currencyCode, null, null),
                "`currencyCode` (%s) is not standard in ISO 4217", currencyCode);
    }

    /**
     * No conversion between currencies is attempted, so any arithmetic across two different codes
     * throws.
     */
    private void checkSameCurrency(CouMoney other) {
        if (!this.currencyCode.equals(other.currencyCode)) {
            throw new IllegalArgumentException(
                    String.format("Currency mismatch: this (%s), other (%s)", this.currencyCode, other.currencyCode));
        }
    }

    private static boolean fitsInLong(BigDecimal value) {
        // 'precision' is the number of digits in the unscaled value. Here, 'precision - scale' is digits in the integer part.
        // e.g. SEK (Swedish Krona) 1.1234. precision=5, scale=4, i.e. 11234 of unscaledValue.
        // e.g. JPY (Japan Yen) 1234. precision=4, scale=0, i.e. 1234 of unscaledValue.
        if (value.precision() - value.scale() < 19) { // 19 is # of digits of Long.MIN_VALUE and Long.MAX_VALUE
            // Also taken by small fractions. For example, 0.001 has precision 1 and scale 3,
            // giving -2.
            return true;
        }

        // Reached only with 19 or more integer digits. Only the integer part goes into units, so
        // the fraction is dropped before comparing: 9,223,372,036,854,775,807.9 passes. Values
        // with 20 or more integer digits fail on precision alone.
        BigDecimal truncatedValue = value.setScale(0, RoundingMode.DOWN);
        return truncatedValue.precision() <= 19
                && (truncatedValue.compareTo(LONG_MIN) >= 0)
                && (truncatedValue.compareTo(LONG_MAX) <= 0);
    }

    /**
     * Accepts -999,999,999 to 999,999,999. A value of ±SCALE_FACTOR would be a whole unit and
     * belongs in units.
     */
    private static boolean isValidNanos(int nanos) {
        return (nanos > -SCALE_FACTOR) && (nanos < SCALE_FACTOR);
    }

    /**
     * Zero on either side matches any sign. So units 0 with nanos -5 (that is, -0.000000005) is
     * allowed.
     */
    private static boolean haveSameSign(long units, int nanos) {
        return (units >= 0 && nanos >= 0) || (units <= 0 && nanos <= 0);
    }

    /**
     * The cheap scale test runs first, and stripTrailingZeros runs only for larger scales. For
     * example, 1.5000000000 (scale 10) strips to 1.5 and passes. Negative scales such as 1E+3 pass
     * at once.
     */
    private static boolean hasAtMostNineDecimals(BigDecimal value) {
        return (value.scale() <= PRECISION) || value.stripTrailingZeros().scale() <= PRECISION;
    }

    /**
     * Only ASCII A to Z count. Null, other lengths, lowercase and accented letters all return
     * false.
     */
    private static boolean isUppercaseThreeLetters(String value) {
        if (value == null || value.length() != 3) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            final int c = value.charAt(i);
            if (c < 'A' || 'Z' < c) {
                return false;
            }
        }
        return true;
    }

    /**
     * Create CouMoney from whole units and nanos.
     *
     * @param currencyCode three-letter ISO 4217 currency code.
     * @param units        whole units of the amount.
     * @param nanos        nano units of the amount, with the same sign as {@code units}.
     */
    public static CouMoney of(@NonNull String currencyCode, long units, int nanos) {
        validateCurrencyCode(currencyCode);

        // Sign is checked before range, so a value failing both reports the sign mismatch.
        UtilsKt.requireFormatted(haveSameSign(units, nanos),
                "`units` and `nanos` have inconsistent signs: units=%s, nanos=%s",
                units, nanos);
        UtilsKt.requireFormatted(isValidNanos(nanos),
                "`nanos` must be in the range of [-999_999_999, 999_999_999] but was %s", nanos);

        return new CouMoney(currencyCode, units, nanos);
    }

    public static CouMoney of(@NonNull String currencyCode, @NonNull BigDecimal amount) {
        validateCurrencyCode(currencyCode);

        Objects.requireNonNull(amount, "`amount` must not be null");
        UtilsKt.requireFormatted(hasAtMostNineDecimals(amount),
                "`amount` must have at most 9 decimal places but was %s", amount);
        UtilsKt.requireFormatted(fitsInLong(amount),
                "The integer part of `amount` must be in the range `long` type but was %s", amount);

        // longValue() truncates toward zero, so the remainder keeps the sign of amount and nanos
        // matches the sign of units. For example, -1.25 gives units -1 and nanos -250,000,000.
        long units = amount.longValue();
        // Exact because amount has at most 9 significant decimals. Shifting 9 places leaves no
        // nonzero fraction for intValue() to drop.
        final int nanos = amount.subtract(BigDecimal.valueOf(units)).movePointRight(PRECISION).intValue();
        return new CouMoney(currencyCode, units, nanos); // No need to call `of(currencyCode, units, nanos)` due to the above checks.
    }

    public static CouMoney of(@NonNull BigDecimal amount) {
        // This overload always uses KRW.
        String currencyCode = Iso4217CurrencyCode.KRW.name();
        validateCurrencyCode(currencyCode);

        Objects.requireNonNull(amount, "`amount` must not be null");
        UtilsKt.requireFormatted(hasAtMostNineDecimals(amount),
                "`amount` must have at most 9 decimal places but was %s", amount);
        UtilsKt.requireFormatted(fitsInLong(amount),
                "The integer part of `amount` must be in the range `long` type but was %s", amount);

        long units = amount.longValue();
        final int nanos = amount.subtract(BigDecimal.valueOf(units)).movePointRight(PRECISION).intValue();
        return new CouMoney(currencyCode, units, nanos); // No need to call `of(currencyCode, units, nanos)` due to the above checks.
    }

    /**
     * Return the sum of this value and {@code augend}.
     *
     * @param augend value to be added to this value
     * @return {@code this + augend}
     * @throws IllegalArgumentException if `currencyCode` is not consistent.
     * @throws NullPointerException     if `augend` is null.
     * @throws ArithmeticException      if the result is outside the available range of {@code CouMoney}.
     */
    public CouMoney add(@NonNull CouMoney augend) {
        Objects.requireNonNull(augend, "`augend` must not be null");
        checkSameCurrency(augend);

        BigDecimal sum = amount().add(augend.amount());
        // Checked here so that overflow surfaces as ArithmeticException rather than through the
        // argument checks in of().
        if (!fitsInLong(sum)) {
            throw new ArithmeticException(String.format("The sum(%s) of `this`(%s) and `augend`(%s) is too large to be represented",
                    sum, this, augend));
        }
        return of(currencyCode, sum); // amount() has 9 decimals at most.
    }

    public BigDecimal amount() {
        // Beyond ±9,223,372,036 units (Long.MAX_VALUE / SCALE_FACTOR), units * SCALE_FACTOR would
        // exceed long, so the amount is built in BigDecimal. Both branches return scale 9.
        if ((units > Long.MAX_VALUE / SCALE_FACTOR) || (units < Long.MIN_VALUE / SCALE_FACTOR)) {
            // Rare cases.
            // e.g. Integer part of Korean Won is over 9,223,372,036 won (or under -9,223,372,036 won).
            return BigDecimal.valueOf(units).add(BigDecimal.valueOf(nanos, PRECISION));
        } else {
            // Common cases.
            return BigDecimal.valueOf(units * SCALE_FACTOR + nanos, PRECISION); // Scale=9 for nanos.
        }
    }

    /**
     * Return the quotient of {@code this} divided by {@code divisor}
     * using the specified {@code roundingMode}.
     *
     * @param divisor      value by which this value is to be divided
     * @param roundingMode rounding mode to be used when dividing
     * @return the quotient of {@code this} divided by {@code divisor}
     * @throws NullPointerException if {@code roundingMode} is null.
     * @throws ArithmeticException  if the result is outside the available range of {@code CouMoney}.
     */
    public CouMoney divide(long divisor, @NonNull RoundingMode roundingMode) {
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        return divide(BigDecimal.valueOf(divisor), roundingMode);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CouMoney couMoney = (CouMoney) o;
        // Compares stored units and nanos. Amounts differing only in BigDecimal scale, such as 1.5
        // and 1.50, are therefore equal once built by of().
        if (units != couMoney.units) return false;
        if (nanos != couMoney.nanos) return false;
        return Objects.equals(currencyCode, couMoney.currencyCode);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getNanos() {
        return nanos;
    }

    public long getUnits() {
        return units;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps the equals/hashCode contract.
        return Objects.hash(currencyCode, units, nanos);
    }

    /**
     * UNNECESSARY is enough here. A scale-9 amount times a whole number keeps scale 9, so setScale
     * never has to round.
     */
    public CouMoney multiply(long multiplicand) {
        // If the result is outside the available range of CouMoney, ArithmeticException is thrown.
        return multiply(BigDecimal.valueOf(multiplicand), RoundingMode.UNNECESSARY);
    }

    /**
     * Return the difference of this value and {@code subtrahend}.
     *
     * @param subtrahend value to be subtracted from this value
     * @return {@code this - subtrahend}
     * @throws IllegalArgumentException if `currencyCode` is not consistent.
     * @throws NullPointerException     if `subtrahend` is null.
     * @throws ArithmeticException      if the result is outside the available range of {@code CouMoney}.
     */
    public CouMoney subtract(@NonNull CouMoney subtrahend) {
        Objects.requireNonNull(subtrahend, "`subtrahend` must not be null");
        checkSameCurrency(subtrahend);

        // 1. compute the difference.
        BigDecimal difference = amount().subtract(subtrahend.amount());
        if (fitsInLong(difference)) { // No rounding.
            return of(currencyCode, difference); // amount() has 9 decimals at most.
        }

        // 2. Otherwise, throw an ArithmeticException.
        throw new ArithmeticException(String.format("The difference(%s) of `this`(%s) and `subtrahend`(%s) is too large to be represented",
                difference, this, subtrahend));
    }

    /**
     * Return the quotient of {@code this} divided by {@code divisor}
     * using the specified {@code roundingMode}.
     *
     * @param divisor      value by which this value is to be divided
     * @param roundingMode rounding mode to be used when dividing
     * @return the quotient of {@code this} divided by {@code divisor}
     * @throws NullPointerException if {@code divisor} or {@code roundingMode} is null.
     * @throws ArithmeticException  if the result is outside the available range of {@code CouMoney}.
     */
    public CouMoney divide(@NonNull BigDecimal divisor, @NonNull RoundingMode roundingMode) {
        Objects.requireNonNull(divisor, "`divisor` must not be null");
        Objects.requireNonNull(roundingMode, "`roundingMode` must not be null");

        // 1. compute the quotient.
        BigDecimal quotient = amount().divide(divisor, roundingMode)
                .setScale(PRECISION, roundingMode);
        // divide(divisor, roundingMode) keeps the dividend's scale of 9, so the quotient is
        // already rounded to nanos. For example, 10 KRW / 3 with HALF_UP gives 3.333333333.
        if (fitsInLong(quotient)) {
            return of(currencyCode, quotient); // amount() has 9 decimals, i.e. nanos.
        }

        // 2. Otherwise, throw an ArithmeticException.
        throw new ArithmeticException(String.format("The quotient(%s) of `this`(%s) and `divisor`(%s) is too large to be represented",
                quotient, this, divisor));
    }

    /**
     * The product has scale 9 plus the multiplicand's scale and is rounded back to 9 decimals. For
     * example, 1.000000001 × 0.5 = 0.5000000005 becomes 0.500000001 with HALF_UP and 0.500000000
     * with HALF_EVEN.
     */
    public CouMoney multiply(@NonNull BigDecimal multiplicand, @NonNull RoundingMode roundingMode) {
        Objects.requireNonNull(multiplicand, "`multiplier` must not be null");
        Objects.requireNonNull(roundingMode, "`roundingMode` must not be null");

        // 1. compute the product.
        BigDecimal product = amount().multiply(multiplicand)
                .setScale(PRECISION, roundingMode);
        if (fitsInLong(product)) {
            return of(currencyCode, product); // amount() has 9 decimals at most.
        }

        // 2. Otherwise, throw an ArithmeticException.
        throw new ArithmeticException(String.format("The product(%s) of `this`(%s) and `multiplier`(%s) is too large to be represented",
                product, this, multiplicand));
    }
}
