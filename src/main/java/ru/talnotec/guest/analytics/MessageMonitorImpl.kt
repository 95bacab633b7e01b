/*
 * Routes in-app messages either to a screen that can show them or to a system notification. A
 * message is first offered to the most recently added receiver. If it is declined, showMessage
 * saves it and schedules an alarm carrying only its id. saveState resolves a message from extras,
 * by value or by database lookup, and posts a notification when no receiver takes it.
 * removeMessage cancels an alarm by its request code.
 */
package ru.talnotec.guest.analytics

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import io.reactivex.Completable

import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.messaging.GuestBroadcastReceiver
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.messaging.MessageReceiver
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.RestaurantsActivity
import ru.talnotec.util.cast
import ru.talnotec.util.getAlarmManager
import ru.talnotec.util.nowMillis
import ru.talnotec.util.subscribeOnIoCompletable

class MessageMonitorImpl(private val context: Context, private val database: GuestDatabase) : MessageMonitor {

    companion object {
        private const val EXTRA_IN_APP_MESSAGE = "extra_in_app_message"
        private const val EXTRA_IN_APP_MESSAGE_ID = "extra_in_app_message_id"
    }

    /**
     * Insertion-ordered so the last element is the newest receiver; re-adding a receiver already
     * present does not move it to the end.
     */
    private val receivers = LinkedHashSet<MessageReceiver>()

    private fun dispatchToReceiver(message: InAppMessage): Boolean {
        val shown: Boolean
        // UNKNOWN messages are never offered to a receiver, and with no receivers registered the
        // result is false, so callers fall back to saving or notifying.
        shown = when (message.type) {
            MessageType.UNKNOWN -> false
            else -> receivers.lastOrNull()?.shouldShow(message) ?: false
        }
        return shown
    }

    override fun addReceiver(receiver: MessageReceiver) {
        receivers.add(receiver)
    }

    override fun removeReceiver(receiver: MessageReceiver) {
        receivers.remove(receiver)
    }

    private fun saveMessage(message: InAppMessage) {
        // Runs through subscribeOnIoCompletable without waiting; the caller continues before the
        // insert finishes.
        Completable.fromCallable { database.inAppMessageDao().insert(message) }.subscribeOnIoCompletable().subscribe()
    }

    override fun saveState(extras: Bundle) {

        val message: InAppMessage

        when {
            extras.containsKey(EXTRA_IN_APP_MESSAGE) -> {
                // A full message in the extras is stored first, so a later lookup by id can find
                // it.
                message = extras.getParcelable<InAppMessage>(EXTRA_IN_APP_MESSAGE) ?: return
                saveMessage(message)
            }
            extras.containsKey(EXTRA_IN_APP_MESSAGE_ID) -> {
                val id = extras.getString(EXTRA_IN_APP_MESSAGE_ID) ?: return
                // Blocks the calling thread until the database emits, then takes the first
                // matching row; no row means nothing is shown.
                message = database.inAppMessageDao().observeMessages(id).blockingFirst().firstOrNull() ?: return
            }
            else -> return
        }

        if (!dispatchToReceiver(message)) {
            showNotification(message)
        }

    }

    private fun showNotification(message: InAppMessage) {
        // UNKNOWN messages get no tap action; all other types open RestaurantsActivity with the
        // message in the extras.
        val intent: Intent? = when (message.type) {
            MessageType.UNKNOWN -> null
            else -> Intent(context, RestaurantsActivity::class.java).also {
                it.putExtra(EXTRA_IN_APP_MESSAGE, message)
            }
        }

        // Create the notification channel and set its details
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // News and pending orders share fixed channels; every other type gets a channel named
            // after its restaurant key, so key 12 gives channel "12".
            val (channelId, _) = when(message.type) {
                MessageType.NEWS -> Pair("news", R.drawable.ic_stat_news)
                MessageType.PENDING_ORDER -> Pair("pendingOrder", R.drawable.ic_stat_service)
                MessageType.BONUS_CHANGE -> Pair(message.restaurantKey.toString(), R.drawable.ic_stat_bonus)
                else -> Pair(message.restaurantKey.toString(), R.drawable.ic_stat_restaurant)
            }

            val channel = NotificationChannel(channelId, context.getString(R.string.notify_channel_name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = context.getString(R.string.notify_channel_descr, message.restaurantKey.toString())
                enableLights(true)
                lightColor = Color.GREEN
            }

            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE)
                            .cast<NotificationManager>()
            notificationManager.createNotificationChannel(channel)
        }

        // Must match the channel ids chosen above, since on Android O and later a notification
        // posted to a channel that was never created is not shown.
        val channelId = when(message.type) {
            MessageType.NEWS -> "news"
            MessageType.PENDING_ORDER -> "pendingOrder"
            MessageType.BONUS_CHANGE -> message.restaurantKey.toString()
            else -> message.restaurantKey.toString()
        }

        val icon = when(message.type) {
            MessageType.NEWS -> R.drawable.ic_stat_news
            MessageType.PENDING_ORDER -> R.drawable.ic_stat_service
            MessageType.BONUS_CHANGE -> R.drawable.ic_stat_bonus
            else -> R.drawable.ic_stat_restaurant
        }

        NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(message.title)
            setContentText(message.body)
            setAutoCancel(true)
            setSmallIcon(icon)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            if(intent != null)
                // Request code 0 with FLAG_UPDATE_CURRENT means each new notification overwrites
                // the extras of the earlier pending intent.
                setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }.also {
            // Fixed id 1, so each notification replaces the one before it rather than stacking.
            NotificationManagerCompat.from(context).notify(1, it.build())
        }

    }

    override fun showMessage(id: Int, message: InAppMessage, delayMillis: Long) {
        if (!dispatchToReceiver(message)) {
            saveMessage(message)

            val alarmIntent = Intent(context, GuestBroadcastReceiver::class.java).apply {
                // Only the id travels with the alarm, under the key saveState reads in its lookup
                // branch, which is why the message is saved first.
                putExtra(EXTRA_IN_APP_MESSAGE_ID, message.id)
            }
            // The request code must match the one used by removeMessage to cancel this alarm
            val pendingIntent = PendingIntent.getBroadcast(context, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            // RTC uses wall-clock time and does not wake the device; the alarm is delivered once
            // the device is next awake.
            context.getAlarmManager().set(AlarmManager.RTC, nowMillis() + delayMillis, pendingIntent)
        }
    }

    override fun removeMessage(id: Int) {
        val alarmIntent = Intent(context, GuestBroadcastReceiver::class.java)
        // Extras are ignored when matching pending intents, so this bare intent with the same
        // request code finds the alarm set by showMessage.
        val pendingIntent = PendingIntent.getBroadcast(context, id, alarmIntent, 0)
        context.getAlarmManager().cancel(pendingIntent)
    }
}
