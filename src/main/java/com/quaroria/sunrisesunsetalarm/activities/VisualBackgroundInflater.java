package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.ActivityVisualBackgroundBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ActivityVisualBackgroundBinding.inflate, handed to BaseActivity to build
 * this screen's binding.
 */
final class VisualBackgroundInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityVisualBackgroundBinding> {
    /**
     * Stateless, so a single shared instance is enough.
     */
    public static final VisualBackgroundInflater INSTANCE = new VisualBackgroundInflater();

    VisualBackgroundInflater() {
        // Arity and the name and signature strings only describe the reference. invoke does the
        // inflation.
        super(1, ActivityVisualBackgroundBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/quaroria/sunrisesunsetalarm/databinding/ActivityVisualBackgroundBinding;", 0);
    }

    @Override
    public final ActivityVisualBackgroundBinding invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityVisualBackgroundBinding.inflate(p0);
    }
}
