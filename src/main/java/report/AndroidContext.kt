package report

import android.app.Application

/**
 * The application, set first thing in App.onCreate; read where a Context is needed outside a
 * component (e.g. the app_config preferences behind the base URL).
 */
object AndroidContext {
    lateinit var androidApplication: Application
}
