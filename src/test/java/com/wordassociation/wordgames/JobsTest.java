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

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the alarm's explicit broadcast to the receiver and returns the one notification it posts. */
    private Notification alarm(Class<?> receiver) {
        app.sendBroadcast(new Intent(app, receiver));
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        return notification;
    }

    @Test
    public void reminderPostsOneOfSevenTextsAndTapOpensTheGame() throws Exception {
        Notification notification = alarm(NotifyReceiver.class);
        List<String> texts = new ArrayList<>();
        for (int id : new int[] {R.string.notif_1, R.string.notif_2, R.string.notif_3, R.string.notif_4,
                R.string.notif_5, R.string.notif_6, R.string.notif_7}) {
            texts.add(app.getString(id));
        }
        assertTrue(texts.contains(notification.extras.getString(Notification.EXTRA_TEXT)));

        notification.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        int id = started.getIntExtra("notifikacija_id", 0);
        assertTrue(id >= 1 && id <= 7);
    }

    @Test
    public void videoPostsTheVideoText() {
        Notification notification = alarm(NotifyReceiverVideo.class);
        assertEquals(app.getString(R.string.notif_10_min), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void startsFlurryThenTheLauncherOpensTheUnityPlayer() {
        assertEquals(FlurryEventRecordStatus.kFlurryEventRecorded, FlurryAgent.logEvent("start"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }
}
