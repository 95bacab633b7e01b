/*
 * Body for recoveryClient; all three fields have no defaults.
 */
package ru.talnotec.guest.core.model.talnotec.api

class RecoveryClientData(val deviceId: String,
                         val restaurantKey: Long,
                         val email: String)
