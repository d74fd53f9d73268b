/*
 * A singleton that sets up one WebView and forwards its events to lambdas supplied by the caller.
 * Callers pass the view with setWebView, register handlers, then call init, which applies
 * settings, installs the chrome and page clients, loads the link and attaches the download
 * listener. Handlers live in shared fields that the anonymous clients read when each event fires,
 * so a handler registered after init still takes effect. After each load the page client pins the
 * viewport, and it serves image URLs from Glide's cache as re-encoded in-memory streams.
 */
package rs.jalrolix.customer.helpers

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object WebViewHelper {

    /**
     * Builds the chrome client; console messages reach the handler only when non-null and then
     * still get default handling.
     */
    private fun getChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    onConsoleMessage?.invoke(it)
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Fires on every progress step, so one page load reports the same URL several
                // times; a null view is reported as an empty string.
                onLinkChanged?.invoke(view?.url ?: "")
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri?>?>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                onShowFileChooser.invoke(filePathCallback, fileChooserParams)
                // Returning true tells WebView the app owns the chooser, so the registered handler
                // must eventually invoke filePathCallback, passing null to cancel.
                return true
            }
        }
    }

    /**
     * Every use in init goes through a safe call, so with no view set init does nothing but return
     * this.
     */
    private var webView: WebView? = null

    private var onConsoleMessage: ((ConsoleMessage) -> Unit)? = null
    private var onLinkChanged: ((String) -> Unit)? = null
    /**
     * Non-null with a no-op default so the chrome client can invoke it without a null check.
     */
    private var onShowFileChooser: (ValueCallback<Array<Uri?>?>?, WebChromeClient.FileChooserParams?) -> Unit =
        { valueCallback, fileChooserParams ->

        }

    private var onDownloadStarted: ((String) -> Unit)? = null

    /**
     * Must be called before init, which reads this field; returns this for chaining.
     */
    fun setWebView(webView: WebView?): WebViewHelper {
        this.webView = webView
        return this
    }

    fun init(link: String): WebViewHelper {
        webView?.settings?.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            textZoom = 100
        }

        webView?.apply {
            // The clients are installed before loadUrl so the first load already reports page
            // state and passes through interception.
            webChromeClient = getChromeClient()
            webViewClient = getClient()
        }

        webView?.loadUrl(link)

        // Only the URL is forwarded; user agent, MIME type and length are dropped.
        webView?.setDownloadListener { url, userAgent, contentDescription, mimetype, contentLength ->
            onDownloadStarted?.invoke(url)
        }

        return this
    }

    fun onConsoleMessage(action: (ConsoleMessage) -> Unit): WebViewHelper {
        this.onConsoleMessage = action
        return this
    }

    fun onLinkChanged(action: (String) -> Unit): WebViewHelper {
        this.onLinkChanged = action
        return this
    }

    fun onShowFilePrompt(action: (ValueCallback<Array<Uri?>?>?, WebChromeClient.FileChooserParams?) -> Unit) {
        this.onShowFileChooser = action
    }

    fun onDownloadStarted(action: (String) -> Unit): WebViewHelper {
        this.onDownloadStarted = action
        return this
    }

    /**
     * Encodes at quality 80 into memory (PNG ignores quality as it is lossless); a null bitmap
     * yields null, which makes the interceptor return null so WebView fetches the resource itself.
     */
    internal fun getBitmapInputStream(
        bitmap: Bitmap?,
        compressFormat: Bitmap.CompressFormat
    ): InputStream? {
        if (bitmap == null) return null
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(compressFormat, 80, outputStream)
        val bitmapData = outputStream.toByteArray()
        return ByteArrayInputStream(bitmapData)
    }

    /**
     * No-op default so page events can call it before a handler is registered.
     */
    private var onPageState: (isLoading: Boolean) -> Unit = {

    }

    fun onPageLoading(action: (isLoading: Boolean) -> Unit) {
        this.onPageState = action
    }

    private fun getClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reports true when a page starts and false only after the viewport script is sent
                // in onPageFinished.
                onPageState.invoke(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Force a fixed viewport and disable text scaling on the loaded page
                view?.evaluateJavascript(
                    """
        (function() {
            var meta = document.querySelector('meta[name=viewport]');
            if (!meta) {
                meta = document.createElement('meta');
                meta.name = "viewport";
                meta.content = "width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no";
                document.head.appendChild(meta);
            }

            var style = document.createElement('style');
            style.innerHTML = `
                html, body {
                    zoom: 1.0 !important;
                    -webkit-text-size-adjust: none !important;
                    text-size-adjust: none !important;
                }
            `;
            document.head.appendChild(style);
        })();
        """.trimIndent(), null
                )
                // The script keeps an existing viewport meta tag but appends a new style element
                // on every finish, so repeated finishes add duplicate styles.
                onPageState.invoke(false)
            }

            /**
             * Matches by case-insensitive substring anywhere in the URL, so "a.JPG?w=1" is served
             * as JPEG, and "x.jpg?y.png" also takes the JPEG branch because it is tested first.
             */
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                // A null URL is passed on to the default handler as an empty string.
                if (url == null) return super.shouldInterceptRequest(view, "")
                if (url.lowercase().contains(".jpg") || url.lowercase()
                        .contains(".jpeg")
                ) {

                    var bitmap: Bitmap? = null

                    try {
                        // The blocking get() is acceptable because WebView calls this off the main
                        // thread. If loading throws, bitmap stays null and null is returned, so
                        // WebView loads the image itself.
                        bitmap = Glide.with(webView!!)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .load(url)
                            .submit().get()
                    } catch (_: Exception) {

                    }

                    val inputStream = getBitmapInputStream(
                        bitmap,
                        Bitmap.CompressFormat.JPEG
                    ) ?: return null

                    // Declares "image/jpg" with a UTF-8 encoding for the re-encoded bytes.
                    return WebResourceResponse(
                        "image/jpg",
                        "UTF-8",
                        inputStream
                    )
                } else if (url.lowercase().contains(".png")) {
                    var bitmap: Bitmap? = null

                    try {
                        bitmap = Glide.with(webView!!)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .load(url)
                            .submit().get()
                    } catch (_: Exception) {

                    }
                    val inputStream = getBitmapInputStream(
                        bitmap,
                        Bitmap.CompressFormat.PNG
                    ) ?: return null
                    return WebResourceResponse(
                        "image/png",
                        "UTF-8",
                        inputStream
                    )
                } else {
                    // Other URLs get default handling; if that throws, the method falls through to
                    // null and WebView loads the resource normally.
                    try {
                        return super.shouldInterceptRequest(view, url)
                    } catch (_: Exception) {

                    }
                }
                return null
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // The default implementation calls the URL-string overload above with the
                // request's URL, so requests arriving here still reach the image handling.
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

}
