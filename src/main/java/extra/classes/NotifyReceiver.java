/*
 * Broadcast receiver that, on each broadcast, picks one of seven notification texts at random,
 * logs that text as a Flurry event, and posts a system notification that opens UnityPlayerActivity
 * when tapped. The drawn number 1 to 7 picks the string resource and is sent to the activity as
 * the "notifikacija_id" extra. It is also the notification id, so a later broadcast that draws the
 * same number replaces the earlier notification.
 */
package extra.classes;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.flurry.android.FlurryAgent;
import com.wordassociation.wordgames.R;
import com.wordassociation.wordgames.UnityPlayerActivity;

import java.util.Random;

public class NotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        int min = 1;
        int max = 7;

        Random r = new Random();
        // nextInt(7) returns 0 to 6, and adding min shifts that to 1 to 7; for example, a draw of
        // 0 gives id 1 and a draw of 6 gives id 7.
        int notif_id =r.nextInt(max - min + 1) + min;
        String tekst_notif = "unused";

        // Each case reads the text for its id and logs that same text as the Flurry event name, so
        // analytics record which message was shown.
        switch(notif_id)
                {
                    case 1:
                        tekst_notif =context.getResources().getString(R.string.notif_1);
                        FlurryAgent.logEvent(context.getResources().getString(R.string.notif_1));
                        break;
                    case 2:
                        tekst_notif = context.getResources().getString(R.string.notif_2);
                        FlurryAgent.logEvent(context.getResources().getString(R.string.notif_2));
                        break;
                    case 3:
                        tekst_notif = context.getResources().getString(R.string.notif_3);
                        FlurryAgent.logEvent(context.getResources().getString(R.string.notif_3));
                        break;
                    case 4:
                        tekst_notif = context.getResources().getString(R.string.notif_4);
                        FlurryAgent.logEvent(context.getResources().getString(R.string.notif_4));
                        break;
                    case 5:
                        tekst_notif = context.getResources().getString(R.string.notif_5);
                        FlurryAgent.logEvent(context.getResources().getString(R.string.notif_5));
                        break;
                    case 6:
                        tekst_notif = context.getResources().getString(R.string.notif_6);
                        FlurryAgent.logEvent(context.getResources().getString(R.string.notif_6));
                        break;
                    case 7:
                        tekst_notif = context.getResources().getString(R.string.notif_7);

                        FlurryAgent.logEvent(context.getResources().getString(R.string.notif_7));

                }

        // Explicit intent to UnityPlayerActivity; the extra tells the launched activity which of
        // the seven messages was tapped.
        Intent notifintent=new Intent(context,UnityPlayerActivity.class);
        notifintent.putExtra("notifikacija_id",notif_id);
        // The request code is the notification id, so each notification shown keeps its own
        // PendingIntent and extra.
        PendingIntent pendingIntent=PendingIntent.getActivity(context,notif_id,notifintent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context)
                .setAutoCancel(true) //omogucava da se notifikacija ukloni nakon otvaranja
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(tekst_notif)
                .setContentIntent(pendingIntent);

        // Plays the device's default notification sound when the notification is posted.
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);


        // Posting with an id that is already showing updates that notification rather than adding
        // a second one.
        notificationManager.notify(notif_id,mBuilder.build());



    }
}
