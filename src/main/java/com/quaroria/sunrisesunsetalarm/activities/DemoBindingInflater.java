package com.quaroria.sunrisesunsetalarm.activities;

import android.view.LayoutInflater;

import com.quaroria.sunrisesunsetalarm.databinding.ActivityDemoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ActivityDemoBinding.inflate
 */
final class DemoBindingInflater extends FunctionReferenceImpl
        implements Function1<LayoutInflater, ActivityDemoBinding> {

    /**
     * A single shared instance is handed to the BaseActivity constructor to inflate the demo
     * screen's binding.
     */
    public static final DemoBindingInflater INSTANCE = new DemoBindingInflater();

    DemoBindingInflater() {
        // The arguments are arity 1, the owning class, the method name and the JVM signature of
        // inflate.
        super(1, ActivityDemoBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/quaroria/sunrisesunsetalarm/databinding/ActivityDemoBinding;",
                0);
    }

    @Override
    public final ActivityDemoBinding invoke(LayoutInflater p0) {
        return ActivityDemoBinding.inflate(p0);
    }
}
