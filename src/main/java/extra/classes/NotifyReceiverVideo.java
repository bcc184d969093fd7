/*
 * Broadcast receiver that posts one fixed notification text and opens UnityPlayerActivity on tap.
 * A random number 1 to 7 is still drawn and sent to the activity as the "notifikacija_id" extra.
 * Adding max to it gives the request code and notification id; for example, a draw of 3 yields id
 * 10.
 */
package extra.classes;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.wordassociation.wordgames.R;
import com.wordassociation.wordgames.UnityPlayerActivity;

import java.util.Random;

public class NotifyReceiverVideo extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        int min = 1;
        int max = 7;

        Random r = new Random();
        int notif_id =r.nextInt(max - min + 1) + min;
        // Unlike NotifyReceiver, the text never depends on the draw, and no Flurry event is
        // logged.
        String tekst_notif = context.getResources().getString(R.string.notif_10_min);

        Intent notifintent=new Intent(context,UnityPlayerActivity.class);
        notifintent.putExtra("notifikacija_id",notif_id);
        // Request codes and notification ids 8 to 14 stay apart from NotifyReceiver's 1 to 7.
        PendingIntent pendingIntent=PendingIntent.getActivity(context,max + notif_id,notifintent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context)
                .setAutoCancel(true) //omogucava da se notifikacija ukloni nakon otvaranja
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(tekst_notif)
                .setContentIntent(pendingIntent);

        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This uses the same offset id as the PendingIntent, so a repeated draw replaces its
        // earlier notification.
        notificationManager.notify(max + notif_id,mBuilder.build());

    }
}
