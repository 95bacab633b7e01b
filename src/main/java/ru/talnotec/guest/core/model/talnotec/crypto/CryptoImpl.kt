/*
 * Encrypts each message with AESCrypt under the passphrase fixed at construction, passing any
 * GeneralSecurityException on to the caller.
 */
package ru.talnotec.guest.core.model.talnotec.crypto

import com.scottyab.aescrypt.AESCrypt

import java.security.GeneralSecurityException

class CryptoImpl(private val key: String) : Crypto {
    @Throws(GeneralSecurityException::class)
    override fun encrypt(message: String): String {
        return AESCrypt.encrypt(key, message)
    }
}
