/*
 * Turns data-message maps into system notifications. handleDataNotification dispatches on the
 * _type key: it clears all notifications and the saved unread text, ignores pings, or passes
 * pushes to showPushNotification2. That function skips ids it has already shown, builds a
 * PendingIntent that reopens MainActivity with every payload entry as an extra, creates the
 * channel and posts one of three layouts. loadBitmap fetches images through Glide and blocks until
 * they arrive. The unread-text preference is shared: big-style pushes append to it and del_pushes
 * clears it.
 */
package app.norsara

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.FutureTarget

import report.AndroidContext
import com.dormedor.skorolek.R

import app.di.FileUtils as CommonUtils
import app.messaging.MessageUtils
import prefs.PrefKey as Pref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

  /**
   * Looked up from the application context on every access, not cached.
   */
  val notificationManager: NotificationManager
    get() {
      val context = AndroidContext.androidApplication
      val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      return manager
    }

  fun loadBitmap(url: String, context: Context, circleCrop: Boolean): Bitmap? {
    val nImageRequest: RequestBuilder<Bitmap>
    try {
      // If Glide.with or load throws, the caller gets null instead of an exception.
      nImageRequest = Glide.with(context)
        .asBitmap()
        .load(url)
    } catch (e: Exception) {
      CommonUtils.logException(e)
      return null
    }

    var submit: FutureTarget<Bitmap>? = null
    try {
      if (circleCrop) {
        submit = nImageRequest.circleCrop().submit()
      } else {
        submit = nImageRequest.submit()
      }
      // get() blocks the calling thread until Glide delivers the bitmap or fails; the catch turns
      // a failure into null.
      val bitmap = submit.get()
      // Returns an immutable copy because the finally block clears the target, which lets Glide
      // reuse the original. A null config falls back to ARGB_8888.
      return bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
    } catch (e: Exception) {
      CommonUtils.logException(e)
      return null
    } finally {
      // submit stays null if building the request threw, and then there is nothing to release.
      if (submit != null) {
        Glide.with(context).clear(submit)
      }
    }
  }


  fun handleDataNotification(context: Context, data: Map<String, String>) {
    try {
      // The receive URL is fetched on the IO dispatcher before the type is checked, so it runs
      // even when _type is missing.
      val receiveApiUrl = data["_receive_api_url"]
      if (receiveApiUrl != null) {
        GlobalScope.launch(Dispatchers.IO) { apiGet(receiveApiUrl) }
      }

      // type

      val type = data["_type"] ?: return

      // A missing _type returned above. Types not listed, like ping, have no effect.
      when (type) {
        "del_pushes" -> {
          // Remove push notifications
          val manager = notificationManager
          manager.cancelAll()
          // Clears the accumulated text that big_text and big_image pushes append to.
          Pref.unreadPushText.save(null)
        }
        "ping" -> {
        }
        "push" -> {
          showPushNotification2(context, data)
        }
      }
    } catch (e: Throwable) {
      // Catches Throwable, so errors thrown inside the try, including showPushNotification2's, are
      // logged here rather than passed to the caller.
      MessageUtils.logMessage("procDataNotification() exception\n$e")
    }
  }


/**
 * Reads the required keys with !!, so a missing id, channel_id, channel_name, title, desc or style
 * throws. A non-numeric id, stack or show_company_id throws too. stack becomes the notification id
 * and defaults to 0, so pushes with the same stack replace one another.
 */
