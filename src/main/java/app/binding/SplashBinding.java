/*
 * Binds the splash layout. inflate creates it and passes the root to bind, which looks up the
 * guideline, image, ad container and two text views in turn, wraps the ad container in its own
 * binding, and casts the root to RelativeLayout when building the immutable holder. A missing
 * child produces a NullPointerException naming the first ID not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Guideline found under the RelativeLayout root, so it sits inside some
   * ConstraintLayout child.
   */
  @NonNull
  public final Guideline glHorizontal55;

  @NonNull
  public final AppCompatImageView ivSplash;

  /**
   * A nested binding, so callers reach the container view through rlAds.adContainer.
   */
  @NonNull
  public final AdContainerBinding rlAds;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvSplashName;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull Guideline glHorizontal55,
      @NonNull AppCompatImageView ivSplash, @NonNull AdContainerBinding rlAds,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvSplashName) {
    this.rootView = rootView;
    this.glHorizontal55 = glHorizontal55;
    this.ivSplash = ivSplash;
    this.rlAds = rlAds;
    this.tvAppVersion = tvAppVersion;
    this.tvSplashName = tvSplashName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the root rather than the parent; the root is attached
    // manually below only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every lookup sets id first, so a break leaves the ID of the missing child in id.
    missingId: {
      // Checked first, so if the guideline and tvAppVersion are both absent, the message names
      // glHorizontal55.
      id = R.id.glHorizontal55;
      Guideline glHorizontal55 = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal55 == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      AppCompatImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Throws ClassCastException if the found view is not a RelativeLayout.
      AdContainerBinding binding_rlAds = AdContainerBinding.bind(rlAds);

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvSplashName;
      AppCompatTextView tvSplashName = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrong root type surfaces only
      // when every child exists.
      return new SplashBinding((RelativeLayout) rootView, glHorizontal55, ivSplash, binding_rlAds,
          tvAppVersion, tvSplashName);
    }
    // getResourceName returns package:id/entry, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
