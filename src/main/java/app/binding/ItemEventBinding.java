/*
 * Wraps one item_event row: a RelativeLayout root plus four children. inflate passes the new row's
 * root to bind, which finds each child by id under that root and builds the binding only after all
 * four are present, so callers reading the fields never see null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Binds item_event, one sunrise/sunset alarm row: icon, name, alarm time and the notify switch.
 */
public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivEventIcon;

  /**
   * The child with id swNotify must be a SwitchCompat or a subclass, else the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat swNotify;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  @NonNull
  public final AppCompatTextView tvEventName;

  private ItemEventBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivEventIcon, @NonNull SwitchCompat swNotify,
      @NonNull AppCompatTextView tvAlarmTime, @NonNull AppCompatTextView tvEventName) {
    this.rootView = rootView;
    this.ivEventIcon = ivEventIcon;
    this.swNotify = swNotify;
    this.tvAlarmTime = tvAlarmTime;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the row's own root comes back; with attachToParent true
    // the row is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // The first required child that is missing is named in the exception.
    int id;
    // id is overwritten before every lookup, so after a break it holds the one that failed and the
    // return is skipped.
    missingId: {
      id = R.id.ivEventIcon;
      AppCompatImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.swNotify;
      SwitchCompat swNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNotify == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      AppCompatTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      AppCompatTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout.
      return new ItemEventBinding((RelativeLayout) rootView, ivEventIcon, swNotify, tvAlarmTime,
          tvEventName);
    }
    // Example: with ivEventIcon and swNotify present but tvAlarmTime missing, the lookup stops
    // there and tvEventName is never tried; the message names tvAlarmTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
