/*
 * Invisible activity that closes itself at once, unless its "type" extra equals "crash" while
 * HomeABTest.isCrashTestEnabled is true, in which case it throws a RuntimeException on purpose.
 */
package com.telvilia.mobile.domain.home.none

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telvilia.mobile.domain.home.common.HomeABTest

class NoneActivity : AppCompatActivity() {
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      if ("crash" == intent.getStringExtra("type") && HomeABTest.isCrashTestEnabled) {
         throwTestCrash()
      } else {
         finish()
      }
   }

   private fun throwTestCrash() {
      // 디버그용 crash
      throw RuntimeException("crash exception for test. triggered from scheme")
   }
}
