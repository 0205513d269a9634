/*
 * Binds the reminder list layout, activity_reminder_list. inflate builds the tree and bind
 * resolves the empty-state view, the ad container and the toolbar into nested bindings. It also
 * finds the reminder list and a text view, then the private constructor stores them all. Lookups
 * stop at the first missing id, which is then named in a NullPointerException; contentRoot is the
 * root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.databinding.LayoutRecyclerEmptyviewBinding;
import com.common.module.view.CustomRecyclerView;
import com.quaroria.sunrisesunsetalarm.R;

public final class ActivityReminderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdContainerBinding adBanner;

  @NonNull
  public final RelativeLayout contentRoot;

  /**
   * Nested binding from the common module's LayoutRecyclerEmptyviewBinding, wrapping the view with
   * id emptyView.
   */
  @NonNull
  public final LayoutRecyclerEmptyviewBinding emptyView;

  @NonNull
  public final CustomRecyclerView rvReminder;

  /**
   * Named toolbar here, but bind looks it up under the com.module.R id tbMain.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Holds the view with id tvAddNewReminder; the field name does not match that id.
   */
  @NonNull
  public final AppCompatTextView addNewReminderText;

  private ActivityReminderListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutRecyclerEmptyviewBinding emptyView, @NonNull RelativeLayout contentRoot,
      @NonNull AdContainerBinding adBanner, @NonNull CustomRecyclerView rvReminder,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView addNewReminderText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.contentRoot = contentRoot;
    this.adBanner = adBanner;
    this.rvReminder = rvReminder;
    this.toolbar = toolbar;
    this.addNewReminderText = addNewReminderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder_list, parent, false);
    // Setting attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The empty view is checked first, so it is the id reported when several views are absent.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutRecyclerEmptyviewBinding emptyViewBinding = LayoutRecyclerEmptyviewBinding.bind(emptyView);

      // This cast throws ClassCastException, not the missing-view error, when the root is not a
      // RelativeLayout.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding adBanner = AdContainerBinding.bind(rlAds);

      id = R.id.rvReminder;
      CustomRecyclerView rvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rvReminder == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding tbMainBinding = ToolbarBinding.bind(tbMain);

      id = R.id.tvAddNewReminder;
      AppCompatTextView tvAddNewReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewReminder == null) {
        break missingId;
      }

      // Argument order must match the constructor: the empty-view binding comes before contentRoot
      // and the ad binding.
      return new ActivityReminderListBinding((RelativeLayout) rootView, emptyViewBinding, contentRoot,
          adBanner, rvReminder, tbMainBinding, tvAddNewReminder);
    }
    // The numeric id becomes a resource name for the message; an id these resources cannot name
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
