/*
 * Provides SetWallpaperActivity's base class with a one-argument function that inflates
 * SetWallpaperBinding from a LayoutInflater.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.SetWallpaperBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function reference to SetWallpaperBinding.inflate
 */
final class SetWallpaperBindingInflater extends Lambda<SetWallpaperBinding>
        implements Function1<LayoutInflater, SetWallpaperBinding> {

    /**
     * A single shared stateless instance, given by SetWallpaperActivity to the BaseActivity
     * constructor.
     */
    public static final SetWallpaperBindingInflater INSTANCE = new SetWallpaperBindingInflater();

    SetWallpaperBindingInflater() {
        // Arity 1: invoke takes the LayoutInflater.
        super(1);
    }

    @Override
    public final SetWallpaperBinding invoke(LayoutInflater inflater) {
        // Relies on the generated one-argument inflate, which builds the layout with no parent
        // view.
        return SetWallpaperBinding.inflate(inflater);
    }
}
