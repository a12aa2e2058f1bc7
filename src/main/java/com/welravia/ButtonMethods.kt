/*
 * Passes incoming intents to ButtonMerchant tracking, but skips them whenever ButtonModule's
 * shared initialized flag is false.
 */
package com.welravia

import android.content.Context
import android.content.Intent

import com.usebutton.merchant.ButtonMerchant

class ButtonMethods {
  companion object {
    @JvmStatic
    fun trackIncomingIntent(context: Context, intent: Intent) {
      if (!ButtonModule.initialized) return
      ButtonMerchant.trackIncomingIntent(context, intent)
    }
  }
}
