/*
 * Holds typed references to the event preview layout's root RelativeLayout and thirteen children,
 * two of which, the ad container and the toolbar, are wrapped in their own binding classes. Both
 * inflate overloads end in bind, which looks each child up under the root by id and calls the
 * private constructor only after all are found. So every public field is non-null once a binding
 * exists; if the layout lacks any child, bind throws instead of returning a partial binding.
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

/**
 * Binding for activity_event_preview; the ads include (rlAds) is the includeContainer field.
 */
public final class ActivityEventPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout eventBackground;

  /**
   * Built by AdContainerBinding.bind from the child whose id is rlAds, not from an id matching the
   * field name.
   */
  @NonNull
  public final AdContainerBinding includeContainer;

  @NonNull
  public final AppCompatImageView ivSunImage;

  @NonNull
  public final AppCompatImageView ivWallpaper;

  /**
   * Wraps the view with id tbMain, taken from com.module.R rather than this app's R, through
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAlarmInfo;

  @NonNull
  public final AppCompatTextView tvAlarmRingsInfo;

  @NonNull
  public final AppCompatTextView tvAlarmSound;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  @NonNull
  public final AppCompatTextView tvEventTime;

  @NonNull
  public final AppCompatTextView tvEventTimeLabel;

  @NonNull
  public final AppCompatTextView tvSnooze;

  @NonNull
  public final AppCompatTextView tvVibrate;

  private ActivityEventPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout eventBackground, @NonNull AdContainerBinding includeContainer,
      @NonNull AppCompatImageView ivSunImage, @NonNull AppCompatImageView ivWallpaper,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvAlarmInfo,
      @NonNull AppCompatTextView tvAlarmRingsInfo, @NonNull AppCompatTextView tvAlarmSound,
      @NonNull AppCompatTextView tvAlarmTime, @NonNull AppCompatTextView tvEventTime,
      @NonNull AppCompatTextView tvEventTimeLabel, @NonNull AppCompatTextView tvSnooze,
      @NonNull AppCompatTextView tvVibrate) {
    this.rootView = rootView;
    this.eventBackground = eventBackground;
    this.includeContainer = includeContainer;
    this.ivSunImage = ivSunImage;
    this.ivWallpaper = ivWallpaper;
    this.toolbar = toolbar;
    this.tvAlarmInfo = tvAlarmInfo;
    this.tvAlarmRingsInfo = tvAlarmRingsInfo;
    this.tvAlarmSound = tvAlarmSound;
    this.tvAlarmTime = tvAlarmTime;
    this.tvEventTime = tvEventTime;
    this.tvEventTimeLabel = tvEventTimeLabel;
    this.tvSnooze = tvSnooze;
    this.tvVibrate = tvVibrate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so inflate returns the
    // layout's own root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_event_preview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // A break skips the return below, and since id is reassigned before each lookup it still holds
    // the id that failed.
    missingId: {
      id = R.id.eventBackground;
      RelativeLayout eventBackground = ViewBindings.findChildViewById(rootView, id);
      if (eventBackground == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View includeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (includeContainerView == null) {
        break missingId;
      }
      // The include's binding is created as soon as rlAds is found, before the later lookups; if
      // one of those fails it is simply discarded.
      AdContainerBinding includeContainer = AdContainerBinding.bind(includeContainerView);

      id = R.id.ivSunImage;
      AppCompatImageView ivSunImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSunImage == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      AppCompatImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tvAlarmInfo;
      AppCompatTextView tvAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInfo == null) {
        break missingId;
      }

      id = R.id.tvAlarmRingsInfo;
      AppCompatTextView tvAlarmRingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRingsInfo == null) {
        break missingId;
      }

      id = R.id.tvAlarmSound;
      AppCompatTextView tvAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSound == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      AppCompatTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      AppCompatTextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventTimeLabel;
      AppCompatTextView tvEventTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvSnooze;
      AppCompatTextView tvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze == null) {
        break missingId;
      }

      id = R.id.tvVibrate;
      AppCompatTextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrate == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other view type
      // throws ClassCastException here.
      return new ActivityEventPreviewBinding((RelativeLayout) rootView, eventBackground,
          includeContainer, ivSunImage, ivWallpaper, toolbar, tvAlarmInfo, tvAlarmRingsInfo,
          tvAlarmSound, tvAlarmTime, tvEventTime, tvEventTimeLabel, tvSnooze, tvVibrate);
    }
    // Example: if eventBackground is found but rlAds is not, id equals R.id.rlAds here and
    // getResourceName gives its full package:id/rlAds name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
