/*
 * Starts both notify services whenever it receives a broadcast, whatever its action. The services
 * send the NeverKill action when they are destroyed, and each service schedules its alarm in
 * onCreate when a new instance is created.
 */
package com.VelveNia.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class RestartReceiver extends BroadcastReceiver {

    public Context context = null;
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("Restart Receiver :: ", "Service Restarted...");
        this.context = context;
        Intent mIntent = new Intent(this.context, MorningNotifyService.class);
        Intent mIntent1 = new Intent(this.context, EveningNotifyService.class);
        // From Oreo on, both services are started as foreground services; earlier versions use
        // plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, mIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(mIntent1);
            } else {
                context.startService(mIntent1);
            }
        } else {
            this.context.startService(mIntent);
            this.context.startService(mIntent1);
        }
    }
}
