package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.module.view.CustomRecyclerView;
import com.quaroria.sunrisesunsetalarm.R;

import y0.a_2;
import y0.b_2;

/**
 * Binding for activity_set_wallpaper. The root doubles as rlRoot, and the ads and toolbar includes
 * are wrapped in their own bindings.
 */
public final class SetWallpaperBinding implements a_2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AdsBinding rlAds;

  @NonNull
  public final CustomRecyclerView rvWallpaper;

  @NonNull
  public final ToolbarBinding tbMain;

  private SetWallpaperBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull AdsBinding rlAds, @NonNull CustomRecyclerView rvWallpaper,
      @NonNull ToolbarBinding tbMain) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rlAds = rlAds;
    this.rvWallpaper = rvWallpaper;
    this.tbMain = tbMain;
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
      // The root is cast before any lookup, so a non-RelativeLayout root throws ClassCastException
      // before any missing-view check. No break comes before id's first assignment, which is what
      // lets the message code below read it.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = b_2.a(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      id = R.id.rvWallpaper;
      CustomRecyclerView rvWallpaper = (CustomRecyclerView) b_2.a(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      // The toolbar id comes from the com.module resource class, not the app's R.
      id = com.module.R.id.tbMain;
      View tbMain = b_2.a(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      // The same root fills both rootView and rlRoot, so getRoot() and rlRoot return one object.
      return new SetWallpaperBinding(rlRoot, rlRoot, binding_rlAds, rvWallpaper, binding_tbMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
