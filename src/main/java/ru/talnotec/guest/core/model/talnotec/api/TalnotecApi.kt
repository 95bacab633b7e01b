/*
 * Supplies a GuestApi either for an explicit base URL or implicitly.
 */
package ru.talnotec.guest.core.model.talnotec.api

interface TalnotecApi {
    fun getGuestApi(baseUrl: String): GuestApi
    val guestApi: GuestApi
}
