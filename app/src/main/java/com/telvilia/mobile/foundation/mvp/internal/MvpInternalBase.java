/*
 * Empty abstract base with no members or behaviour.
 */
package com.telvilia.mobile.foundation.mvp.internal;

public abstract class MvpInternalBase {
}
