/*
 * Hosts the main Compose screen. onCreate pins the font scale to 1.0, processes deep links and
 * push-notification extras, sets the content and registers a shake listener. onResume sends
 * notification state and a persisted installation ID to AppMetrica, and onDestroy releases what
 * onCreate attached. onCreate and onNewIntent share the companion handleDeepLink, and most
 * background work is launched on the application-wide scope from FileUtils so it is not bound to
 * this activity's lifecycle.
 */
package com.dormedor.skorolek

import app.ads.RewardedAdHolder
import analytics.AnalyticsHolder
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.norsara.ClearNotificationsTask
import app.norsara.MainScreenContent
import app.norsara.VersionCheckTask
import app.norsara.restartMainActivity
import capture.CaptureSettings
import cleanup.ActivityCleanup
import com.apkmanager.dialog.abror
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import app.di.FileUtils
import app.discount.DefaultFlows
import app.discount.EnabledFlagEmitter
import app.discount.NotifEnabled
import ads.interstitial.InterstitialAdHolder
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import java.util.UUID
import kotlinx.coroutines.launch
import app.messaging.MessageUtils
import app.remote.flow.AuthApiHolder
import app.remote.flow.callOpenApiUrl
import app.ui3.openCompanyFromPush


class MainActivity: AppCompatActivity() {
  var appOpenAdLoader: AppOpenAdLoader? = null

  var rewardedAdHolder: RewardedAdHolder? = null

  var interstitialHolder: InterstitialAdHolder? = null
  /** Registered in onCreate on the SensorManager: a shake opens the debug menu. */
  private var shakeListener: feature.debugmenu.ShakeListener? = null

  /**
   * Registered as a field initializer because result launchers must be registered before the
   * activity is started. The empty callback means the permission answer is not acted on here.
   */
  val permissionLauncher = registerForActivityResult(
      ActivityResultContracts.RequestPermission()
  ) {
  }

  /**
   * Runs at construction, before onCreate and before any other lifecycle callback.
   */
  init {
    MessageUtils.prepare()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    abror.sD(this)
    // Passing null instead of savedInstanceState stops the framework from restoring any saved view
    // or fragment state, so every creation starts fresh.
    super.onCreate(null)
    WindowCompat.setDecorFitsSystemWindows(
        window, false
    )
    MessageUtils.launchInScope(FileUtils.appScope()) { VersionCheckTask().run() }
    appOpenAdLoader = AppOpenAdLoader(application)
    val config: Configuration = baseContext.resources.configuration
    // Pins the font scale and sets scaledDensity equal to density, so the system text-size setting
    // does not enlarge text. For example, a system scale of 1.3 at density 2.0 would give
    // scaledDensity 2.6, and this code forces it to 2.0.
    config.fontScale = 1.0f
    val metrics: DisplayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    metrics.scaledDensity = config.fontScale * metrics.density
    baseContext.resources.updateConfiguration(
        config, metrics
    )
    val intent: Intent = getIntent()
    handleDeepLink(intent)
    lifecycleScope.launch { ClearNotificationsTask().run() }
    capture.CurrentActivity.holder = CaptureSettings(this, 23)
    // Логирование push-кликов (из MainActivity)
    intent?.extras?.let { extras ->
      if (extras.getString("_type") == "push") {
        // An IllegalStateException from analytics is logged so that it does not stop the rest of
        // the push handling.
        try {
          val analyticsEvent = AnalyticsHolder.pushClickEvent
          AppMetrica.reportEvent(analyticsEvent.name, analyticsEvent.params)
        } catch (e: IllegalStateException) {
          FileUtils.logException(e)
        }

        val id = extras.getString("id")!!
        val notificationId = id.toInt()
        val stack = extras.getString("stack")

        val stackNotificationId = if (stack != null) stack.toInt() else null
        val channelId = extras.getString("channel_id")!!
        val channelName = extras.getString("channel_name")!!
        val title = extras.getString("title")!!
        val desc = extras.getString("desc")!!
        val largeIconUrl = extras.getString("large_icon_url")
        val style = extras.getString("style")!!
        // API-звонок из пуш-уведомления
        val openApiUrl = extras.getString("open_api_url")
        val showCompanyIdRaw = extras.getString("show_company_id")
        // A non-numeric show_company_id throws here; when the key is absent, no company screen is
        // opened.
        val showCompanyId = showCompanyIdRaw?.toInt()
        if (showCompanyId != null) {
          MessageUtils.launchInScope(FileUtils.appScope()) { openCompanyFromPush(showCompanyId) }
        }

        if (openApiUrl != null) {
          callOpenApiUrl(openApiUrl)
        }
      }
    }
    setContent {
      // MainScreenContent returns a composable lambda, which is invoked inside setContent.
      MainScreenContent(this, 0)()
    }
    // Sensors
    val sensorManager = applicationContext.getSystemService(SENSOR_SERVICE) as SensorManager
    // A shake opens the debug menu.
    shakeListener = feature.debugmenu.ShakeListener(sensorManager).apply { register() }
  }

