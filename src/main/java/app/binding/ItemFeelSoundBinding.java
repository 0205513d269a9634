/*
 * Gives typed access to a card item holding a play/pause image and a title, both found by ID in
 * bind after inflate creates the card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class ItemFeelSoundBinding implements ViewBinding {
  /**
   * This is the card itself; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatTextView musicTitle;

  private ItemFeelSoundBinding(@NonNull CardView rootView, @NonNull AppCompatImageView playPause,
      @NonNull AppCompatTextView musicTitle) {
    this.rootView = rootView;
    this.playPause = playPause;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeelSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and the root is attached only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_feel_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeelSoundBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // If ivPlayPause is missing, the break happens at once, so tvMusicTitle is never searched and
    // the message names ivPlayPause.
    missingId: {
      id = R.id.ivPlayPause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.tvMusicTitle;
      AppCompatTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemFeelSoundBinding((CardView) rootView, playPause, musicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
