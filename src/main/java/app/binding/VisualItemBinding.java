/*
 * Binds one visual item layout whose root is a ConstraintLayout. inflate creates the item and
 * passes its root to bind, which finds the main image, border, bottom overlay, play icon and title
 * in order and builds an immutable holder. A missing view stops binding with a
 * NullPointerException naming the first ID not found. The same five IDs are bound by
 * VisualViewAllItemBinding from a different layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Has no one-argument inflate, so a parent (or null) and an attach flag are always passed.
 */
public final class VisualItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivBorder;

  @NonNull
  public final AppCompatImageView ivBottomBlack;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  private VisualItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivBorder,
      @NonNull AppCompatImageView ivBottomBlack, @NonNull AppCompatImageView ivPlayIcon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivBorder = ivBorder;
    this.ivBottomBlack = ivBottomBlack;
    this.ivPlayIcon = ivPlayIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the item is added to parent by hand after inflating, so parent must
   * then be non-null.
   */
  @NonNull
  public static VisualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_visual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID there.
    // For example, if ivPlayIcon is absent, the first three lookups pass and the message names
    // ivPlayIcon.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      AppCompatImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.ivBottomBlack;
      AppCompatImageView ivBottomBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBlack == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      AppCompatImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found; another root type
      // throws ClassCastException.
      return new VisualItemBinding((ConstraintLayout) rootView, imageView, ivBorder, ivBottomBlack,
          ivPlayIcon, tvTitle);
    }
    // The message carries the package:id/entry name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
