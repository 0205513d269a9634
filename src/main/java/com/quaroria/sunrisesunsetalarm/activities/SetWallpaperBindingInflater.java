package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import com.quaroria.sunrisesunsetalarm.databinding.ActivitySetWallpaperBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ActivitySetWallpaperBinding.inflate
 */
final class SetWallpaperBindingInflater extends FunctionReferenceImpl
        implements Function1<LayoutInflater, ActivitySetWallpaperBinding> {

    /**
     * A single shared instance is handed to the BaseActivity constructor to inflate the wallpaper
     * screen's binding.
     */
    public static final SetWallpaperBindingInflater INSTANCE = new SetWallpaperBindingInflater();

    SetWallpaperBindingInflater() {
        // The arguments are arity 1, the owning class, the method name and the JVM signature of
        // the referenced inflate.
        super(1, ActivitySetWallpaperBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/quaroria/sunrisesunsetalarm/databinding/ActivitySetWallpaperBinding;",
                0);
    }

    @Override
    public final ActivitySetWallpaperBinding invoke(LayoutInflater p0) {
        return ActivitySetWallpaperBinding.inflate(p0);
    }
}
