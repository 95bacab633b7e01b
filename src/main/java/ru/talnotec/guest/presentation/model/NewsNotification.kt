/*
 * A push notification that keeps a Long id beside its title and description.
 */
package ru.talnotec.guest.presentation.model

class NewsNotification(val id: Long, title: String, description: String)
    : PushNotification(title, description)
