package com.telvilia.mobile.commonui.util;

import kotlin.text.Regex;

public final class MacroResolverKt {
    // Matches macros of the form ${name}, capturing the name.
    private static final Regex macroPattern = new Regex("\\$\\{(.*?)\\}");

    /**
     * The lazy group makes "${a}${b}" give two matches, a and b, rather than one span.
     */
    public static final Regex getMacroPattern() {
        return macroPattern;
    }
}
