/*
 * Binds one upcoming-event row layout to typed fields. inflate builds the row and calls bind,
 * which finds the icon and four text views in order, then casts the root to RelativeLayout while
 * constructing the holder. The first missing view ends binding with a NullPointerException that
 * names it.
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
 * Offers only the three-argument inflate, so callers always supply a parent (or null) and an
 * attach flag.
 */
public final class UpcomingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAmPm;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvEventName;

  @NonNull
  public final AppCompatTextView tvTime;

  private UpcomingItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvAmPm, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvEventName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAmPm = tvAmPm;
    this.tvDate = tvDate;
    this.tvEventName = tvEventName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the row is returned detached, but a non-null parent still gives it
   * matching layout params; with true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static UpcomingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so inflate returns the row root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id holds each ID before its lookup, so the message after the block names the view that broke
    // out. For example, if tvDate is missing, ivIcon and tvAmPm pass and the message names tvDate.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAmPm;
      AppCompatTextView tvAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvAmPm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      AppCompatTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting happens after all five lookups; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new UpcomingItemBinding((RelativeLayout) rootView, ivIcon, tvAmPm, tvDate,
          tvEventName, tvTime);
    }
    // Turns the last tried ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
