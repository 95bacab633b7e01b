/*
 * Fills the contents of a Google Maps info window for a marker tagged with a RestaurantItem,
 * setting its name and address and loading its image with Glide. The map draws the window as a
 * still image, so an image that arrives later is not shown until the window is drawn again. The
 * Glide listener re-shows the window once per marker, and lastMarkerId stops that re-show from
 * starting another load and another re-show. Each call to getInfoContents first passes the marker
 * to getInfoListener.
 */
package ru.talnotec.guest.view.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import ru.talnotec.guest.databinding.LayoutMapMarkerBinding
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.taikazan.R

class RestaurantsMapInfoWindowAdapter(
    private val mapsActivity: FragmentActivity?,
    private val getInfoListener: (Marker) -> Unit
) : GoogleMap.InfoWindowAdapter {

    /**
     * Id of the marker whose window was last re-shown after its image loaded; reopening that same
     * marker again skips the re-show.
     */
    var lastMarkerId: String = ""

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun getInfoContents(marker: Marker): View {
        getInfoListener(marker)
        // Throws if the adapter was built with a null activity.
        val view = LayoutMapMarkerBinding.inflate(mapsActivity!!.layoutInflater, null, false)
        // A marker whose tag is not a RestaurantItem gets the layout with nothing filled in and no
        // image load.
        val info = marker.tag as? RestaurantItem
        if (info != null) {
            view.nameView.text = info.name
            view.addressView.text = info.address

            Glide.with(mapsActivity.baseContext!!)
                .load(info.imageUrl)
                .listener(object: RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // re-show the window once so that the loaded image is drawn
                        if (lastMarkerId != marker.id) {
                            lastMarkerId = marker.id
                            marker.showInfoWindow()
                        }
                        // Returning false lets Glide still put the drawable into iconView.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .apply(RequestOptions().placeholder(R.drawable.ic_launcher))
                .into(view.iconView)
        }
        return view.root
    }
    override fun getInfoWindow(marker: Marker): View? {
        // Returning null keeps the map's default window frame, so only the contents come from
        // getInfoContents.
        return null
    }

}
