/*
 * Gives typed access to a list item whose LinearLayout root holds one title text view, found by ID
 * in bind after inflate creates the item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class ItemFeelSound02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView musicTitle;

  private ItemFeelSound02Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView musicTitle) {
    this.rootView = rootView;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeelSound02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no overload without a parent here. Passing the parent lets the inflater give the
    // root layout params for that parent, while false defers attaching to addView, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feel_sound_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeelSound02Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // Only tvMusicTitle is checked, so any failure reports that ID.
    missingId: {
      id = R.id.tvMusicTitle;
      AppCompatTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other type.
      return new ItemFeelSound02Binding((LinearLayout) rootView, musicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
