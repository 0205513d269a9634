/*
 * Gives CreateStoryActivity's base class a one-argument function that builds
 * ActivityCreateStoryBinding from a LayoutInflater.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.ActivityCreateStoryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function reference to ActivityCreateStoryBinding.inflate
 */
final class CreateStoryBindingInflater extends Lambda<ActivityCreateStoryBinding>
        implements Function1<LayoutInflater, ActivityCreateStoryBinding> {

    /**
     * A single stateless instance; CreateStoryActivity passes it to the BaseActivity constructor.
     */
    public static final CreateStoryBindingInflater INSTANCE = new CreateStoryBindingInflater();

    CreateStoryBindingInflater() {
        // Arity 1: invoke takes the LayoutInflater.
        super(1);
    }

    @Override
    public final ActivityCreateStoryBinding invoke(LayoutInflater inflater) {
        // Delegates to the generated binding's one-argument inflate, which inflates the layout
        // with no parent view.
        return ActivityCreateStoryBinding.inflate(inflater);
    }
}
