/*
 * Binds the visual background screen: the root RelativeLayout, the ad container found under rlAds,
 * the RecyclerView with id list and the shared toolbar under tbMain. Both inflate overloads lead
 * into bind, which returns a binding only when all three children are present and throws
 * otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Binding for activity_visual_background.
 */
public final class ActivityVisualBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AdContainerBinding built from the rlAds child, not a plain view.
   */
  @NonNull
  public final AdContainerBinding ads;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityVisualBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull AdContainerBinding ads, @NonNull RecyclerView list,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ads = ads;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back; a requested attach is
    // done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visual_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualBackgroundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.rlAds;
      View adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }
      AdContainerBinding ads = AdContainerBinding.bind(adsView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The toolbar id belongs to com.module.R, unlike the other two ids.
      id = com.module.R.id.tbMain;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      return new ActivityVisualBackgroundBinding((RelativeLayout) rootView, ads, list, toolbar);
    }
    // Whichever of rlAds, list or tbMain was tried last is named in the exception, since the
    // lookup stops at the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
