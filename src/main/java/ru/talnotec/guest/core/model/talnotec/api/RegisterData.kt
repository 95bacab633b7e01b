/*
 * Carries a device's registration details to the server, with every field defaulting to empty,
 * zero or tablet.
 */
package ru.talnotec.guest.core.model.talnotec.api

class RegisterData (
    val deviceId: String = "",
    val installationId: String = "",
    val deviceToken: String = "",
    val osType: String = "",
    val deviceName: String = "",
    val osVersion: String = "",
    val deviceType: DeviceType = DeviceType.TABLET,
    val restaurantKey: Long = 0
)
