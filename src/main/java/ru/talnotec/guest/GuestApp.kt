/*
 * Application class that builds the dependency graph as early as possible. In onCreate it injects
 * its own fields, sets up date-time zone data and vector resources, and installs a global RxJava
 * error handler.
 */
package ru.talnotec.guest

import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import com.jakewharton.threetenabp.AndroidThreeTen

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import javax.inject.Inject

import ru.talnotec.guest.analytics.ActivityMonitor
import ru.talnotec.guest.di.AppComponent
import ru.talnotec.guest.di.DaggerAppComponent
import ru.talnotec.guest.di.module.AppModule

open class GuestApp : MultiDexApplication() {

    internal lateinit var appComponent: AppComponent

    @Inject
    lateinit var activityMonitor: ActivityMonitor

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Built here rather than in onCreate so the component exists before any onCreate code
        // runs; a null base context throws.
        appComponent = createAppComponent(base!!)
    }

    override fun onCreate() {
        super.onCreate()

        // Must run before anything reads activityMonitor, which stays uninitialized until this
        // call.
        appComponent.inject(this)

        AndroidThreeTen.init(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Once a handler is set, RxJava passes errors it cannot deliver here instead of rethrowing
        // them; only UndeliverableException is logged.
        RxJavaPlugins.setErrorHandler { exception ->
            if (exception is UndeliverableException) {
                Log.w("GuestApp", "Undeliverable exception received", exception)
            }
        }
    }

    private fun createAppComponent(context: Context): AppComponent {
        return DaggerAppComponent.builder()
                .appModule(AppModule(context))
                .build()
    }
}
