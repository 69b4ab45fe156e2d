package com.VelveNia;

import android.content.Context;

import b.p.e_2;
import b.p.f;

import c.d.a.a.b_2;
import c.f.b.a.a.n;

/**
 * Application class. e_2.f runs in attachBaseContext, before onCreate calls n.d and b_2.c.
 */
public class FireBaseInitializeApp extends f {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        e_2.f(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        n.d(getApplicationContext());
        b_2.c(getApplicationContext());
    }

}
