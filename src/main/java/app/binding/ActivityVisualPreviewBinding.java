/*
 * Holds typed references to the visual preview screen's root RelativeLayout and nine children: the
 * play/pause and visual images, the ad and toolbar includes as nested bindings, a music
 * RecyclerView, a SeekBar for progress, and three text views for current time, music name and
 * total time. inflate passes the new root to bind, which looks up each child by id in a fixed
 * order and constructs the binding only after all are found, so a returned binding has no null
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Binding for activity_visual_preview; the toolbar include is the toolbarLayout field and the ads
 * include the layoutContainer field.
 */
public final class ActivityVisualPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivVisual;

  @NonNull
  public final AdContainerBinding layoutContainer;

  @NonNull
  public final RecyclerView rvMusic;

  /**
   * The child with id sbMusicProgress must be a SeekBar or a subclass; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar sbMusicProgress;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvMusicName;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  private ActivityVisualPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivVisual,
      @NonNull AdContainerBinding layoutContainer, @NonNull RecyclerView rvMusic,
      @NonNull SeekBar sbMusicProgress, @NonNull ToolbarBinding toolbarLayout,
      @NonNull AppCompatTextView tvCurrentTime, @NonNull AppCompatTextView tvMusicName,
      @NonNull AppCompatTextView tvTotalTime) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.ivVisual = ivVisual;
    this.layoutContainer = layoutContainer;
    this.rvMusic = rvMusic;
    this.sbMusicProgress = sbMusicProgress;
    this.toolbarLayout = toolbarLayout;
    this.tvCurrentTime = tvCurrentTime;
    this.tvMusicName = tvMusicName;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent; a null
    // parent with attachToParent true fails on the next call.
    View root = inflater.inflate(R.layout.activity_visual_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the id that was not found
    // and skips the return below.
    missingId: {
      id = R.id.ivPlayPause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivVisual;
      AppCompatImageView ivVisual = ViewBindings.findChildViewById(rootView, id);
      if (ivVisual == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View layoutContainerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerView == null) {
        break missingId;
      }
      // Created before the remaining lookups and discarded if any later child is missing.
      AdContainerBinding layoutContainer = AdContainerBinding.bind(layoutContainerView);

      id = R.id.rvMusic;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.sbMusicProgress;
      SeekBar sbMusicProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbMusicProgress == null) {
        break missingId;
      }

      // The toolbar id comes from com.module.R, not this app's R.
      id = com.module.R.id.tbMain;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      id = R.id.tvCurrentTime;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      AppCompatTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise this throws ClassCastException.
      return new ActivityVisualPreviewBinding((RelativeLayout) rootView, ivPlayPause, ivVisual,
          layoutContainer, rvMusic, sbMusicProgress, toolbarLayout, tvCurrentTime, tvMusicName,
          tvTotalTime);
    }
    // For example, if every view up to tvMusicName exists but tvTotalTime does not, id is
    // R.id.tvTotalTime here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
