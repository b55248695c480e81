/*
 * Abstract base class with only a public no-argument constructor.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.circularimage;

public abstract class PlaceholderBase
{
    public PlaceholderBase() {
    }
}
