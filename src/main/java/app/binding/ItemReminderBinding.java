/*
 * Binds one reminder row, item_reminder: a RelativeLayout root holding a card, a selection image
 * and three text views. Only the three-argument inflate is offered, so each caller must state the
 * parent and whether to attach. bind then finds the five children in field order and throws on the
 * first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class ItemReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvReminder;

  @NonNull
  public final AppCompatImageView ivSelection;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvRemDaysText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemReminderBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvReminder,
      @NonNull AppCompatImageView ivSelection, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvRemDaysText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvReminder = cvReminder;
    this.ivSelection = ivSelection;
    this.tvDateTime = tvDateTime;
    this.tvRemDaysText = tvRemDaysText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrower RelativeLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach false, the row gets LayoutParams from that parent but stays
    // detached, leaving the adding to the caller.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    // Setting this to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run from cvReminder to tvTitle, so the reported id is the earliest absent one in
      // that order.
      id = R.id.cvReminder;
      CardView cvReminder = ViewBindings.findChildViewById(rootView, id);
      if (cvReminder == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      AppCompatImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvRemDaysText;
      AppCompatTextView tvRemDaysText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemDaysText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and throws ClassCastException if the
      // row's root is not a RelativeLayout.
      return new ItemReminderBinding((RelativeLayout) rootView, cvReminder, ivSelection, tvDateTime,
          tvRemDaysText, tvTitle);
    }
    // The numeric id is turned into its resource name so the message names the view; an unknown id
    // throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
