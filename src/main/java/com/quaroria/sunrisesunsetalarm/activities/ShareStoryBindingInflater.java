package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import com.quaroria.sunrisesunsetalarm.databinding.ActivityShareStoryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ActivityShareStoryBinding.inflate
 */
final class ShareStoryBindingInflater extends FunctionReferenceImpl
        implements Function1<LayoutInflater, ActivityShareStoryBinding> {

    /**
     * A single shared instance is handed to the BaseActivity constructor to inflate the share
     * screen's binding.
     */
    public static final ShareStoryBindingInflater INSTANCE = new ShareStoryBindingInflater();

    ShareStoryBindingInflater() {
        // The arguments are arity 1, the owning class, the method name and the JVM signature of
        // the referenced inflate.
        super(1, ActivityShareStoryBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/quaroria/sunrisesunsetalarm/databinding/ActivityShareStoryBinding;",
                0);
    }

    @Override
    public final ActivityShareStoryBinding invoke(LayoutInflater p0) {
        return ActivityShareStoryBinding.inflate(p0);
    }
}
