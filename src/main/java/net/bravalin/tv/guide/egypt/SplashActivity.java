package net.bravalin.tv.guide.egypt;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

/** The launch screen; creates the channel NotifService posts on. */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every launch; re-creating an existing id only refreshes its name, so this id
        // must match the one NotifService posts on.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                "programme_notification", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Programmes").build());
    }
}
