// Stand-in for Button's Merchant SDK, which no registry here serves: only the members this module calls.
package com.usebutton.merchant

import android.content.Context
import android.content.Intent
import android.net.Uri

interface PostInstallIntentListener {
  fun onResult(intent: Intent?, err: Throwable?)
}

object ButtonMerchant {
  private var applicationId = ""
  var attributionToken: String? = null

  fun configure(context: Context, applicationId: String) {
    this.applicationId = applicationId
  }

  fun handlePostInstallIntent(context: Context, listener: PostInstallIntentListener) {
    if (applicationId.isBlank()) return listener.onResult(null, IllegalStateException("No application ID"))
    // The stub reads the link from a system property, while the real SDK asks Button's servers.
    listener.onResult(System.getProperty("button.postInstallUrl")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }, null)
  }

  fun trackIncomingIntent(context: Context, intent: Intent) {
    intent.data?.getQueryParameter("btn_ref")?.let { attributionToken = it }
  }
}
