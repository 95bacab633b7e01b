/*
 * Hands the Context given at construction to the graph and wraps the injected NotifPresenter in a
 * new ActivityMonitor.
 */
package ru.talnotec.guest.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.talnotec.guest.analytics.ActivityMonitor
import ru.talnotec.guest.presentation.NotifPresenter

@Module
class AppModule(
        private val context: Context
) {

    @Provides
    fun provideContext(): Context {
        return context
    }

    @Provides
    fun provideActivityMonitor(presenter: NotifPresenter)
            = ActivityMonitor(presenter)

}
