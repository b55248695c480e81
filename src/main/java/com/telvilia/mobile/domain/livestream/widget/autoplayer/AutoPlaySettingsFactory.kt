/*
 * Marker interface with no members, implemented by AutoPlayScrollerDetectorFactory.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplayer

interface AutoPlaySettingsFactory {
}
