/*
 * Supplies SleepRecommendationsActivity with its view binding. One shared instance is passed to
 * BaseActivity through the activity's constructor, and its invoke takes a LayoutInflater, rejects
 * null and returns a freshly inflated SleepRecommendationBinding.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.SleepRecommendationBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class SleepRecommendationsInflater extends Lambda<SleepRecommendationBinding> implements Function1<LayoutInflater, SleepRecommendationBinding> {
    public static final SleepRecommendationsInflater INSTANCE = new SleepRecommendationsInflater();

    SleepRecommendationsInflater() {
        // Arity 1: invoke takes the LayoutInflater.
        super(1);
    }

    @Override
    public final SleepRecommendationBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each call inflates a new binding; nothing is cached in the shared instance.
        return SleepRecommendationBinding.inflate(inflater);
    }
}
