/*
 * A push notification built from a title alone, with no description passed to PushNotification.
 */
package ru.talnotec.guest.presentation.model

class PendingOrderNotification(title: String)
    : PushNotification(title)
