/*
 * Binds a wallpaper grid item whose root is a ConstraintLayout. inflate creates the item and calls
 * bind, which finds three image views in order and builds the holder; the first one missing ends
 * binding with a NullPointerException naming its ID. inflate attaches the item to parent itself
 * only when asked, and that path needs a non-null parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivShowWallpaper;

  /**
   * Filled from the view whose ID is ivWallpaper, although the field drops the iv prefix.
   */
  @NonNull
  public final AppCompatImageView wallpaper;

  @NonNull
  public final AppCompatImageView ivWallpaperSelected;

  private WallpaperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivShowWallpaper, @NonNull AppCompatImageView wallpaper,
      @NonNull AppCompatImageView ivWallpaperSelected) {
    this.rootView = rootView;
    this.ivShowWallpaper = ivShowWallpaper;
    this.wallpaper = wallpaper;
    this.ivWallpaperSelected = ivWallpaperSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivShowWallpaper;
      AppCompatImageView ivShowWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivShowWallpaper == null) {
        break missingId;
      }

      // Looked up second, so if both this view and ivWallpaperSelected are absent, the error names
      // ivWallpaper.
      id = R.id.ivWallpaper;
      AppCompatImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.ivWallpaperSelected;
      AppCompatImageView ivWallpaperSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperSelected == null) {
        break missingId;
      }

      // The constructor order is the root, then ivShowWallpaper, ivWallpaper and
      // ivWallpaperSelected; the root cast throws ClassCastException for any non-ConstraintLayout
      // root.
      return new WallpaperItemBinding((ConstraintLayout) rootView, ivShowWallpaper, ivWallpaper,
          ivWallpaperSelected);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
