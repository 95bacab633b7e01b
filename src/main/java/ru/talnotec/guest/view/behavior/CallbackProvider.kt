/*
 * Host hands out a callback of a requested type, or null.
 */
package ru.talnotec.guest.view.behavior

interface CallbackProvider {
    fun <T: Any> provideCallback(callbackClass: Class<T>): T?
}
