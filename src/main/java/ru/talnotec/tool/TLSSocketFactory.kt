package ru.talnotec.tool

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Wraps an [SSLSocketFactory] and enables TLSv1.2 and TLSv1.1 on created sockets when they support them.
 */
class TLSSocketFactory(private val internalSSLSocketFactory: SSLSocketFactory) : SSLSocketFactory() {
    /**
     * Order matters: the supported entries of this array, after any TLSv1.3 the socket already
     * had enabled, replace whatever the socket had enabled.
     */
    private val tlsProtocols = arrayOf("TLSv1.2", "TLSv1.1")

    /**
     * Cipher suite lists come straight from the wrapped factory; only protocol versions are
     * altered.
     */
    override fun getDefaultCipherSuites() =
        internalSSLSocketFactory.defaultCipherSuites

    override fun getSupportedCipherSuites() =
        internalSSLSocketFactory.supportedCipherSuites

    override fun createSocket(host: String, port: Int) =
        enableTlsProtocols(internalSSLSocketFactory.createSocket(host, port))

    override fun createSocket(host: InetAddress, port: Int) =
        enableTlsProtocols(internalSSLSocketFactory.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) =
        enableTlsProtocols(internalSSLSocketFactory.createSocket(host, port, localHost, localPort))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) =
        enableTlsProtocols(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort))

    /**
     * Layering over an existing socket also gets the protocol change.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean) =
        enableTlsProtocols(internalSSLSocketFactory.createSocket(s, host, port, autoClose))

    private fun hasSupportedTlsProtocol(sslSocket: SSLSocket) =
        sslSocket.supportedProtocols.any { tlsProtocols.contains(it) }

    /**
     * Each factory result passes through here; non-SSL sockets, and SSL sockets supporting neither
     * listed version, are returned unchanged.
     */
    private fun enableTlsProtocols(socket: Socket?) =
        socket?.apply {
            // Enabling a protocol the socket does not support would throw, so only listed
            // versions that appear in supportedProtocols are enabled.
            if (this is SSLSocket && hasSupportedTlsProtocol(this))
                enabledProtocols = enabledProtocols.filter { it == "TLSv1.3" }
                    .plus(tlsProtocols.filter { it in supportedProtocols }).toTypedArray()
        }
}
