/*
 * Sealed base that gives every push notification subtype a title and a description, both empty by
 * default.
 */
package ru.talnotec.guest.presentation.model

sealed class PushNotification(val title: String = "", val description: String = "")
