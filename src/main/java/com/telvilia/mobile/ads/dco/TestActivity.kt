/*
 * Declares an Activity subclass with no members of its own.
 */
package com.telvilia.mobile.ads.dco

import android.app.Activity

class TestActivity : Activity() {

}
