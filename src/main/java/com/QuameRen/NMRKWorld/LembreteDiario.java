/*
 * Receives the daily alarm broadcast and posts a reminder notification on channel
 * "notifynmrkworld". Tapping the notification starts the home screen and dismisses it. On Android
 * versions with notification channels, that channel must already exist for the reminder to appear.
 */
package com.QuameRen.NMRKWorld;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The daily reminder scheduled by SettingsActivity: a notification on channel "notifynmrkworld"
 * whose tap opens the home screen.
 */
public class LembreteDiario extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is never changed later, so FLAG_IMMUTABLE fits, and recent Android versions
        // require a mutability flag.
        PendingIntent abrir = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 makes each day's reminder replace the previous one instead of stacking.
        NotificationManagerCompat.from(context).notify(1,
                new NotificationCompat.Builder(context, "notifynmrkworld")
                        .setSmallIcon(android.R.drawable.ic_popup_reminder)
                        .setContentTitle(context.getString(R.string.daily_guidance))
                        .setContentText(context.getString(R.string.lembrete_texto))
                        .setContentIntent(abrir)
                        .setAutoCancel(true)
                        .build());
    }
}
