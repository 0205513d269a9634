/*
 * Binds the reminder preview layout, activity_reminder_preview. inflate builds the tree and bind
 * finds its three cards, three linear containers and five text views, and wraps the ad and toolbar
 * sub-layouts as nested bindings. The private constructor then stores them under field names,
 * several of which differ from the layout ids, so the fields and the layout must be matched
 * through bind. The first missing id ends the search and is named in a NullPointerException;
 * contentRoot is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class ActivityReminderPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdContainerBinding adBanner;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout completedContainer;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final CardView reminderDateCard;

  @NonNull
  public final CardView reminderTitleCard;

  @NonNull
  public final CardView snoozeCard;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSetAlarmTime;

  @NonNull
  public final AppCompatTextView tvSnoozeLabel;

  @NonNull
  public final AppCompatTextView tvSnoozeTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter names follow the fields; several differ from the layout ids, noted at the
   * assignments below.
   */
  private ActivityReminderPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView reminderDateCard, @NonNull CardView reminderTitleCard,
      @NonNull CardView snoozeCard, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout completedContainer, @NonNull LinearLayout editContainer,
      @NonNull RelativeLayout contentRoot, @NonNull AdContainerBinding adBanner,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvSetAlarmTime, @NonNull AppCompatTextView tvSnoozeLabel,
      @NonNull AppCompatTextView tvSnoozeTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    // Card looked up in bind under id cvReminderDate.
    this.reminderDateCard = reminderDateCard;
    // Card looked up under id cvReminderTitle.
    this.reminderTitleCard = reminderTitleCard;
    // Card looked up under id cvSnooze.
    this.snoozeCard = snoozeCard;
    // Container looked up under id llButton.
    this.buttonContainer = buttonContainer;
    // Container looked up under id llReminderCompleted.
    this.completedContainer = completedContainer;
    // Container looked up under id llReminderEdit.
    this.editContainer = editContainer;
    this.contentRoot = contentRoot;
    // Nested binding built from the view with id rlAds.
    this.adBanner = adBanner;
    // Nested binding built from the view whose id tbMain comes from com.module.R.
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvSetAlarmTime = tvSetAlarmTime;
    this.tvSnoozeLabel = tvSnoozeLabel;
    this.tvSnoozeTime = tvSnoozeTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrower RelativeLayout type, so callers get the root's real class without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityReminderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder_preview, parent, false);
    // Setting this to true with a null parent fails at addView, because parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cards are checked first and the text views last; only the earliest absent id in this
      // order is reported, and later ids are never looked up.
      id = R.id.cvReminderDate;
      CardView cvReminderDate = ViewBindings.findChildViewById(rootView, id);
      if (cvReminderDate == null) {
        break missingId;
      }

      id = R.id.cvReminderTitle;
      CardView cvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvReminderTitle == null) {
        break missingId;
      }

      id = R.id.cvSnooze;
      CardView cvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (cvSnooze == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llReminderCompleted;
      LinearLayout llReminderCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llReminderCompleted == null) {
        break missingId;
      }

      id = R.id.llReminderEdit;
      LinearLayout llReminderEdit = ViewBindings.findChildViewById(rootView, id);
      if (llReminderEdit == null) {
        break missingId;
      }

      // Cast of the root, not a lookup; it throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding adBanner = AdContainerBinding.bind(rlAds);

      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      // Only reached when the view is non-null, so ToolbarBinding.bind always receives a real
      // view.
      ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSetAlarmTime;
      AppCompatTextView tvSetAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvSnoozeLabel;
      AppCompatTextView tvSnoozeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeLabel == null) {
        break missingId;
      }

      id = R.id.tvSnoozeTime;
      AppCompatTextView tvSnoozeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which puts the cards before the
      // containers, not the field declaration order.
      return new ActivityReminderPreviewBinding((RelativeLayout) rootView, cvReminderDate,
          cvReminderTitle, cvSnooze, llButton, llReminderCompleted, llReminderEdit, contentRoot,
          adBanner, toolbar, tvDate, tvSetAlarmTime, tvSnoozeLabel, tvSnoozeTime, tvTitle);
    }
    // getResourceName gives the full package:type/entry name for the message, and throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
