/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.telvilia.mobile.platform.member.authbridge.view.progressbar.smoothprogressbar;

public abstract class SmoothProgressBarBase {
}
