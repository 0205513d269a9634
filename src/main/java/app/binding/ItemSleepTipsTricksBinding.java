/*
 * Binds the tips row layout, item_sleep_tips_tricks. Its root is a CardView, unlike the
 * RelativeLayout roots of the other bindings here, so getRoot returns that type. bind finds three
 * images and two text views by id, in field order, and throws on the first one missing. Only the
 * three-argument inflate is offered.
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

public final class ItemSleepTipsTricksBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so a layout whose top element is any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivBGShadow;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSleepTipsTricksBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivBGShadow, @NonNull AppCompatImageView ivBanner,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBGShadow = ivBGShadow;
    this.ivBanner = ivBanner;
    this.ivRightArrow = ivRightArrow;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the narrower CardView type, so callers can use the card's own methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemSleepTipsTricksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is never attached by the inflater
    // itself.
    View root = inflater.inflate(R.layout.item_sleep_tips_tricks, parent, false);
    // Setting attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepTipsTricksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The images are checked before the text views; the first null ends the search, so later ids
      // are not looked up.
      id = R.id.ivBGShadow;
      AppCompatImageView ivBGShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBGShadow == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and argument order matches the
      // constructor.
      return new ItemSleepTipsTricksBinding((CardView) rootView, ivBGShadow, ivBanner, ivRightArrow,
          tvDesc, tvTitle);
    }
    // getResourceName gives the package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
