/*
 * Shared helpers: one appends a URL-encoded query parameter, two start coroutines on the default
 * or main dispatcher, one restarts MainActivity as the only activity in a new task, and one
 * attaches a lifecycle observer that is given a dialog's dismiss function.
 */
package app.norsara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.dormedor.skorolek.MainActivity

import java.net.URLEncoder

import app.messaging.MessageUtils
import observer.LifecycleCallbackObserver
import com.afollestad.materialdialogs.MaterialDialog as Dismissable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

  fun String.appendQueryParam(key: String, value: String): String {
    // Picks the separator: none if the URL already ends in '?', '?' if it has none, otherwise '&'.
    // For example, "a?b=1" with ("c", "d e") gives "a?b=1&c=d+e". Only the value is encoded.
    // last() throws on an empty receiver.
    val delimiter = if (this.last() == '?') "" else if (this.indexOf('?') == -1) "?" else "&"
    var v = ""
    try {
      v = URLEncoder.encode(value, "UTF-8")
    } catch (e: Exception) {
      // If encoding fails, the key is still appended, with an empty value.
      MessageUtils.logMessage("URLEncoder.encode exception: $e")
    }
    return "$this$delimiter$key=$v"
  }

  val lazyScope by lazy { CoroutineScope(Dispatchers.Default) }

  fun launchOnDefault(block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(Dispatchers.Default, block = block)
  }

  fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(Dispatchers.Main, block = block)
  }

  // Restarts MainActivity in a new task, passing the bundle's strings as extras
  fun restartMainActivity(activity: Activity, bundle: Bundle?) {
    val intent = Intent(activity, MainActivity::class.java)
    // CLEAR_TASK with NEW_TASK finishes the existing task, so MainActivity becomes its only
    // activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    if (bundle != null) {
      for (key in bundle.keySet()) {
        // getString returns null for values that are not strings, so those keys become null
        // extras.
        val value = bundle.getString(key)
        intent.putExtra(key, value)
      }
    }

    activity.startActivity(intent)
  }

  fun bindLifecycleObserver(dismissable: Dismissable, context: Context) {
    // Contexts that are not lifecycle owners get no observer.
    if (context is LifecycleOwner) {
      val lifecycleOwner = context
      val observer = LifecycleCallbackObserver(dismissable::dismiss)
      val lifecycle = lifecycleOwner.lifecycle
      lifecycle.addObserver(observer)
    }
  }
