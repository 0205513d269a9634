/*
 * Binds the internet-connection dialog, a RelativeLayout root with a close icon and a secondary
 * text. bind looks up ivClose and then tvSecondaryText, and it throws a NullPointerException
 * naming whichever was not found first. The root doubles as rlContainer, and the inflate overloads
 * inflate dialog_internet_connection, attach it on request, and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class DialogInternetConnectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final AppCompatTextView tvSecondaryText;

    /**
     * Private; only bind builds instances, and only once both lookups have returned non-null.
     */
    private DialogInternetConnectionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout rlContainer, @NonNull AppCompatTextView tvSecondaryText) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlContainer = rlContainer;
        this.tvSecondaryText = tvSecondaryText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogInternetConnectionBinding bind(@NonNull View rootView) {
        int id = R.id.ivClose;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            // Cast only after ivClose is found, so a missing ivClose is reported before a wrong
            // root type would be.
            RelativeLayout rlContainer = (RelativeLayout) rootView;
            id = R.id.tvSecondaryText;
            AppCompatTextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondaryText != null) {
                // Both the private root and rlContainer receive the same RelativeLayout.
                return new DialogInternetConnectionBinding((RelativeLayout) rootView, ivClose, rlContainer, tvSecondaryText);
            }
        }

        // id names whichever of ivClose or tvSecondaryText was absent first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInternetConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.dialog_internet_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
