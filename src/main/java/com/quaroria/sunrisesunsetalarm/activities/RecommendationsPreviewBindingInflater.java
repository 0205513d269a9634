/*
 * Hands RecommendationsPreviewActivity's base class a single-argument function that turns a
 * LayoutInflater into ActivityRecommendationsPreviewBinding.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.ActivityRecommendationsPreviewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function reference to ActivityRecommendationsPreviewBinding.inflate
 */
final class RecommendationsPreviewBindingInflater extends Lambda<ActivityRecommendationsPreviewBinding>
        implements Function1<LayoutInflater, ActivityRecommendationsPreviewBinding> {

    /**
     * A single stateless instance, which RecommendationsPreviewActivity passes to the BaseActivity
     * constructor.
     */
    public static final RecommendationsPreviewBindingInflater INSTANCE = new RecommendationsPreviewBindingInflater();

    RecommendationsPreviewBindingInflater() {
        // Arity 1: invoke takes the LayoutInflater.
        super(1);
    }

    @Override
    public final ActivityRecommendationsPreviewBinding invoke(LayoutInflater inflater) {
        // Uses the generated binding's one-argument inflate, so the layout is inflated with no
        // parent view.
        return ActivityRecommendationsPreviewBinding.inflate(inflater);
    }
}
