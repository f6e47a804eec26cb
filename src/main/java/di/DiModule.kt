package di

import android.app.Application

/**
 * The application-wide dependencies, set up first thing in App.onCreate.
 */
object DiModule {
    lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }
}
