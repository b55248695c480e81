/*
 * Describes one engineering-mode option as an immutable record of a kind, a namespace, a value, an
 * extra number and optional text. Only the static factories can build it. The three primary
 * factories keep value and extra as given and leave text null. The two extension factories turn a
 * bit index into a one-bit mask, set extra to 0 and use the extension namespace.
 */
package com.telvilia.mobile.domain.eng.common.internal;

public class EngModeInfo
{
    public static final int AUTO_TOGGLE = 0;
    public static final int CUSTOM_CHECK = 1;
    public static final int CUSTOM_CLICK = 2;

    public static final String PRIMARY_NAMESPACE = "ENG_MODE";
    public static final String EXT_1_NS = "ENG_MODE_EXT_1";

    public final int kind;
    public final String namespace;
    public final int value;
    public final int extra;
    public final String text;

    private EngModeInfo(int value, int extra, String text, int kind, String namespace) {
        this.value = value;
        this.extra = extra;
        this.text = text;
        this.kind = kind;
        this.namespace = namespace;
    }

    /**
     * Bit 3 gives 8; Java keeps only the low five bits of the shift count, so bit 31 gives
     * Integer.MIN_VALUE and bit 32 gives 1 again.
     */
    private static int bitMask(int bit) {
        return 1 << bit;
    }

    public static EngModeInfo createCustomCheck(int value, int extra) {
        return new EngModeInfo(value, extra, null, CUSTOM_CHECK, PRIMARY_NAMESPACE);
    }

    public static EngModeInfo createCustomClick(int value, int extra) {
        return new EngModeInfo(value, extra, null, CUSTOM_CLICK, PRIMARY_NAMESPACE);
    }

    public static EngModeInfo createAutoToggle(int value, int extra) {
        return new EngModeInfo(value, extra, null, AUTO_TOGGLE, PRIMARY_NAMESPACE);
    }

    public static EngModeInfo createExtension(int bit, String text) {
        return new EngModeInfo(bitMask(bit), 0, text, AUTO_TOGGLE, EXT_1_NS);
    }

    public static EngModeInfo createExtensionClick(int bit, String text) {
        return new EngModeInfo(bitMask(bit), 0, text, CUSTOM_CLICK, EXT_1_NS);
    }
}
