package app.company

import data.cache.openInMemoryDatabase

import android.app.Application
import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import ads.request.Database
import app.network.KtorfitHolder
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import java.net.HttpURLConnection
import java.net.URI
import java.nio.file.Path
import prefs.PrefKey
import report.AndroidContext
import stub.server.ApiServer

/**
 * One stand-in server per test sandbox (KtorfitHolder reads the base URL once), an in-memory
 * database for the settings, and a fresh user whose token is stored as the app stores it.
 */
object StandInBackend {
    val server: ApiServer by lazy { ApiServer(0, Path.of("stubs/server/data.json")) }

    /** Points the app at the server and signs a new user in; returns its token. */
    fun signIn(): String {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AndroidContext.androidApplication = app
        app.getSharedPreferences(KtorfitHolder.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KtorfitHolder.BASE_URL_KEY, server.baseUrl()).commit()
        openInMemoryDatabase()
        val token = get("profile2/auth?os=android-14&device=test&app=172")["token"] as String
        PrefKey.token.save(token)
        return token
    }

    /** A GET straight to the server (not through the app), for checking its state. */
    fun get(pathAndQuery: String): Map<String, Any?> {
        val conn = URI(server.baseUrl() + pathAndQuery).toURL().openConnection() as HttpURLConnection
        val body = conn.inputStream.readBytes().toString(Charsets.UTF_8)
        return ApiServer.Json.obj(ApiServer.Json.obj(ApiServer.Json.parse(body))["data"])
    }
}
