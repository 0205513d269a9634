/*
 * Gives typed access to the full-screen layout's views so callers can reach them without repeated
 * lookups. The inflate methods build the view tree and pass its root to bind. bind finds each
 * required child by ID, wraps the toolbar include in its own binding, and only then calls the
 * private constructor, so a returned binding has no null fields. The object holds only view
 * references, and getRoot returns the same RelativeLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;
import com.quaroria.sunrisesunsetalarm.utils.view.OutlineTextView;
import com.quaroria.sunrisesunsetalarm.utils.view.RipplePulseLayout;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final AppCompatImageView wallpaper;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RipplePulseLayout ripplePulse;

  /**
   * Wraps the included toolbar subtree rather than a single view, so its children are reached
   * through this nested binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView dbTime;

  @NonNull
  public final TextClock date;

  @NonNull
  public final OutlineTextView message;

  @NonNull
  public final AppCompatTextView snooze;

  @NonNull
  public final AppCompatTextView stop;

  @NonNull
  public final TextClock time;

  private ActivityFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bottomImage, @NonNull AppCompatImageView wallpaper,
      @NonNull RelativeLayout container, @NonNull RipplePulseLayout ripplePulse,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView dbTime, @NonNull TextClock date,
      @NonNull OutlineTextView message, @NonNull AppCompatTextView snooze,
      @NonNull AppCompatTextView stop, @NonNull TextClock time) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.wallpaper = wallpaper;
    this.container = container;
    this.ripplePulse = ripplePulse;
    this.toolbar = toolbar;
    this.dbTime = dbTime;
    this.date = date;
    this.message = message;
    this.snooze = snooze;
    this.stop = stop;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so bind sees the same root either way,
    // while parent still supplies the root's layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // A break from this labeled block skips the return and leaves id holding the ID just searched
    // for. For example, a missing ivWallpaper leaves id equal to R.id.ivWallpaper, and that name
    // is reported after the block.
    missingId: {
      id = R.id.ivBottomView;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      AppCompatImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // The root is reused as the container, so a root that is not a RelativeLayout fails here
      // with ClassCastException rather than the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ripplePulseLayout;
      RipplePulseLayout ripplePulse = ViewBindings.findChildViewById(rootView, id);
      if (ripplePulse == null) {
        break missingId;
      }

      // This ID comes from the com.module resource class, not the app's own R.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      // Only the include's root is checked for null here; what bind needs from the toolbar subtree
      // is handled inside ToolbarBinding.
      ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

      id = R.id.tvDBTime;
      AppCompatTextView dbTime = ViewBindings.findChildViewById(rootView, id);
      if (dbTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextClock date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      OutlineTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvSnooze;
      AppCompatTextView snooze = ViewBindings.findChildViewById(rootView, id);
      if (snooze == null) {
        break missingId;
      }

      id = R.id.tvStop;
      AppCompatTextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextClock time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ActivityFullScreenBinding((RelativeLayout) rootView, bottomImage, wallpaper,
          container, ripplePulse, toolbar, dbTime, date, message, snooze, stop, time);
    }
    // getResourceName returns the package:type/entry form, so the message names the ID rather than
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
