/*
 * Turns a CouMoney into locale-specific text with ICU's NumberFormatter. A Builder gathers the
 * locale, an optional unit width and the rounding mode, which build() requires. The private
 * constructor copies those into final fields, so a built formatter never changes afterwards.
 * format2 reads the amount's currency and picks a precision from the trailing-zeros option and the
 * currency usage. It then takes one of three paths: Korean won in a Korean locale, yen in a
 * Japanese locale, or the caller's unit width for everything else.
 */
package com.telvilia.mobile.i18n.currency.coumoney;

import android.icu.number.NumberFormatter;
import android.icu.number.Precision;
import android.icu.util.Currency;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.telvilia.mobile.i18n.currency.Iso4217CurrencyCode;

import java.math.RoundingMode;
import java.util.Locale;
import java.util.Objects;

/**
 * Formats {@link CouMoney} amounts with ICU number formatting.
 */
@RequiresApi(api = Build.VERSION_CODES.R)
public class CouMoneyFormatter {
    public enum CurrencyUsage {
        STANDARD,
        CASH,
        ;
    }

    /**
     * SHOW is the builder default, and under it format2 pads to the currency's digits, while HIDE
     * only caps them; for a currency with 2 default digits, 1.500000000 prints as 1.50 with SHOW
     * and 1.5 with HIDE.
     */
    public enum TrailingZerosOption {
        SHOW,
        HIDE,
    }

    /**
     * toIcuUnitWidth maps each constant by name with valueOf, so every name here must match an ICU
     * NumberFormatter.UnitWidth constant exactly, or formatting throws IllegalArgumentException.
     */
    public enum UnitWidth {
        NARROW,
        SHORT,
        FULL_NAME,
        ISO_CODE,
        FORMAL,
        VARIANT,
        HIDDEN,
        ;
    }

    public static class Builder {
        private final Locale locale;
        private UnitWidth unitWidth;
        /**
         * Defaults to CASH, and format2 passes it to ICU both for the currency's default fraction
         * digits and for currency precision.
         */
        private Currency.CurrencyUsage currencyUsage = Currency.CurrencyUsage.CASH;
        private RoundingMode roundingMode;
        private TrailingZerosOption trailingZerosOption = TrailingZerosOption.SHOW;

        /**
         * Create a builder for CouMoneyFormatter.
         *
         * @param locale the locale used to format the amount.
         * @throws NullPointerException when locale is null.
         */
        public Builder(Locale locale) {
            Objects.requireNonNull(locale, "`locale` must not be null");
            
            this.locale = locale;
        }

        public CouMoneyFormatter build() {
            // The rounding mode is the one required setting here; locale is checked in the
            // constructor, and unit width may stay null.
            Objects.requireNonNull(roundingMode, "`roundingMode` must not be null");

            return new CouMoneyFormatter(this);
        }

        /**
         * Set unit width.
         *
         * @param unitWidth unit width
         * @return this
         */
        public Builder unitWidth2(UnitWidth unitWidth) {
            this.unitWidth = unitWidth;
            return this;
        }

        /**
         * Set rounding mode. It must be set before {@link #build()}.
         *
         * @param roundingMode rounding mode.
         * @return this
         */
        public Builder roundingMode2(RoundingMode roundingMode) {
            this.roundingMode = roundingMode;
            return this;
        }

        static Locale getLocale(Builder builder) {
            return builder.locale;
        }
        static UnitWidth getUnitWidth(Builder builder) {
            return builder.unitWidth;
        }
        static Currency.CurrencyUsage getCurrencyUsage(Builder builder) {
            return builder.currencyUsage;
        }
        static RoundingMode getRoundingMode(Builder builder) {
            return builder.roundingMode;
        }
        static TrailingZerosOption getTrailingZerosOption(Builder builder) {
            return builder.trailingZerosOption;
        }
    }

    private final Locale locale;
    private final UnitWidth unitWidth;
    private final Currency.CurrencyUsage currencyUsage;
    private final RoundingMode roundingMode;
    private final TrailingZerosOption trailingZerosOption;

    static android.icu.number.NumberFormatter.UnitWidth toIcuUnitWidth(UnitWidth unitWidth) {
        // A null width stays null rather than becoming a default, and format2's general branch
        // hands it as is to ICU's unitWidth.
        return (!Objects.isNull(unitWidth)) ? android.icu.number.NumberFormatter.UnitWidth.valueOf(unitWidth.name()) : null;
    }

    /**
     * @return true when unit width is not set, NARROW or SHORT.
     */
    private boolean isCompactWidth() {
        // Null counts as compact, so the Korean and Japanese special cases also apply when the
        // caller never set a width.
        return (Objects.isNull(unitWidth)) || UnitWidth.NARROW.equals(unitWidth) || UnitWidth.SHORT.equals(unitWidth);
    }

    private CouMoneyFormatter(Builder builder) {
        this.locale = Builder.getLocale(builder);
        this.unitWidth = Builder.getUnitWidth(builder);
        this.currencyUsage = Builder.getCurrencyUsage(builder);
        this.roundingMode = Builder.getRoundingMode(builder);
        this.trailingZerosOption = Builder.getTrailingZerosOption(builder);
    }

    public String format2(CouMoney couMoney) {
        Objects.requireNonNull(couMoney, "`couMoney` must not be null");

        final String currencyCode = couMoney.getCurrencyCode();
        Currency currency = android.icu.util.Currency.getInstance(currencyCode);
        android.icu.number.Precision precision;

        if (TrailingZerosOption.HIDE.equals(trailingZerosOption)) {
            precision = android.icu.number.Precision.maxFraction(currency.getDefaultFractionDigits(currencyUsage));
        } else {
            precision = android.icu.number.Precision.currency(currencyUsage);
        }

        // Matches any Korean-language locale whatever its region; ICU prints the number with the
        // currency hidden, and the unit text from the KRW constant is appended after it.
        if (Iso4217CurrencyCode.KRW.name().equals(currencyCode) && isCompactWidth()
                && "ko".equals(locale.getLanguage())) {
            // Korean won: number without unit, followed by the currency's unit text.
            return android.icu.number.NumberFormatter.withLocale(locale)
                    .unit(currency)
                    .precision(precision)
                    .unitWidth(android.icu.number.NumberFormatter.UnitWidth.HIDDEN)
                    .roundingMode(roundingMode)
                    .format(couMoney.amount())
                    .toString() + Iso4217CurrencyCode.KRW.getUnitText();
        } else if ("JPY".equals(currencyCode) && isCompactWidth()
                && "ja".equals(locale.getLanguage())) {
            // Yen in a Japanese locale is shown with the full currency name even when NARROW or
            // SHORT was asked for.
            return android.icu.number.NumberFormatter.withLocale(locale)
                    .unit(currency)
                    .precision(precision)
                    .unitWidth(android.icu.number.NumberFormatter.UnitWidth.FULL_NAME)
                    .roundingMode(roundingMode)
                    .format(couMoney.amount())
                    .toString();
        } else {
            // couMoney.amount() has scale 9, so the precision and rounding mode chosen above
            // decide how many of those digits appear.
            return android.icu.number.NumberFormatter.withLocale(locale)
                    .unit(currency)
                    .precision(precision)
                    .unitWidth(toIcuUnitWidth(unitWidth))
                    .roundingMode(roundingMode)
                    .format(couMoney.amount())
                    .toString();
        }
    }
}
