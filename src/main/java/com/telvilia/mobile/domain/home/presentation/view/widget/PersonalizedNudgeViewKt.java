/*
 * A final class with no members, holding no state or behavior.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

public final class PersonalizedNudgeViewKt {

}
