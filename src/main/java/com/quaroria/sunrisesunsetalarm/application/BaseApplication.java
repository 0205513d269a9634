/*
 * Sets up the whole process when it starts. onCreate stores the application in the static
 * instance, then installs multidex, initializes the AppPref store and window dimensions, registers
 * itself as an observer of the process lifecycle and starts Mobile Ads. Companion.getInstance
 * gives other code the stored application and throws if it is read before onCreate has set it.
 * When the app as a whole stops, onStateChanged marks BaseActivity's shared app open manager as
 * allowed unless the user is premium. generateId returns a time-based int id.
 */
package com.quaroria.sunrisesunsetalarm.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.common.module.storage.AppPref;
import com.common.module.utils.CommonUtilsKt;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.quaroria.sunrisesunsetalarm.activities.BaseActivity;

import utils.IconResources;

import java.util.Date;
import java.util.Random;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseApplication extends MultiDexApplication implements LifecycleEventObserver {

    public static final Companion Companion = new Companion(null);
    /**
     * Starts true and is read through getActive and Companion.isActive.
     */
    private static boolean active = true;
    public static  BaseApplication instance;


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BaseApplication getInstance() {
            BaseApplication baseApplication = BaseApplication.instance;
            if (baseApplication != null) {
                return baseApplication;
            }
            // Throws, so the null return after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void setInstance(BaseApplication baseApplication) {
            Intrinsics.checkNotNullParameter(baseApplication, "<set-?>");
            BaseApplication.instance = baseApplication;
        }

        public final boolean isActive() {
            return BaseApplication.getActive();
        }
    }

    public static final boolean getActive() {
        return active;
    }

    /**
     * The Mobile Ads initialization callback only checks that a status was given.
     */
    private static void onAdsInitialized(InitializationStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event) {
            // ProcessLifecycleOwner sends ON_STOP when the app's last visible activity stops, that
            // is, when the app goes to the background.
            case ON_STOP:
                if (!IconResources.isPremium()) {
                    BaseActivity.appOpenManager.setAllowed(true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    // Seconds since the epoch, with a random fallback
    public final int generateId() {
        try {
            // Example: 1,700,000,000,000 ms becomes 1,700,000,000 s. That is below
            // Integer.MAX_VALUE, so the modulo leaves it unchanged and the int cast cannot
            // overflow. Two calls in the same second return the same id.
            return (int) ((new Date().getTime() / 1000) % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            // nextInt(8999) returns 0 to 8998, so the fallback id lies between 10 and 9008.
            return new Random().nextInt(8999) + 10;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code run by the later calls can already use Companion.getInstance.
        Companion.setInstance(this);
        MultiDex.install(this);
        AppPref.Companion.initialize(this);
        CommonUtilsKt.setBaseWindowDimensions(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        MobileAds.initialize(this, status -> onAdsInitialized(status));
    }
}
