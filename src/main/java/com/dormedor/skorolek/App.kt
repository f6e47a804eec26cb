/*
 * Sets up process-wide state when the application starts. It stores itself as the shared instance,
 * starts dependency injection and analytics, and then builds a DeviceData record from the device
 * name, the signing-certificate fingerprints and the stored base URL. It then opens the SQLite
 * database, wraps it in a cache and publishes it through the top-level database property. Finally
 * it hands DeviceData to MessageUtils and starts warmupCoroutine in the background. The order
 * matters: AndroidContext.androidApplication is assigned before the signature lookup below reads
 * it.
 */
package com.dormedor.skorolek

import app.ads2.AdManager
import provider.ProviderFactory
import android.app.Application
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import core.database
import ads.request.Database
import di.DiModule
import app.di.FileUtils
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.async
import app.messaging.MessageUtils
import report.AndroidContext
import app.report.DeviceData
import app.report.warmupCoroutine
import app.value.MigrationStep

class App(): Application() {
  override fun onCreate() {
    super.onCreate()
    instance = this
    DiModule.init(this)
    // Placeholder key (no real key in the tree), in the UUID form the SDK validates on build.
    AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
    AndroidContext.androidApplication = this
    // Builds a display name that does not repeat the maker when the model already starts with it.
    // For example, manufacturer "Acme" with model "Acme X1" gives "Acme X1", and model "X1" gives
    // "Acme X1" as well.
    val deviceName = run {
      val man = android.os.Build.MANUFACTURER
      val mod = android.os.Build.MODEL
      if (mod.startsWith(man)) mod else "$man $mod"
    }
    // SHA1-отпечатки сертификатов подписи приложения
    val androidSignatures = try {
      val pkgName = AndroidContext.androidApplication.packageName
      val pm = AndroidContext.androidApplication.packageManager
      val certs: Array<android.content.pm.Signature>? =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
          val packageInfo = pm.getPackageInfo(
            pkgName,
            android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES
          )
          // On API 28 and above, signingInfo may be null, and then certs is null and no
          // fingerprints are collected.
          packageInfo.signingInfo?.apkContentsSigners
        } else {
          @Suppress("DEPRECATION")
          pm.getPackageInfo(
            pkgName,
            android.content.pm.PackageManager.GET_SIGNATURES
          )
            .signatures
        }
      val sha1List = mutableListOf<String>()
      certs?.forEach { signature ->
        val md = java.security.MessageDigest
          .getInstance("SHA1")
        md.update(signature.toByteArray())
        val digest = md.digest()
        // Writes each digest byte as two lowercase hex digits separated by colons, padding a
        // single digit with a zero so that byte 0x0A becomes "0a". A 20-byte SHA-1 digest
        // therefore gives a 59-character string.
        val hexString = buildString {
          digest.forEachIndexed { i, byte ->
            if (i != 0) append(":")
            val hex = Integer.toHexString(byte.toInt() and 0xff)
            if (hex.length == 1) {
              append("0")
            }
            append(hex)
          }
        }
        sha1List.add(
          hexString
        )
      }
      sha1List
    } catch (e: Throwable) {
      MessageUtils.logMessage("getAppSignatures() exception:\n\n$e")
      emptyList()
    }.joinToString(",")
    val appConfig = applicationContext.getSharedPreferences(
      "app_config",
      MODE_PRIVATE
    )
    // The default URL is used both when the key is absent and when a null string was stored.
    val baseUrl = appConfig.getString(
      "selected_base_url",
      "https://api.service.example"
    ) ?: "https://api.service.example"
    val deviceData = DeviceData(deviceName, androidSignatures, baseUrl)
    // The schema callback receives no migration steps, and the database file goes into the normal
    // database directory rather than the no-backup one.
    val helper = FrameworkSQLiteOpenHelperFactory().create(
      SupportSQLiteOpenHelper.Configuration.builder(this)
        .callback(SchemaCallback(*arrayOf<MigrationStep>()))
        .name("skorolek.db")
        .noBackupDirectory(false)
        .build()
    )
    database = Database(
      DatabaseCache(helper, null, 20)
    )
    MessageUtils.deviceData = deviceData
    // The Deferred is stored and not awaited, so application startup does not wait for
    // warmupCoroutine; callers that need it finished can await it through MessageUtils.
    MessageUtils.initKmpDeferred = FileUtils.appScope().async { warmupCoroutine() }
    AdManager.provider = ProviderFactory(7)
  }

  /**
   * instance stays null until onCreate runs, so the App.instance!! reads elsewhere depend on
   * onCreate having completed first.
   */
  companion object {
    /** Доступ к Application-контексту */
    @JvmField
    var instance: App? = null
  }
}
