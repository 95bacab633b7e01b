/*
 * Initializes FirebaseApp for this application, and only then runs GuestApp's own onCreate.
 */
package ru.talnotec.guest

import com.google.firebase.FirebaseApp

/**
 * GuestApp as Android starts it: the OS runs the manifest's FirebaseInitProvider before
 * Application.onCreate, Robolectric only after it, so this does the provider's work first.
 */
class HostedGuestApp : GuestApp() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
