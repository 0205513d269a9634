/*
 * Binds the discard dialog layout, whose root is a LinearLayout holding a button row, a
 * description and cancel and discard texts. bind resolves the four children in a fixed order and,
 * if any is absent, throws a NullPointerException carrying the resource name of the first missing
 * one. The inflate overloads inflate dialog_discard detached, optionally add it to a parent, and
 * then delegate to bind, so every route to an instance goes through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class DialogDiscardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDiscardButton;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvDiscard;

    private DialogDiscardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDiscardButton, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvDiscard) {
        this.rootView = rootView;
        this.llDiscardButton = llDiscardButton;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvDiscard = tvDiscard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDiscardBinding bind(@NonNull View rootView) {
        // Children are looked up in a fixed order; id holds the current one so the error names
        // the first absent view.
        int id = R.id.llDiscardButton;
        LinearLayout llDiscardButton = ViewBindings.findChildViewById(rootView, id);
        if (llDiscardButton != null) {
            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tvDesc;
                AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                if (tvDesc != null) {
                    id = R.id.tvDiscard;
                    AppCompatTextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
                    if (tvDiscard != null) {
                        // The root is cast only here, after all the children have been found, so a
                        // missing child is reported before a wrong root type would be.
                        return new DialogDiscardBinding((LinearLayout) rootView, llDiscardButton, tvCancel, tvDesc, tvDiscard);
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id is that child's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller then places the root, for example
        // in a Dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the LinearLayout root itself, which bind
        // expects.
        View root = inflater.inflate(R.layout.dialog_discard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
