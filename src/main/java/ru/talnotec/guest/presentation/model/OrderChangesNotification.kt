/*
 * A push notification built from a title and a description, with nothing added.
 */
package ru.talnotec.guest.presentation.model

class OrderChangesNotification(title: String, description: String)
    : PushNotification(title, description)
