/*
 * Gives typed access to a header row, a LinearLayout holding one text view for the event day,
 * found by ID in bind after inflate builds the row.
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

public final class ItemHeaderEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView eventDay;

  private ItemHeaderEventBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView eventDay) {
    this.rootView = rootView;
    this.eventDay = eventDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderEventBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // Only tvEventDay is checked, so any failure reports that ID.
    missingId: {
      id = R.id.tvEventDay;
      AppCompatTextView eventDay = ViewBindings.findChildViewById(rootView, id);
      if (eventDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHeaderEventBinding((LinearLayout) rootView, eventDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
