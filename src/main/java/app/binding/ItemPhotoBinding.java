/*
 * Gives typed access to a photo card holding the photo image and a separate border image, both
 * found by ID in bind, which inflate calls after creating the card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final AppCompatImageView photoBorder;

  private ItemPhotoBinding(@NonNull CardView rootView, @NonNull AppCompatImageView photo,
      @NonNull AppCompatImageView photoBorder) {
    this.rootView = rootView;
    this.photo = photo;
    this.photoBorder = photoBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // The photo is checked first, so if both views are absent, only ivPhoto is named.
    missingId: {
      id = R.id.ivPhoto;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.ivPhotoBorder;
      AppCompatImageView photoBorder = ViewBindings.findChildViewById(rootView, id);
      if (photoBorder == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemPhotoBinding((CardView) rootView, photo, photoBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
