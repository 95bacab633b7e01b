/*
 * Supplies the analytics and message-monitoring objects to Dagger. The Answers and
 * FirebaseAnalytics clients are combined into the GuestDispatcher that is bound as Dispatcher, and
 * the MessageMonitor is built from the app Context and GuestDatabase.
 */
package ru.talnotec.guest.di.module

import android.content.Context
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import io.fabric.sdk.android.Fabric
import ru.talnotec.guest.analytics.GuestDispatcher
import ru.talnotec.guest.analytics.MessageMonitorImpl
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.presentation.messaging.MessageMonitor

@Module
class AnalyticsModule {

    @Provides
    fun provideAnswers(context: Context): Answers {
        // Fabric is set up with the Crashlytics kit before the Answers instance is fetched. The
        // method has no scope annotation, so this runs again on every request for Answers.
        Fabric.with(context, Crashlytics.Builder().build())
        return Answers.getInstance()
    }

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    fun provideDispatcher(firebaseAnalytics: FirebaseAnalytics, answers: Answers): Dispatcher {
        return GuestDispatcher(firebaseAnalytics, answers)
    }

    @Provides
    fun provideMessageMonitor(context: Context, database: GuestDatabase): MessageMonitor {
        return MessageMonitorImpl(context, database)
    }

}
