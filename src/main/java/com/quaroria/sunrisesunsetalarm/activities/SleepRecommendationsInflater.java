package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.SleepRecommendationBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to SleepRecommendationBinding.inflate, handed to BaseActivity to build this
 * screen's binding.
 */
final class SleepRecommendationsInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, SleepRecommendationBinding> {
    /**
     * Holds no state, so one instance serves every activity instance.
     */
    public static final SleepRecommendationsInflater INSTANCE = new SleepRecommendationsInflater();

    SleepRecommendationsInflater() {
        // Arity and the name and signature strings only describe the reference. invoke does the
        // actual inflation.
        super(1, SleepRecommendationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/quaroria/sunrisesunsetalarm/databinding/ActivitySleepRecoomendationBinding;", 0);
    }

    @Override
    public final SleepRecommendationBinding invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return SleepRecommendationBinding.inflate(p0);
    }
}
