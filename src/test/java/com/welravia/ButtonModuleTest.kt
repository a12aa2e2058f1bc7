/*
 * Checks that configuring the Button module runs the SDK's post-install check, opening the
 * returned link or reporting an error, and that incoming links are tracked only after a check
 * succeeds.
 */
package com.welravia

import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.BridgeReactContext
import com.usebutton.merchant.ButtonMerchant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonModuleTest {
  private val app = RuntimeEnvironment.getApplication()
  private val module = ButtonPackage().createNativeModules(BridgeReactContext(app)).single() as ButtonModule
  private val errors = mutableListOf<Any?>()

  /**
   * The callback receives a list of error values, and collecting them lets tests assert that none
   * or exactly one arrived.
   */
  private fun configure(applicationId: String) = module.configure(applicationId) { errors.addAll(it) }

  private fun track(token: String) =
    ButtonMethods.trackIncomingIntent(app, Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.test/?btn_ref=$token")))

  @Test
  fun registersOneModuleNamedButton() = assertEquals("Button", module.name)

  @Test
  fun configureOpensPostInstallLinkAndTrackingFollows() {
    System.setProperty("button.postInstallUrl", "https://shop.test/welcome")
    configure("app-1")
    // Robolectric records the activity the module started with the post-install link.
    assertEquals("https://shop.test/welcome", shadowOf(app).nextStartedActivity.dataString)
    assertEquals(emptyList<Any?>(), errors)
    track("srctok-1")
    assertEquals("srctok-1", ButtonMerchant.attributionToken)
  }

  @Test
  fun failedCheckStopsTrackingUntilConfiguredAgain() {
    // ButtonMerchant is a singleton, so the token left by an earlier test is cleared first.
    ButtonMerchant.attributionToken = null
    // A blank ID makes the stub report a failed check.
    configure(" ")
    assertEquals(listOf("Error checking post install Intent"), errors)
    track("srctok-2")
    assertEquals(null, ButtonMerchant.attributionToken)
    configure("app-1")
    track("srctok-2")
    assertEquals("srctok-2", ButtonMerchant.attributionToken)
  }
}
