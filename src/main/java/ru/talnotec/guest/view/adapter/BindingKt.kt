/*
 * Data binding adapters that let layout XML set text, visibility, images, formatted numbers, dates
 * and links on views. loadImage builds a Glide request from the optional attributes. Only when a
 * progress view or hiding is requested does it add a listener that updates those views when
 * loading ends. Number text uses lazily created DecimalFormats that always print '.' as the
 * decimal separator, and other code can reach them through getDefaultSumFormat and
 * getDefaultCountFormat.
 */
@file:JvmName("BindingKt")

package ru.talnotec.guest.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.KeyListener
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import ru.talnotec.guest.view.widget.RoundedCornersTransformation
import ru.talnotec.util.fromHtml
import ru.talnotec.util.setViewVisible

@BindingAdapter(requireAll = true, value = ["visibleAwareText"])
fun setVisibleAwareText(textView: TextView, text: String?) {
    // Blank text hides the view without clearing its previous text.
    if (text.isNullOrBlank()) {
        textView.setViewVisible(false)
    } else {
        textView.text = text
        textView.setViewVisible(true)
    }
}

@BindingAdapter(
    requireAll = false,
    value = ["imageUrl", "imageError", "progressView", "placeholder", "hideWhenEmptyImage", "roundCorners"]
)
@SuppressLint("CheckResult")
fun loadImage(
    view: ImageView,
    imageUrl: String?,
    imageError: Drawable?,
    progressView: View?,
    placeholder: Drawable?,
    hideWhenEmptyImage: Boolean,
    roundCorners: Boolean
) {
    // Bound to the application context, so the request is not tied to the lifecycle of the view's
    // host.
    val requestBuilder = Glide.with(view.appContext).run {
        val reqBuilder = load(imageUrl)
        var requestOptions = RequestOptions()
        imageError?.let { requestOptions = requestOptions.error(it) }
        placeholder?.let { requestOptions = requestOptions.placeholder(it) }
        if (roundCorners) {
            requestOptions = requestOptions.apply(
                RequestOptions.bitmapTransform(RoundedCornersTransformation(view.context, 30, 0))
            )
        }

        reqBuilder.apply(requestOptions)
    }

    progressView?.apply { setViewVisible(true) }
    // Shown up front so that a view hidden by an earlier failed load appears again when it is
    // bound anew.
    if (hideWhenEmptyImage) {
        view.setViewVisible(true)
    }

    if (progressView != null || hideWhenEmptyImage) {
        requestBuilder.addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                progressView?.apply { setViewVisible(false) }
                // Returning false lets Glide still put the result into the target.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                if (hideWhenEmptyImage) {
                    view.setViewVisible(false)
                }
                progressView?.apply { setViewVisible(false) }
                return false
            }
        })
    }

    requestBuilder.into(view)
}

@BindingAdapter(
    requireAll = false,
    value = ["value", "format", "prefix", "suffix"]
)
@SuppressLint("SetTextI18n")
fun setFormattedValue(textView: TextView, value: BigDecimal?, format: Format?, prefix: String?, suffix: String?) {
    // A null value prints nothing, yet prefix and suffix still appear. With the default format,
    // 12.345 with prefix "from" and suffix "pcs" gives "from 12.34 pcs", because half-even
    // rounding keeps two fraction digits.
    val valueText = if (value == null) "" else
        (format ?: getDefaultSumFormat()).format(value)

    val prefixText = if (prefix == null) "" else "$prefix "
    val suffixText = if (suffix == null) "" else " $suffix"
    textView.text = "$prefixText$valueText$suffixText"
}

@BindingAdapter(requireAll = true, value = ["number"])
fun setNumber(textView: TextView, number: Int) {
    textView.text = number.toString()
}

@BindingAdapter(requireAll = true, value = ["visible"])
fun setVisible(view: View, visible: Boolean) {
    view.setViewVisible(visible)
}

@BindingAdapter("html")
fun setHtml(view: TextView, html: String?) {
    view.text = html.fromHtml()
    view.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter(
    requireAll = false,
    value = ["seconds", "millis", "dateFormat", "utc"]
)
fun setDateTime(textView: TextView, timeInSeconds: Long?, timeInMillis: Long?, dateFormat: String?, utc: Boolean?) {
    // Seconds win over millis and are scaled by 1000; with neither, the text is cleared.
    val millis = timeInSeconds?.times(1000) ?: timeInMillis ?: run {
        textView.text = null
        return
    }

    // A null utc counts as false and uses the device zone.
    val zone = if (utc == true) ZoneId.of("UTC") else ZoneId.systemDefault()

    // An abbreviated month name that already ends in a period would double the pattern's literal
    // one, so ".." is collapsed; the result is also lowercased in the default locale.
    textView.text = Instant.ofEpochMilli(millis).atZone(zone)
        .format(DateTimeFormatter.ofPattern(dateFormat ?: "d MMM. yyyy"))
        .lowercase(Locale.getDefault())
        .replace("..", ".")
}

@BindingAdapter("keyListener")
fun setKeyListener(textView: TextView, listener: KeyListener?) {
    textView.keyListener = listener
}

@BindingAdapter("linkRef", "linkText")
fun setLink(textView: TextView, linkRef: String?, linkText: String?) {
    // An empty reference makes the view INVISIBLE, which keeps its space in the layout.
    if (linkRef.isNullOrEmpty()) {
        textView.visibility = View.INVISIBLE
    } else {
        textView.text = "<a href=\"$linkRef\">$linkText</a>".fromHtml()
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.visibility = View.VISIBLE
    }
}

private val sumFormatLazy: Lazy<DecimalFormat> = lazy {
    val symbols = DecimalFormatSymbols.getInstance()
    // Only the separator is overridden; other symbols follow the default locale. "0.##" prints at
    // most two fraction digits and drops trailing zeros, so 5.10 becomes "5.1".
    symbols.decimalSeparator = '.'
    DecimalFormat("0.##", symbols)
}

private val countFormatLazy: Lazy<DecimalFormat> = lazy {
    val symbols = DecimalFormatSymbols.getInstance()
    symbols.decimalSeparator = '.'
    // Same as the sum format but with up to three fraction digits, so 0.125 stays "0.125".
    DecimalFormat("0.###", symbols)
}

fun getDefaultSumFormat(): Format {
    return sumFormatLazy.value
}

fun getDefaultCountFormat(): Format {
    return countFormatLazy.value
}

private val View.appContext: Context get() = context.applicationContext
