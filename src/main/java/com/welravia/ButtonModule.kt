/*
 * Exposes a React Native module named Button: configure sets up ButtonMerchant, then asks it for a
 * post-install intent and launches any that arrives. The listener's result sets the shared
 * initialized flag that ButtonMethods checks before it tracks intents.
 */
package com.welravia

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.usebutton.merchant.ButtonMerchant
import com.usebutton.merchant.PostInstallIntentListener

class ButtonModule constructor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  companion object {
    const val REACT_CLASS = "Button"
    const val ERROR_MESSAGE = "Error checking post install Intent"
    /**
     * Starts true, so tracking runs even before configure reports back; only a post-install error
     * sets it false.
     */
    var initialized = true
  }

  override fun getName(): String {
    return REACT_CLASS
  }

  @ReactMethod
  fun configure(applicationId: String, errorCallback: Callback) {
    ButtonMerchant.configure(reactApplicationContext, applicationId)

    ButtonMerchant.handlePostInstallIntent(
      reactApplicationContext,
      object : PostInstallIntentListener {
        override fun onResult(intent: Intent?, err: Throwable?) {
          if (intent != null) {
            ContextCompat.startActivity(reactApplicationContext, intent, Bundle())
          }
          initialized = true
          // On error it logs the throwable, clears the flag and sends the callback only the fixed
          // message string.
          if (err != null) {
            Log.e(REACT_CLASS, ERROR_MESSAGE, err)
            initialized = false
            errorCallback.invoke(ERROR_MESSAGE)
          }
        }
      },
    )
  }
}
