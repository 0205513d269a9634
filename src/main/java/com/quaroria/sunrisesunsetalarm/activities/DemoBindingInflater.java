/*
 * Supplies DemoActivity's base class with a one-argument function that inflates
 * ActivityDemoBinding from a LayoutInflater.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import com.quaroria.sunrisesunsetalarm.databinding.ActivityDemoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function reference to ActivityDemoBinding.inflate
 */
final class DemoBindingInflater extends Lambda<ActivityDemoBinding>
        implements Function1<LayoutInflater, ActivityDemoBinding> {

    /**
     * One shared stateless instance, handed to the BaseActivity constructor by DemoActivity.
     */
    public static final DemoBindingInflater INSTANCE = new DemoBindingInflater();

    DemoBindingInflater() {
        // Arity 1: invoke takes the LayoutInflater.
        super(1);
    }

    @Override
    public final ActivityDemoBinding invoke(LayoutInflater inflater) {
        // Calls the generated one-argument inflate, which creates the layout without a parent
        // view.
        return ActivityDemoBinding.inflate(inflater);
    }
}
