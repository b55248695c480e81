/*
 * An empty final class: no fields, methods or declared constructor.
 */
package com.telvilia.mobile.paybox.ui.feature.main;

public final class SectionTemplateStateHolderKt {

}
