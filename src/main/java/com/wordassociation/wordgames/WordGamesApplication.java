package com.wordassociation.wordgames;

import android.app.Application;

import com.flurry.android.FlurryAgent;

import extra.classes.UlazniPodaci;

public class WordGamesApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Started here, not in the activity: the alarms mostly wake NotifyReceiver while the game is closed.
        new FlurryAgent.Builder().build(this, UlazniPodaci.flurryID);
    }
}
