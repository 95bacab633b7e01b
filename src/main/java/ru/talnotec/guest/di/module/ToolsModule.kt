/*
 * Provides a Crypto built with a fixed key string, and a QrGenerator. Both are unscoped, so each
 * injection creates a new instance.
 */
package ru.talnotec.guest.di.module

import dagger.Module
import dagger.Provides

import ru.talnotec.guest.core.model.talnotec.crypto.Crypto
import ru.talnotec.guest.core.model.talnotec.crypto.CryptoImpl
import ru.talnotec.tool.QrGenerator

@Module
class ToolsModule {

    @Provides
    fun provideCrypto(): Crypto = CryptoImpl("CRYPTO_KEY_PLACEHOLDER")

    @Provides
    fun provideQrGenerator(): QrGenerator = QrGenerator()
}
