/*
 * Gives typed access to the create-story screen: its root RelativeLayout, the nested ad container
 * and toolbar bindings, the story template list and a label. bind casts the root, then finds each
 * child in a fixed order, stopping with a NullPointerException that names the first ID not found.
 * The inflate overloads inflate activity_create_story unattached, add it to the parent on request,
 * and then call bind. The root is stored both privately for getRoot and publicly as rlRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.quaroria.sunrisesunsetalarm.R;

public final class ActivityCreateStoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final AdContainerBinding rlVAds;

    @NonNull
    public final CustomRecyclerView rvStoryTemplate;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView tvLabel;

    /**
     * Private; bind is the only caller, and it calls this only once every required child has been
     * found, so no field is ever null.
     */
    private ActivityCreateStoryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot, @NonNull AdContainerBinding rlVAds, @NonNull CustomRecyclerView rvStoryTemplate, @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.rlRoot = rlRoot;
        this.rlVAds = rlVAds;
        this.rvStoryTemplate = rvStoryTemplate;
        this.toolbar = toolbar;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCreateStoryBinding bind(@NonNull View rootView) {
        // Done before any lookup, so a root of another type fails with ClassCastException before
        // any child is checked.
        RelativeLayout rlRoot = (RelativeLayout) rootView;

        // The rlAds child becomes the nested AdContainerBinding field rlVAds; the field name differs from
        // the ID.
        int id = R.id.rlAds;
        View rlAds = ViewBindings.findChildViewById(rootView, id);
        if (rlAds != null) {
            // The ad child is wrapped as soon as it is found, before the template list lookup
            // runs.
            AdContainerBinding rlVAds = AdContainerBinding.bind(rlAds);
            id = R.id.rvStoryTemplate;
            CustomRecyclerView rvStoryTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rvStoryTemplate != null) {
                // The toolbar ID comes from the com.module resources, and the field is named
                // toolbar although the ID is tbMain.
                id = com.module.R.id.tbMain;
                View tbMain = ViewBindings.findChildViewById(rootView, id);
                if (tbMain != null) {
                    ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);
                    id = R.id.tvLabel;
                    AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
                    if (tvLabel != null) {
                        // rlRoot fills both the private root and the public rlRoot field.
                        return new ActivityCreateStoryBinding(rlRoot, rlRoot, rlVAds, rvStoryTemplate, toolbar, tvLabel);
                    }
                }
            }
        }

        // Reached only after a null lookup; id names the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout root; attaching, if
        // requested, happens through addView.
        View root = inflater.inflate(R.layout.activity_create_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
