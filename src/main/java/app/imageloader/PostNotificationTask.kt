/*
 * Shows one system notification for a push message, using the thumbnail as the large icon when it
 * can be loaded and the launcher icon otherwise. post first builds the display step as a callback.
 * It then either runs the callback at once with the launcher bitmap, or passes it with the
 * thumbnail url to a BitmapLoadTask posted through MainThread. If posting throws, it falls back to
 * the launcher bitmap. The callback builds the notification, creates its channel on API 26 and
 * above, and posts it under one fixed id.
 */
package app.imageloader

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import app.ApiUrls
import app.format.MainThread
import io.venti.R
import io.venti.push.AndroidNotificationMeta
import androidx.core.app.NotificationCompat

class PostNotificationTask(val provider: ContextHolder, val meta: AndroidNotificationMeta) {

  fun post(){
    val uri = ApiUrls.urlHelper.toUrl(meta.thumbnail ?: "")

    // Takes the chosen bitmap as its only input, so every path in post ends by calling it exactly
    // once.
    val showNotificationCallback: (Bitmap) -> Unit =
      { bitmap ->
        val builder = NotificationCompat.Builder(provider.context, "normal_channel_id")

        builder.setLargeIcon(bitmap)
        builder.setSmallIcon(R.mipmap.ic_notification)
        builder.setBadgeIconType(2)
        builder.setContentTitle(meta.title)
        builder.setContentText(meta.desc)
        builder.setTicker(meta.desc)
        builder.priority = 2
        builder.setAutoCancel(true)

        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(meta.scheme))
        val intent = try {
          // If creating the PendingIntent throws, the notification is still shown, only without a
          // tap action.
          PendingIntent.getActivity(
            provider.context,
            1,
            viewIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
          )
        } catch (e: Exception) {
          null
        }
        if (intent != null) {
          builder.setContentIntent(intent)
        }
        val style = NotificationCompat.BigTextStyle()

        if (Build.VERSION.SDK_INT >= 23) {
          style.bigText(meta.desc)
          builder.setStyle(style)
        }

        // build notification
        builder.build()

        val notificationManager = provider.context
          .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= 26) {
          // Priority set on the builder only matters below API 26. From API 26 on, this channel's
          // importance governs how the notification is shown.
          val channel = NotificationChannel(
            "normal_channel_id",
            "normal_channel_id",
            NotificationManager.IMPORTANCE_HIGH
          )
          channel.enableLights(true)
          channel.lightColor = Color.BLUE
          channel.setShowBadge(true)
          // The channel must exist before notify on API 26 and above, so it is created first.
          // Every notification uses the same id, so a new one replaces any that is still showing.
          notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(314606639, builder.build())
      }

    // With no thumbnail url there is nothing to load, so the notification is shown immediately
    // with the launcher bitmap.
    if (uri.isEmpty()) {
      showNotificationCallback(
        BitmapFactory.decodeResource(
          provider.context.resources,
          R.mipmap.ic_launcher
        )
      )
      return
    }

    try {
      MainThread.post(
        BitmapLoadTask(provider, uri, showNotificationCallback)
      )
    } catch (e: Exception) {
      showNotificationCallback(
        BitmapFactory.decodeResource(
          provider.context.resources,
          R.mipmap.ic_launcher
        )
      )
    }
  }
}
