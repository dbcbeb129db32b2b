/*
 * Initializes Fresco for the drawee image views and Firebase Analytics once per process, before
 * any activity starts.
 */
package com.galritro.team.vk_achives;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.analytics.FirebaseAnalytics;

public class VKClientApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();

        Fresco.initialize(this);

        FirebaseAnalytics.getInstance(this);
    }
}
