/*
 * Encrypts a string to a string, and may throw GeneralSecurityException.
 */
package ru.talnotec.guest.core.model.talnotec.crypto

import java.security.GeneralSecurityException

interface Crypto {
    @Throws(GeneralSecurityException::class)
    fun encrypt(origin: String): String
}