@Throws(Exception::class)
fun showPushNotification2(context: Context, item: Map<String, String>) {
  val id = item["id"]!!.toInt()
  val stackS = item["stack"]
  var stack: Int? = if (stackS != null) stackS.toInt() else null
  val channelId = item["channel_id"]!!
  val channelName = item["channel_name"]!!
  val title = item["title"]!!
  var desc = item["desc"]!!
  val largeIcon = item["large_icon_url"] // may be nil
  val style = item["style"]!!
  val openApiUrl = item["open_api_url"] // may be nil
  val showCompanyS = item["show_company_id"] // may be nil
  val showCompanyId = if (showCompanyS != null) showCompanyS.toInt() else null

  try {
    // The preference holds a comma-separated list of ids already shown. A repeated id returns
    // before anything is posted.
    val ids = Pref.arkhamShowedIds.read()

    val str = ids
    val idList = ArrayList<Int>()
    if (str != null) {
      val array = str.split(',')
      for (id1 in array) {
        idList.add(id1.toInt())
      }
    }

    if (idList.contains(id)) {
      return
    }

    val m1 = ArrayList<Int>()
    m1.add(id)
    // Appends the new id and keeps the last 100. For example, 100 stored ids plus a new one drops
    // the oldest.
    val m2 = idList.toMutableList()
    m2.addAll(m1)
    // Keep only the last 100 shown ids
    val m3 = m2.takeLast(100)
    Pref.arkhamShowedIds.save(m3.joinToString(","))

  } catch (e: Exception) {
    // Errors reading or writing the list, such as a non-numeric entry, are logged, and the push is
    // still shown.
    MessageUtils.logMessage("showPushNotification() showed ids exception\n$e")
  }

  val intent = Intent().setClassName(context, "com.dormedor.skorolek.MainActivity")
    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
  // Every payload entry is forwarded as a string extra, so MainActivity receives the whole push.
  for (stringStringEntry in item.entries) {
    val key = stringStringEntry.key
    val value = stringStringEntry.value
    intent.putExtra(key, value)
  }

  // The push's id is the request code, so FLAG_CANCEL_CURRENT replaces only that push's own PendingIntent.
  val pendingIntent =
    PendingIntent.getActivity(context,
      /* requestCode = */ id,
      /* intent = */ intent,
      /* flags = */ PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

  val builder: NotificationCompat.Builder
  val manager = notificationManager
  // The channel is created or re-registered on every push. setSound(null, null) makes it silent,
  // and VISIBILITY_PUBLIC shows content on the lock screen.
  val mChannel = NotificationChannel(
      channelId,
      channelName,
      NotificationManager.IMPORTANCE_DEFAULT
    )
    mChannel.setSound(null, null)
    mChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
  manager.createNotificationChannel(mChannel)

  // The builder is shared by all three branches, which add their own content and post with notify.
  builder = NotificationCompat.Builder(context, channelId)
      .setAutoCancel(true)
      .setSmallIcon(R.drawable.notification)

  when (style) {

    "big_text", "big_image" -> {
      // Append the previously unread text
      val unreadText = Pref.unreadPushText.read()
      // Appends the previous unread text below the new text and saves the result, so the text
      // grows until del_pushes clears it. For example, desc "B" with "A" stored shows and saves
      // "B\nA".
      if (unreadText != null) {
        desc = desc + "\n" + unreadText
      }
      Pref.unreadPushText.save(desc)

      // Without a URL the launcher icon is used. A failed download leaves the large icon null.
      val largeIconBitmap = if (largeIcon == null)
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)
      else
        loadBitmap(largeIcon, context, false)
      builder.setContentIntent(pendingIntent)
        .setContentTitle(title)
        .setContentText(desc)
        .setLargeIcon(largeIconBitmap)

      if (style == "big_text") {
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(desc))
      } else if (style == "big_image") {
        // The big picture reuses the large-icon bitmap.
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIconBitmap))
      } else {
        throw Exception("Bad push.style")
      }
      if (stack == null) stack = 0
      // Posting with an id that is already showing replaces that notification.
      manager.notify(stack, builder.build())
    }

    "html", "html_miui12" -> {
      val remoteView: RemoteViews
      // The two HTML styles differ only in the layout resource.
      if (style == "html") {
        remoteView = RemoteViews(context.packageName, R.layout.notification_html)
      } else {
        remoteView = RemoteViews(context.packageName, R.layout.notification_html_miui12)
      }

      remoteView.setTextViewText(R.id.v_title, title)
      // desc is rendered as compact HTML. This branch neither appends nor saves unread text.
      remoteView.setTextViewText(R.id.v_desc, Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT))

      val icon = Icon.createWithResource(context, R.drawable.notification)
      // Tints the app icon in the custom layout green.
      icon.setTint(ContextCompat.getColor(context, R.color.md_green_500))
      remoteView.setImageViewIcon(R.id.v_app_icon, icon)

      if (largeIcon != null) {
        // The image is circle-cropped. A null bitmap leaves the layout's default image.
        val bitmap = loadBitmap(largeIcon, context, true)
        if (bitmap != null) {
          remoteView.setImageViewBitmap(R.id.v_image, bitmap)
        }
      }

      // Tapping anywhere on the root view fires the same PendingIntent.
      remoteView.setOnClickPendingIntent(R.id.v_root, pendingIntent)

      builder.setCustomContentView(remoteView)

      if (stack == null) stack = 0
      manager.notify(stack, builder.build())
    }

    else -> {
      // Any other style posts plain title and text.
      builder.setContentIntent(pendingIntent)
        .setContentTitle(title)
        .setContentText(desc)

      if (stack == null) stack = 0
      manager.notify(stack, builder.build())
    }
  }

}
