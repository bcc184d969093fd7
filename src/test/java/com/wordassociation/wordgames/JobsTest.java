/*
 * Checks under Robolectric that the two alarm receivers post notifications titled with the app
 * name, and that tapping one starts UnityPlayerActivity carrying that notification's id in the
 * "notifikacija_id" extra. The helpers build on each other: send delivers the broadcast and drains
 * the main looper, alarm reads the single posted notification, and tap fires its content intent
 * and reads the started activity. A last test checks Flurry and the launcher entry.
 */
package com.wordassociation.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.unity3d.player.UnityPlayer;

import extra.classes.NotifyReceiver;
import extra.classes.NotifyReceiverVideo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the alarm's explicit broadcast to the receiver, as the game's alarm does. */
    private void send(Class<?> receiver) {
        app.sendBroadcast(new Intent(app, receiver));
        // Idling the main looper runs the queued onReceive before the caller looks; without it
        // nothing would be posted yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Sends the alarm and returns the one notification it posts. */
    private Notification alarm(Class<?> receiver) {
        send(receiver);
        List<Notification> posted = notifications().getAllNotifications();
        // Exactly one, so this helper only fits the first alarm of a test.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        return notification;
    }

    /** Taps the notification and returns the id that the game is opened with. */
    private int tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        // Falls back to 0 when the extra is missing, which matches none of the ids 1 to 7 checked
        // below.
        return started.getIntExtra("notifikacija_id", 0);
    }

    @Test
    public void reminderPostsOneOfSevenTextsAndEachTapOpensTheGameWithItsOwnId() throws Exception {
        Notification notification = alarm(NotifyReceiver.class);
        List<String> texts = new ArrayList<>();
        for (int id : new int[] {R.string.notif_1, R.string.notif_2, R.string.notif_3, R.string.notif_4,
                R.string.notif_5, R.string.notif_6, R.string.notif_7}) {
            texts.add(app.getString(id));
        }
        assertTrue(texts.contains(notification.extras.getString(Notification.EXTRA_TEXT)));

        // Repeats the alarm up to 100 times until a second id appears; a repost under an existing
        // id replaces that notification, so the count stays 1 until then.
        for (int i = 0; i < 100 && notifications().size() < 2; i++) {
            send(NotifyReceiver.class);
        }
        assertEquals(2, notifications().size());
        // Only ids 1 to 7 are probed, and each one shown must open the game with that same id.
        for (int id = 1; id <= 7; id++) {
            if (notifications().getNotification(id) != null) {
                assertEquals(id, tap(notifications().getNotification(id)));
            }
        }
    }

    @Test
    public void videoPostsTheVideoTextBesideAShownReminderAndEachTapOpensTheGameWithItsOwnId() throws Exception {
        alarm(NotifyReceiver.class);
        int reminderId = 1;
        // Scans upward from 1 for the id the reminder was posted under.
        while (notifications().getNotification(reminderId) == null) {
            reminderId++;
        }
        List<Notification> videos = new ArrayList<>();
        for (int i = 0; i < 100 && videos.size() < 2; i++) {
            send(NotifyReceiverVideo.class);
            // Rebuilt each round so a video notification reposted under the same id counts once.
            videos.clear();
            for (Notification shown : notifications().getAllNotifications()) {
                if (app.getString(R.string.notif_10_min).equals(shown.extras.getString(Notification.EXTRA_TEXT))) {
                    videos.add(shown);
                }
            }
        }
        assertEquals(2, videos.size());
        assertEquals(reminderId, tap(notifications().getNotification(reminderId)));
        // Different ids show the two video notifications open the game distinctly.
        assertTrue(tap(videos.get(0)) != tap(videos.get(1)));
    }

    @Test
    public void startsFlurryThenTheLauncherOpensTheUnityPlayer() {
        // Passes only if the Flurry agent was started before the test runs.
        assertEquals(FlurryEventRecordStatus.kFlurryEventRecorded, FlurryAgent.logEvent("start"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so onCreate has set the content view before it is
        // read.
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }
}
