/*
 * Gives ShareStoryActivity's base class a one-argument function that creates ShareStoryBinding
 * from a LayoutInflater.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.ShareStoryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function reference to ShareStoryBinding.inflate
 */
final class ShareStoryBindingInflater extends Lambda<ShareStoryBinding>
        implements Function1<LayoutInflater, ShareStoryBinding> {

    /**
     * A single stateless instance, passed to BaseActivity's constructor by ShareStoryActivity.
     */
    public static final ShareStoryBindingInflater INSTANCE = new ShareStoryBindingInflater();

    ShareStoryBindingInflater() {
        // Arity 1: invoke takes the LayoutInflater.
        super(1);
    }

    @Override
    public final ShareStoryBinding invoke(LayoutInflater inflater) {
        // Delegates to the generated binding's one-argument inflate, with no parent view.
        return ShareStoryBinding.inflate(inflater);
    }
}