  public override fun onDestroy() {
    super.onDestroy()
    // Removes the interstitial ad's listener and reference, and clears the capture holder set in
    // onCreate, so these objects no longer point at a destroyed activity.
    ActivityCleanup.release()
    shakeListener?.unregister()
    val holder = interstitialHolder
    if (holder != null) {
      holder.interstitialAd?.setAdEventListener(null)
      holder.interstitialAd = null
    }
    capture.CurrentActivity.holder = null
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // A push arriving while the activity already exists restarts the activity with the push
    // extras, so that the push handling in onCreate runs. Deep-link handling still follows in this
    // call.
    val push = intent.extras?.takeIf { it.getString("_type") == "push" }
    if (push != null) {
      FileUtils.log("restart for push")
      restartMainActivity(this, push)
    }
    handleDeepLink(intent)
  }

  public override fun onResume() {
    super.onResume()

    // 1. Статус системного запроса разрешения
    // true - нет ограничений
    // false - запрещены все уведомления или правила "важности"
    val nm = App.instance!!.getSystemService(
        NOTIFICATION_SERVICE
    ) as NotificationManager
    // Reports whether notifications are allowed at all, independent of the per-channel flags read
    // below.
    val commonPermissionEnabled = nm.areNotificationsEnabled()

    // 2. Статус флага в системных настройках для каждого канала:
    // системного и кастомного
    val notificationEnabled: NotifEnabled? = run {
      // NotifEnabled is built only once both channel flows have a non-null value; otherwise the
      // notifications attribute is left out of the reported profile.
      val defChanelFlag = DefaultFlows.emptyFlowOne.value
      val cstChanelFlag = DefaultFlows.emptyFlowTwo.value
      when {
        defChanelFlag != null && cstChanelFlag != null -> {
          NotifEnabled(
              defChanelFlag, cstChanelFlag
          )
        }

        else -> null
      }
    }

    val profile = UserProfile.newBuilder()
    if (notificationEnabled != null) {
      profile.apply(
          Attribute.notificationsEnabled()
              .withValue(notificationEnabled.isEnabled)
      )
    }
    // Формируем и отправляем профиль
    // Установите свой ID для дополнительного отчета
    val myLibPrefs = applicationContext.getSharedPreferences(
        "USER_DATA_PREFS", MODE_PRIVATE
    )
    var installationID = myLibPrefs.getString(
        "installation_id", null
    )
    // The installation ID is generated once and written with commit, which is synchronous, so
    // later resumes report the same profile ID.
    if (installationID == null) {
      installationID = UUID.randomUUID().toString()
      val editor = myLibPrefs.edit()
      editor.putString(
          "installation_id", installationID
      )
      editor.commit()
    }
    AppMetrica.setUserProfileID(installationID)
    AppMetrica.reportUserProfile(profile.build())

    // 3. Статус переключателя в кастомной настройке
    // для отображения уведомлений
    MessageUtils.launchInScope(
        FileUtils.appScope()
    ) { EnabledFlagEmitter(commonPermissionEnabled)() }
  }

  companion object {
    /**
     * Intents without a data URI are ignored. When the URI has no path, path becomes the string
     * "null". Routing is done asynchronously in app.ui3.handleDeepLink.
     */
    fun handleDeepLink(intent: Intent) {
      val uri = intent.data ?: return
      val path = uri.path.toString()
      val segments = uri.pathSegments
      MessageUtils.launchInScope(FileUtils.appScope()) { app.ui3.handleDeepLink(segments, path) }
    }
  }
}
