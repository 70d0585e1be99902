/*
 * Turns an incoming intent's "title", "description" and "bigdescription" extras into a short toast
 * and a system notification that opens SplashActivity when tapped. Each intent is handled by
 * onHandleIntent, off the main thread, one at a time.
 */
package net.bravalin.tv.guide.egypt.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import net.bravalin.tv.guide.egypt.R;
import net.bravalin.tv.guide.egypt.SplashActivity;

public class NotifService extends IntentService {
    public NotifService() {
        super("Notification Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Toast.makeText(getApplicationContext(), intent.getStringExtra("title"), Toast.LENGTH_SHORT).show();
        Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // On Android 8.0 and later, a channel with this id must already be registered, or the
        // notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "programme_notification");
        builder.setLargeIcon(iconBitmap);
        builder.setSmallIcon(R.drawable.ic_onair_gt);
        builder.setContentTitle(intent.getStringExtra("title"));
        builder.setContentText(intent.getStringExtra("description"));
        // Tapping the notification dismisses it as well as opening the app.
        builder.setAutoCancel(true);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(defaultSoundUri);
        NotificationCompat.BigTextStyle bigTextStyle = new
                NotificationCompat.BigTextStyle().bigText(intent.getStringExtra("bigdescription"));
        builder.setStyle(bigTextStyle);
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        // request code taken from the current time, masked to 28 bits
        int requestID = (int) System.currentTimeMillis() & 0xfffffff;
        // The cast binds before the mask, so the code is a non-negative value below 2^28, varying
        // per call so each notification gets its own PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id makes each new notification replace the previous one instead of stacking.
        mNotificationManager.notify(999, builder.build());
    }
}
