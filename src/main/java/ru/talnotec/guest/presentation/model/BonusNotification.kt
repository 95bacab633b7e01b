/*
 * PushNotification subtype that passes its title and description unchanged to the parent.
 */
package ru.talnotec.guest.presentation.model

class BonusNotification(
    title: String,
    description: String,
) : PushNotification(title, description)
