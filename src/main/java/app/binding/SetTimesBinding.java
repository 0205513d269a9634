/*
 * Gives typed access to the views of the activity_set_times layout, so callers never search the
 * tree themselves. inflate builds the tree from that layout and hands its root to bind. bind looks
 * up each required child by id, wraps the two included layouts (ad container and toolbar) in their
 * own binding classes, and passes everything to the private constructor. If any child is absent,
 * bind throws a NullPointerException naming the first missing id, so a binding that is returned
 * has no null fields. The root must be a RelativeLayout, because bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaroria.sunrisesunsetalarm.R;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot change: every field is final and is set once in the constructor, and the only
 * way to get one is bind, called directly or through inflate.
 */
public final class SetTimesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in rlAlarmLabel too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvBeforeAfterEventTime;

  @NonNull
  public final CardView cvFullWallpaper;

  @NonNull
  public final CardView cvSnooze;

  @NonNull
  public final CardView cvSound;

  @NonNull
  public final CardView cvSunriseSunset;

  @NonNull
  public final CardView cvVibrate;

  @NonNull
  public final AppCompatImageView ivSoundRightArrow;

  @NonNull
  public final AppCompatImageView ivSunrise;

  @NonNull
  public final AppCompatImageView ivWallPaperArrow;

  @NonNull
  public final LinearLayout llBeforeAfter;

  @NonNull
  public final LinearLayout llEventTimeMode;

  @NonNull
  public final LinearLayout llSunrise;

  @NonNull
  public final LinearLayout llYourAlarmSunrise;

  /**
   * Not a child found by id: bind stores the root view itself here, so this field and getRoot hold
   * one and the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlAlarmLabel;

  /**
   * This NumberPicker is the class imported from a library package, not
   * android.widget.NumberPicker.
   */
  @NonNull
  public final NumberPicker npMinutes;

  /**
   * Holds a nested binding for the included ad container layout, not the container view itself.
   */
  @NonNull
  public final AdContainerBinding rlAds;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final RelativeLayout rlSunrise;

  @NonNull
  public final SwitchCompat swSnooze;

  @NonNull
  public final SwitchCompat swVibrate;

  /**
   * Nested binding for the included toolbar layout; bind finds the toolbar's root through an id
   * from another module's R class.
   */
  @NonNull
  public final ToolbarBinding tbMain;

  @NonNull
  public final AppCompatTextView tvAfter;

  @NonNull
  public final AppCompatTextView tvAlarmNoticeSunrise;

  @NonNull
  public final AppCompatTextView tvAtTime;

  @NonNull
  public final AppCompatTextView tvBefore;

  @NonNull
  public final AppCompatTextView tvBeforeAfterTime;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvSetAlarmTime;

  @NonNull
  public final AppCompatTextView tvSnoozeLabel;

  @NonNull
  public final AppCompatTextView tvSnoozeName;

  @NonNull
  public final AppCompatTextView tvSoundLabel;

  @NonNull
  public final AppCompatTextView tvSoundName;

  @NonNull
  public final AppCompatTextView tvSunriseLabel;

  @NonNull
  public final AppCompatTextView tvSunriseTime;

  @NonNull
  public final AppCompatTextView tvVibrateLabel;

  @NonNull
  public final AppCompatTextView tvWallPaperLabel;

  @NonNull
  public final AppCompatTextView tvWhenLabel;

  @NonNull
  public final AppCompatTextView tvYourAlarm;

  @NonNull
  public final AppCompatTextView tvYourAlarmSunriseLabel;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind
   * exactly: many arguments share a type, so a swap would still compile and would quietly bind the
   * wrong view to a field.
   */
  private SetTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvBeforeAfterEventTime, @NonNull CardView cvFullWallpaper,
      @NonNull CardView cvSnooze, @NonNull CardView cvSound, @NonNull CardView cvSunriseSunset,
      @NonNull CardView cvVibrate, @NonNull AppCompatImageView ivSoundRightArrow,
      @NonNull AppCompatImageView ivSunrise, @NonNull AppCompatImageView ivWallPaperArrow,
      @NonNull LinearLayout llBeforeAfter, @NonNull LinearLayout llEventTimeMode,
      @NonNull LinearLayout llSunrise, @NonNull LinearLayout llYourAlarmSunrise,
      @NonNull RelativeLayout rlAlarmLabel, @NonNull NumberPicker npMinutes,
      @NonNull AdContainerBinding rlAds, @NonNull ConstraintLayout rlContainer,
      @NonNull RelativeLayout rlSunrise, @NonNull SwitchCompat swSnooze,
      @NonNull SwitchCompat swVibrate, @NonNull ToolbarBinding tbMain,
      @NonNull AppCompatTextView tvAfter, @NonNull AppCompatTextView tvAlarmNoticeSunrise,
      @NonNull AppCompatTextView tvAtTime, @NonNull AppCompatTextView tvBefore,
      @NonNull AppCompatTextView tvBeforeAfterTime, @NonNull AppCompatTextView tvMinutes,
      @NonNull AppCompatTextView tvSetAlarmTime, @NonNull AppCompatTextView tvSnoozeLabel,
      @NonNull AppCompatTextView tvSnoozeName, @NonNull AppCompatTextView tvSoundLabel,
      @NonNull AppCompatTextView tvSoundName, @NonNull AppCompatTextView tvSunriseLabel,
      @NonNull AppCompatTextView tvSunriseTime, @NonNull AppCompatTextView tvVibrateLabel,
      @NonNull AppCompatTextView tvWallPaperLabel, @NonNull AppCompatTextView tvWhenLabel,
      @NonNull AppCompatTextView tvYourAlarm, @NonNull AppCompatTextView tvYourAlarmSunriseLabel) {
    this.rootView = rootView;
    this.cvBeforeAfterEventTime = cvBeforeAfterEventTime;
    this.cvFullWallpaper = cvFullWallpaper;
    this.cvSnooze = cvSnooze;
    this.cvSound = cvSound;
    this.cvSunriseSunset = cvSunriseSunset;
    this.cvVibrate = cvVibrate;
    this.ivSoundRightArrow = ivSoundRightArrow;
    this.ivSunrise = ivSunrise;
    this.ivWallPaperArrow = ivWallPaperArrow;
    this.llBeforeAfter = llBeforeAfter;
    this.llEventTimeMode = llEventTimeMode;
    this.llSunrise = llSunrise;
    this.llYourAlarmSunrise = llYourAlarmSunrise;
    this.rlAlarmLabel = rlAlarmLabel;
    this.npMinutes = npMinutes;
    this.rlAds = rlAds;
    this.rlContainer = rlContainer;
    this.rlSunrise = rlSunrise;
    this.swSnooze = swSnooze;
    this.swVibrate = swVibrate;
    this.tbMain = tbMain;
    this.tvAfter = tvAfter;
    this.tvAlarmNoticeSunrise = tvAlarmNoticeSunrise;
    this.tvAtTime = tvAtTime;
    this.tvBefore = tvBefore;
    this.tvBeforeAfterTime = tvBeforeAfterTime;
    this.tvMinutes = tvMinutes;
    this.tvSetAlarmTime = tvSetAlarmTime;
    this.tvSnoozeLabel = tvSnoozeLabel;
    this.tvSnoozeName = tvSnoozeName;
    this.tvSoundLabel = tvSoundLabel;
    this.tvSoundName = tvSoundName;
    this.tvSunriseLabel = tvSunriseLabel;
    this.tvSunriseTime = tvSunriseTime;
    this.tvVibrateLabel = tvVibrateLabel;
    this.tvWallPaperLabel = tvWallPaperLabel;
    this.tvWhenLabel = tvWhenLabel;
    this.tvYourAlarm = tvYourAlarm;
    this.tvYourAlarmSunriseLabel = tvYourAlarmSunriseLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than plain View, so callers that need the layout type
    // need no cast.
    return rootView;
  }

  @NonNull
  public static SetTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind needs. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_set_times, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing, bind throws after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SetTimesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id it was searching for,
    // and full success returns from inside the block. So the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.cvBeforeAfterEventTime;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent. Its generic result is cast to CardView at this assignment, so a
      // view of another class under this id throws ClassCastException.
      CardView cvBeforeAfterEventTime = ViewBindings.findChildViewById(rootView, id);
      if (cvBeforeAfterEventTime == null) {
        break missingId;
      }

      id = R.id.cvFullWallpaper;
      CardView cvFullWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (cvFullWallpaper == null) {
        break missingId;
      }

      id = R.id.cvSnooze;
      CardView cvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (cvSnooze == null) {
        break missingId;
      }

      id = R.id.cvSound;
      CardView cvSound = ViewBindings.findChildViewById(rootView, id);
      if (cvSound == null) {
        break missingId;
      }

      id = R.id.cvSunriseSunset;
      CardView cvSunriseSunset = ViewBindings.findChildViewById(rootView, id);
      if (cvSunriseSunset == null) {
        break missingId;
      }

      id = R.id.cvVibrate;
      CardView cvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cvVibrate == null) {
        break missingId;
      }

      id = R.id.ivSoundRightArrow;
      AppCompatImageView ivSoundRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundRightArrow == null) {
        break missingId;
      }

      id = R.id.ivSunrise;
      AppCompatImageView ivSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivSunrise == null) {
        break missingId;
      }

      id = R.id.ivWallPaperArrow;
      AppCompatImageView ivWallPaperArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWallPaperArrow == null) {
        break missingId;
      }

      id = R.id.llBeforeAfter;
      LinearLayout llBeforeAfter = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeAfter == null) {
        break missingId;
      }

      id = R.id.llEventTimeMode;
      LinearLayout llEventTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (llEventTimeMode == null) {
        break missingId;
      }

      id = R.id.llSunrise;
      LinearLayout llSunrise = ViewBindings.findChildViewById(rootView, id);
      if (llSunrise == null) {
        break missingId;
      }

      id = R.id.llYourAlarmSunrise;
      LinearLayout llYourAlarmSunrise = ViewBindings.findChildViewById(rootView, id);
      if (llYourAlarmSunrise == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup and no null check. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, but only after the thirteen
      // lookups above have passed.
      RelativeLayout rlAlarmLabel = (RelativeLayout) rootView;

      id = R.id.npMinutes;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // Found as a plain View because only the nested binding is kept. The null check runs before
      // the nested bind, so a missing container is reported here under the rlAds id.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Binds the ad container's own children; id is never set to their ids, so the message below
      // can only name an id from this layout's R class or the toolbar id.
      AdContainerBinding binding_rlAds = AdContainerBinding.bind(rlAds);

      id = R.id.rlContainer;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rlSunrise;
      RelativeLayout rlSunrise = ViewBindings.findChildViewById(rootView, id);
      if (rlSunrise == null) {
        break missingId;
      }

      id = R.id.swSnooze;
      SwitchCompat swSnooze = ViewBindings.findChildViewById(rootView, id);
      if (swSnooze == null) {
        break missingId;
      }

      id = R.id.swVibrate;
      SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      // The toolbar id is read from another module's R class rather than this app's; the lookup
      // and null check work the same way as for the other children.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding, which the tbMain field keeps in place of
      // the view.
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvAfter;
      AppCompatTextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvAlarmNoticeSunrise;
      AppCompatTextView tvAlarmNoticeSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNoticeSunrise == null) {
        break missingId;
      }

      id = R.id.tvAtTime;
      AppCompatTextView tvAtTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAtTime == null) {
        break missingId;
      }

      id = R.id.tvBefore;
      AppCompatTextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tvBeforeAfterTime;
      AppCompatTextView tvBeforeAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeAfterTime == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSetAlarmTime;
      AppCompatTextView tvSetAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvSnoozeLabel;
      AppCompatTextView tvSnoozeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeLabel == null) {
        break missingId;
      }

      id = R.id.tvSnoozeName;
      AppCompatTextView tvSnoozeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeName == null) {
        break missingId;
      }

      id = R.id.tvSoundLabel;
      AppCompatTextView tvSoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundLabel == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      AppCompatTextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.tvSunriseLabel;
      AppCompatTextView tvSunriseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseLabel == null) {
        break missingId;
      }

      id = R.id.tvSunriseTime;
      AppCompatTextView tvSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      id = R.id.tvVibrateLabel;
      AppCompatTextView tvVibrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrateLabel == null) {
        break missingId;
      }

      id = R.id.tvWallPaperLabel;
      AppCompatTextView tvWallPaperLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWallPaperLabel == null) {
        break missingId;
      }

      id = R.id.tvWhenLabel;
      AppCompatTextView tvWhenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenLabel == null) {
        break missingId;
      }

      id = R.id.tvYourAlarm;
      AppCompatTextView tvYourAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAlarm == null) {
        break missingId;
      }

      id = R.id.tvYourAlarmSunriseLabel;
      AppCompatTextView tvYourAlarmSunriseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAlarmSunriseLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, and rlAlarmLabel, already cast from the same root, is passed as well, so both
      // fields end up pointing at one object.
      return new SetTimesBinding((RelativeLayout) rootView, cvBeforeAfterEventTime, cvFullWallpaper,
          cvSnooze, cvSound, cvSunriseSunset, cvVibrate, ivSoundRightArrow, ivSunrise,
          ivWallPaperArrow, llBeforeAfter, llEventTimeMode, llSunrise, llYourAlarmSunrise,
          rlAlarmLabel, npMinutes, binding_rlAds, rlContainer, rlSunrise, swSnooze, swVibrate,
          binding_tbMain, tvAfter, tvAlarmNoticeSunrise, tvAtTime, tvBefore, tvBeforeAfterTime,
          tvMinutes, tvSetAlarmTime, tvSnoozeLabel, tvSnoozeName, tvSoundLabel, tvSoundName,
          tvSunriseLabel, tvSunriseTime, tvVibrateLabel, tvWallPaperLabel, tvWhenLabel, tvYourAlarm,
          tvYourAlarmSunriseLabel);
    }
    // Converts the id to its full resource name for the message, in the form package:id/entry,
    // such as "com.quaroria.sunrisesunsetalarm:id/tvSoundName". An id unknown to these resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. Example: if tvVibrateLabel were the only missing child, every lookup before it succeeds,
    // id is left as R.id.tvVibrateLabel, and the message ends with id/tvVibrateLabel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
