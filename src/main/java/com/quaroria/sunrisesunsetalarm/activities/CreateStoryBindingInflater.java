package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import app.binding.ActivityCreateStoryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ActivityCreateStoryBinding.inflate
 */
final class CreateStoryBindingInflater extends FunctionReferenceImpl
        implements Function1<LayoutInflater, ActivityCreateStoryBinding> {

    /**
     * A single shared instance is handed to the BaseActivity constructor to inflate this screen's
     * binding.
     */
    public static final CreateStoryBindingInflater INSTANCE = new CreateStoryBindingInflater();

    CreateStoryBindingInflater() {
        // The arity is 1, followed by the owning class, the method name and its JVM signature,
        // describing the referenced inflate method.
        super(1, ActivityCreateStoryBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/quaroria/sunrisesunsetalarm/databinding/ActivityCreateStoryBinding;",
                0);
    }

    @Override
    public final ActivityCreateStoryBinding invoke(LayoutInflater p0) {
        return ActivityCreateStoryBinding.inflate(p0);
    }
}
