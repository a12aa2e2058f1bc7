/*
 * Registers ButtonModule as this package's only native module and adds no view managers.
 */
package com.welravia

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ButtonPackage : ReactPackage {
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    // Each call makes a new ButtonModule, but its initialized flag lives in the shared companion.
    return listOf(ButtonModule(reactContext))
  }
}
