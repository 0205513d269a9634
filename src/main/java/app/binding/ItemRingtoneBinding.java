/*
 * Binds one ringtone row, item_ringtone: a RelativeLayout root holding the images with ids
 * ivPlayPause and ivSelectRingtone and the text view tvRingtoneName. bind looks them up in that
 * order, stops at the first missing id and names it in a NullPointerException. Only the
 * three-argument inflate is offered, so callers always state the parent and whether to attach.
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

public final class ItemRingtoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id ivPlayPause; the field name does not match that id.
   */
  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final AppCompatImageView ivSelectRingtone;

  @NonNull
  public final AppCompatTextView tvRingtoneName;

  private ItemRingtoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView playPauseButton, @NonNull AppCompatImageView ivSelectRingtone,
      @NonNull AppCompatTextView tvRingtoneName) {
    this.rootView = rootView;
    this.playPauseButton = playPauseButton;
    this.ivSelectRingtone = ivSelectRingtone;
    this.tvRingtoneName = tvRingtoneName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes the LayoutParams; attaching happens
    // below, if asked.
    View root = inflater.inflate(R.layout.item_ringtone, parent, false);
    // Setting attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.ivPlayPause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivSelectRingtone;
      AppCompatImageView ivSelectRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectRingtone == null) {
        break missingId;
      }

      id = R.id.tvRingtoneName;
      AppCompatTextView tvRingtoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtoneName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemRingtoneBinding((RelativeLayout) rootView, ivPlayPause, ivSelectRingtone,
          tvRingtoneName);
    }
    // The id is turned into its resource name for the message; an id these resources cannot name
    // throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
