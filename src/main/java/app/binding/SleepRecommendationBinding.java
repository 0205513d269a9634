/*
 * Binds the sleep-recommendation layout to typed fields. inflate creates the layout and hands its
 * root to bind, which checks each required child in a fixed order, nests the ad container and
 * toolbar bindings, and returns a holder whose fields never change. The first child not found ends
 * binding with a NullPointerException carrying its resource name. The root is cast to
 * RelativeLayout, so any other root type fails with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.module.view.CustomRecyclerView;
import com.quaroria.sunrisesunsetalarm.R;

public final class SleepRecommendationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSleepFrame;

  @NonNull
  public final AppCompatImageView ivTopBg;

  /**
   * An animation view, typed as LottieAnimationView, so callers can drive it through that
   * library's API.
   */
  @NonNull
  public final LottieAnimationView ivZzz;

  /**
   * The same object as the private root; bind stores the one cast view in both.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AdContainerBinding rlAds;

  @NonNull
  public final CustomRecyclerView rvSleep;

  @NonNull
  public final ToolbarBinding tbMain;

  private SleepRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSleepFrame, @NonNull AppCompatImageView ivTopBg,
      @NonNull LottieAnimationView ivZzz, @NonNull RelativeLayout rlRoot,
      @NonNull AdContainerBinding rlAds, @NonNull CustomRecyclerView rvSleep,
      @NonNull ToolbarBinding tbMain) {
    this.rootView = rootView;
    this.ivSleepFrame = ivSleepFrame;
    this.ivTopBg = ivTopBg;
    this.ivZzz = ivZzz;
    this.rlRoot = rlRoot;
    this.rlAds = rlAds;
    this.rvSleep = rvSleep;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding; the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself rather than the parent; when
    // attachToParent is true, it is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sleep_recoomendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepRecommendationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order ivSleepFrame, ivTopBg, ivZzz, rlAds, rvSleep, tbMain. For example,
    // if both ivTopBg and rvSleep are absent, the error names ivTopBg.
    missingId: {
      id = R.id.ivSleepFrame;
      AppCompatImageView ivSleepFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepFrame == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivZzz;
      LottieAnimationView ivZzz = ViewBindings.findChildViewById(rootView, id);
      if (ivZzz == null) {
        break missingId;
      }

      // The root is cast here, before the later lookups, so a wrong root type fails even when
      // every child exists.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The found view becomes its own nested binding, so callers reach the container through
      // rlAds.adContainer.
      AdContainerBinding binding_rlAds = AdContainerBinding.bind(rlAds);

      id = R.id.rvSleep;
      CustomRecyclerView rvSleep = ViewBindings.findChildViewById(rootView, id);
      if (rvSleep == null) {
        break missingId;
      }

      // This ID comes from the com.module R class rather than this package's R.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      return new SleepRecommendationBinding(rlRoot, ivSleepFrame, ivTopBg, ivZzz, rlRoot,
          binding_rlAds, rvSleep, binding_tbMain);
    }
    // Builds the message from the ID left in id by the failed lookup; getResourceName gives a name
    // of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
