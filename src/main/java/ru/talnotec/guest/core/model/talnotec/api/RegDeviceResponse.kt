/*
 * Result of registerDevice, adding an id to resultCode.
 */
package ru.talnotec.guest.core.model.talnotec.api

class RegDeviceResponse (val id: Long) : BaseResponse()
