package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.ActivityRecommendationsPreviewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ActivityRecommendationsPreviewBinding.inflate
 */
final class RecommendationsPreviewBindingInflater extends FunctionReferenceImpl
        implements Function1<LayoutInflater, ActivityRecommendationsPreviewBinding> {

    /**
     * A single shared instance is handed to the BaseActivity constructor to inflate the preview
     * screen's binding.
     */
    public static final RecommendationsPreviewBindingInflater INSTANCE = new RecommendationsPreviewBindingInflater();

    RecommendationsPreviewBindingInflater() {
        // The arity is 1, followed by the owning class, the method name and the JVM signature
        // identifying the inflate method being referenced.
        super(1, ActivityRecommendationsPreviewBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/quaroria/sunrisesunsetalarm/databinding/ActivityRecommendationsPreviewBinding;",
                0);
    }

    @Override
    public final ActivityRecommendationsPreviewBinding invoke(LayoutInflater p0) {
        return ActivityRecommendationsPreviewBinding.inflate(p0);
    }
}
