/*
 * Supplies VisualBackgroundActivity with its view binding. One shared instance goes to
 * BaseActivity through the activity's constructor, and its invoke takes a LayoutInflater, rejects
 * null and returns a newly inflated ActivityVisualBackgroundBinding.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.ActivityVisualBackgroundBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class VisualBackgroundInflater extends Lambda<ActivityVisualBackgroundBinding> implements Function1<LayoutInflater, ActivityVisualBackgroundBinding> {
    public static final VisualBackgroundInflater INSTANCE = new VisualBackgroundInflater();

    VisualBackgroundInflater() {
        // Arity 1: invoke takes the LayoutInflater.
        super(1);
    }

    @Override
    public final ActivityVisualBackgroundBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A new binding is inflated on each call; the instance holds no state.
        return ActivityVisualBackgroundBinding.inflate(inflater);
    }
}
