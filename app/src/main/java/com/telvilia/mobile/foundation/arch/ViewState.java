/*
 * Empty marker interface; it declares no members and adds no behavior.
 */
package com.telvilia.mobile.foundation.arch;

public interface ViewState {
}
