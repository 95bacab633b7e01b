/*
 * Picks the most accurate cached location from the enabled providers and turns it into an address
 * with the geocoder.
 */
package ru.talnotec.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import java.util.Locale

@SuppressLint("MissingPermission")
fun LocationManager.getLastKnownAddress(context: Context) =
        getBestLastKnownLocation(context)?.run {
            val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            // Only one address is requested; a null or empty result gives null.
            addresses?.firstOrNull()
        }

@SuppressLint("MissingPermission")
fun LocationManager.getBestLastKnownLocation(context: Context) =
        if (context.hasAllPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION))
            /**
             * A smaller accuracy value means a smaller error radius, so the lowest wins; the
             * result is null when no provider has a fix.
             */
            getProviders(true)
                    .mapNotNull { provider -> getLastKnownLocation(provider) }
                    .minByOrNull { location -> location.accuracy }
        else
            null
