/*
 * Shows an online payment page in a WebView and watches its navigations for the payment outcome.
 * When a loaded URL contains the success or failure path, the fragment stores the outcome in
 * paymentResult and shows a back button that reports to the hosting activity through
 * OnlinePaymentView. Below Lollipop, page requests go through an OkHttp client that trusts only
 * the bundled R.raw.payment2 certificate. SSL errors are checked against the bundled certificates.
 * Both certificate paths share one lazily created X.509 factory.
 */
package ru.talnotec.guest.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Date
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.talnotec.guest.databinding.FOnlinePaymentBinding
import ru.talnotec.guest.presentation.view.OnlinePaymentView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.tool.TLSSocketFactory
import ru.talnotec.util.setOnClick
import ru.talnotec.util.setVisible

class OnlinePaymentFragment : BaseFragment() {
    private lateinit var binding: FOnlinePaymentBinding
    /**
     * Starts as false and is set only by the URL matching in shouldOverrideUrlLoading, so it stays
     * false until a success or failure URL is seen.
     */
    var paymentResult by createState(false)

    override val title: String get() = getString(R.string.order_payment)

    companion object {
        // The key "paymentUrl" has to match the key that onCreateView reads when it calls loadUrl.
        fun newInstance(paymentUrl: String): OnlinePaymentFragment {
            return OnlinePaymentFragment().apply { arguments?.putString("paymentUrl", paymentUrl) }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base
        // class's attach handling runs.
        appComponent.inject(this)
        super.onAttach(context)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FOnlinePaymentBinding>(inflater, R.layout.f_online_payment, container, false).let { b ->
            binding = b

            with(binding.paymentInfo) {
                settings.setSupportZoom(true)
                settings.javaScriptEnabled = true
                loadUrl(arguments?.getString("paymentUrl"))
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        when {
                            url.contains("guest/payment/success") -> {
                                paymentResult = true
                                binding.buttonBackToOrder.setVisible(true)
                                binding.buttonBackToOrder.setOnClick {
                                    (activity as? OnlinePaymentView)?.showPaymentSuccess()
                                }
                            }
                            url.contains("guest/payment/failure") -> {
                                paymentResult = false
                                binding.buttonBackToOrder.setVisible(true)
                                binding.buttonBackToOrder.setOnClick {
                                    (activity as? OnlinePaymentView)?.hidePaymentForm()
                                }
                            }
                        }
                        // Returning false leaves the WebView to load every URL itself, including
                        // the success and failure pages.
                        return false
                    }

                    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                        // A request is fetched here only on devices below Lollipop and only when
                        // the URL is not null. Every other request gets the default handling.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && url != null) {
                            return fetchResponse(url)
                        }
                        return super.shouldInterceptRequest(view, url)
                    }

                    // Accepts the connection only when the server certificate is within its
                    // validity dates and either equals the certificate bundled as R.raw.payment or
                    // is signed by the key in R.raw.payment2 with no error but the untrusted signer
                    // (a host mismatch refuses). In every other case handler.proceed is never called.
                    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                        error?.certificate?.let { cert ->
                            val now = Date()
                            // Date comparison uses compareTo. A certificate whose notAfter date
                            // was yesterday fails this test, and nothing inside the block runs.
                            if (now >= cert.validNotBeforeDate && now <= cert.validNotAfterDate) {
                                // The certificate is converted to a java.security Certificate so
                                // that == can compare it with the bundled one through
                                // Certificate.equals, which compares the encoded bytes.
                                val installedCertificate = cert.parseCertificate()
                                val cert0 = loadCertificate(R.raw.payment)
                                if (installedCertificate != null && cert0 != null) {
                                    if (installedCertificate == cert0) {
                                        handler?.proceed()
                                    } else {
                                        val cert1 = loadCertificate(R.raw.payment2)
                                        try {
                                            // verify throws when the certificate was not signed by
                                            // the key from payment2. The empty catch swallows that
                                            // and any other exception, including one caused by a
                                            // null key, so proceed is skipped.
                                            installedCertificate.verify(cert1?.publicKey)
                                            if (error?.primaryError == SslError.SSL_UNTRUSTED &&
                                                error?.hasError(SslError.SSL_IDMISMATCH) == false) {
                                                handler?.proceed()
                                            }
                                        } catch (ex: Exception) {
                                        }
                                    }
                                }
                            }
                        }

                        super.onReceivedSslError(view, handler, error)
                    }

                    // Runs a blocking OkHttp call and wraps the response body stream for the
                    // WebView. On any exception it returns a text/plain response with a null
                    // stream instead of returning null, so the WebView does not load the URL on
                    // its own.
                    private fun fetchResponse(url: String): WebResourceResponse? {
                        try {
                            val request = Request.Builder().url(url).build()

                            val response = okHttpClient.newCall(request).execute()

                            // The default value is used only when the response has no such header.
                            // For example, a response with no content-type header is passed on as
                            // "text/plain".
                            val contentType = response.header("content-type", "text/plain")

                            val contentEncoding = response.header("content-encoding", "utf-8")

                            return WebResourceResponse(contentType, contentEncoding, response.body()?.byteStream())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            return WebResourceResponse("text/plain", "utf-8", null)
                        }
                    }

                    // Builds a key store whose only entry, "ca", is the payment2 certificate.
                    // load(null, null) initialises the empty store, which must happen before
                    // setCertificateEntry. The trust managers therefore accept only chains that
                    // lead to that one certificate.
                    private val okHttpClient by lazy {
                        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                        keyStore.load(null, null)
                        keyStore.setCertificateEntry("ca", loadCertificate(R.raw.payment2))

                        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
                        tmf.init(keyStore)

                        val context = SSLContext.getInstance("TLS")
                        context.init(null, tmf.trustManagers, null)

                        // The first trust manager is cast to X509TrustManager and passed alongside
                        // the socket factory, which OkHttp's sslSocketFactory overload requires.
                        return@lazy OkHttpClient.Builder()
                            .sslSocketFactory(TLSSocketFactory(context.socketFactory), tmf.trustManagers[0] as X509TrustManager)
                            .build()
                    }

                    // Shared by loadCertificate and parseCertificate, and created on first use.
                    private val certFactory by lazy { CertificateFactory.getInstance("X.509") }

                    // Returns null when the raw resource does not parse as a certificate. The
                    // finally block closes the stream on every path and ignores any error from
                    // closing it.
                    private fun loadCertificate(id: Int): Certificate? {
                        val inStream = this@OnlinePaymentFragment.resources.openRawResource(id)
                        var certificate: Certificate? = null
                        try {
                            certificate = certFactory.generateCertificate(inStream)
                        } catch (ex: CertificateException) {
                            // skip exception
                        } finally {
                            try {
                                inStream.close()
                            } catch (ex: IOException) {
                                // skip exception
                            }
                        }
                        return certificate
                    }

                    private fun SslCertificate.parseCertificate() : Certificate? {
                        // Takes the encoded certificate bytes that saveState stores under
                        // "x509-certificate". It returns null if that entry is missing or if the
                        // bytes do not parse.
                        val data = SslCertificate.saveState(this).getByteArray("x509-certificate") ?: return null
                        return try{
                            certFactory.generateCertificate(ByteArrayInputStream(data))
                        } catch (ex: CertificateException) {
                            null
                        }
                    }
                }
            }

            binding.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
