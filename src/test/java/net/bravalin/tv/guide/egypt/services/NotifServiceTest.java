/*
 * Robolectric test that runs NotifService once with title, description and big-description extras,
 * then checks the toast, the notification's three texts, its channel, large icon and tap target.
 */
package net.bravalin.tv.guide.egypt.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;

import net.bravalin.tv.guide.egypt.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotifServiceTest {
    @Test
    public void postsNotificationThatOpensSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before the service so that the channel exists when the notification's channel is
        // looked up.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = new Intent(app, NotifService.class).putExtra("title", "T")
                .putExtra("description", "D").putExtra("bigdescription", "B");
        // Fails if NotifService is not declared in the manifest, because resolveService only finds
        // declared services.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        Robolectric.buildIntentService(NotifService.class, intent).handleIntent();
        assertEquals("T", ShadowToast.getTextOfLatestToast());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Only finds the notification if the service posted it under id 999.
        Notification n = shadowOf(manager).getNotification(999);
        assertEquals("T D B", shadowOf(n).getContentTitle() + " " + shadowOf(n).getContentText() + " "
                + shadowOf(n).getBigText());
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        assertNotNull(n.getLargeIcon());
        // The tap intent must resolve to SplashActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
    }
}
