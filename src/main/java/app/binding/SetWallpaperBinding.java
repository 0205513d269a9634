/*
 * Gives typed access to the views of the activity_set_wallpaper layout. inflate builds the tree,
 * and bind finds the ad container, the CustomRecyclerView and the toolbar by id, wraps the two
 * included layouts in nested bindings and hands them to the private constructor. The
 * RelativeLayout root is kept twice, as the private root and as rlRoot. A missing child makes bind
 * throw a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.module.view.CustomRecyclerView;
import com.quaroria.sunrisesunsetalarm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind fills both from a single cast.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AdContainerBinding rlAds;

  @NonNull
  public final CustomRecyclerView rvWallpaper;

  /**
   * Called toolbar here, although bind finds its view under the tbMain id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private SetWallpaperBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull AdContainerBinding rlAds, @NonNull CustomRecyclerView rvWallpaper,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rlAds = rlAds;
    this.rvWallpaper = rvWallpaper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the layout's own view; attaching,
    // if requested, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetWallpaperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException even when
      // every child is present.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding binding_rlAds = AdContainerBinding.bind(rlAds);

      id = R.id.rvWallpaper;
      CustomRecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      return new SetWallpaperBinding(rlRoot, rlRoot, binding_rlAds, rvWallpaper, binding_tbMain);
    }
    // id holds whichever lookup failed, and getResourceName turns it into package:id/entry form; a
    // missing rvWallpaper, for example, gives a name ending in id/rvWallpaper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
