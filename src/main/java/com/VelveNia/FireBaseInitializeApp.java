package com.VelveNia;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import c.d.a.a.b_2;
import c.f.b.a.a.n;

/**
 * Application class. MultiDex.install runs in attachBaseContext, before onCreate calls n.d and
 * b_2.c.
 */
public class FireBaseInitializeApp extends MultiDexApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        n.d(getApplicationContext());
        b_2.c(getApplicationContext());
    }

}
