/*
 * Binds one date_item row, a LinearLayout root with day and month text views. Only the
 * three-argument inflate exists, so callers always pass a parent argument (null is still
 * accepted), and bind returns a binding only when both texts are found.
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

/**
 * Binding for the date_item row (DateAdapter).
 */
public final class DateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView monthText;

  private DateItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView dayText,
      @NonNull AppCompatTextView monthText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root; RecyclerView attaches item views
    // itself, so attachToParent must be false when inflating for an adapter.
    View root = inflater.inflate(R.layout.date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.dayText;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.monthText;
      AppCompatTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new DateItemBinding((LinearLayout) rootView, dayText, monthText);
    }
    // If dayText is present but monthText is missing, id still holds R.id.monthText and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
