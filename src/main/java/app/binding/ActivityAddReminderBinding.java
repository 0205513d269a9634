/*
 * Holds typed references to the views of the add-reminder screen, so callers never look these
 * views up by ID themselves. bind checks the root's children one at a time in a fixed order. It
 * wraps the ad container child and the toolbar child in their own nested bindings, and it stops
 * with a NullPointerException that names the first ID it could not find. Both inflate overloads
 * inflate activity_add_reminder without attaching it, add the root to the parent only when asked,
 * and then hand the root to bind. getRoot returns the root RelativeLayout, which is also exposed
 * publicly as rlContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class ActivityAddReminderBinding
      implements ViewBinding {
   /**
    * Same object as rlContainer, because bind passes the cast root view for both constructor
    * arguments.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final CardView cvSnooze;
   @NonNull
   public final AppCompatEditText edtReminderText;
   @NonNull
   public final AppCompatImageView ivSnoozeRightArrow;
   @NonNull
   public final RelativeLayout rlContainer;
   /**
    * Nested binding for the ad container child; it is built by AdContainerBinding.bind from the
    * view found under rlAds.
    */
   @NonNull
   public final AdContainerBinding rlDefaultAds;
   /**
    * Nested toolbar binding; its ID is resolved from com.module.R rather than this app's R, so the
    * toolbar layout lives in that module's resources.
    */
   @NonNull
   public final ToolbarBinding tbMain;
   @NonNull
   public final AppCompatTextView tvDate;
   @NonNull
   public final AppCompatTextView tvDateLabel;
   @NonNull
   public final AppCompatTextView tvLabel;
   @NonNull
   public final AppCompatTextView tvSnoozeLabel;
   @NonNull
   public final AppCompatTextView tvSnoozeTime;
   @NonNull
   public final AppCompatTextView tvTextError;
   @NonNull
   public final AppCompatTextView tvTime;
   @NonNull
   public final AppCompatTextView tvTimeError;
   @NonNull
   public final AppCompatTextView tvTimeLabel;

   private ActivityAddReminderBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvSnooze, @NonNull AppCompatEditText edtReminderText, @NonNull AppCompatImageView ivSnoozeRightArrow, @NonNull RelativeLayout rlContainer, @NonNull AdContainerBinding rlDefaultAds, @NonNull ToolbarBinding tbMain, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDateLabel, @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvSnoozeLabel, @NonNull AppCompatTextView tvSnoozeTime, @NonNull AppCompatTextView tvTextError, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeError, @NonNull AppCompatTextView tvTimeLabel) {
      this.rootView = rootView;
      this.cvSnooze = cvSnooze;
      this.edtReminderText = edtReminderText;
      this.ivSnoozeRightArrow = ivSnoozeRightArrow;
      this.rlContainer = rlContainer;
      this.rlDefaultAds = rlDefaultAds;
      this.tbMain = tbMain;
      this.tvDate = tvDate;
      this.tvDateLabel = tvDateLabel;
      this.tvLabel = tvLabel;
      this.tvSnoozeLabel = tvSnoozeLabel;
      this.tvSnoozeTime = tvSnoozeTime;
      this.tvTextError = tvTextError;
      this.tvTime = tvTime;
      this.tvTimeError = tvTimeError;
      this.tvTimeLabel = tvTimeLabel;
   }

   @NonNull
   public static ActivityAddReminderBinding bind(@NonNull View rootView) {
      // id is overwritten before each lookup, so when a lookup fails it still holds that view's
      // ID. For example, if tvDate is absent, every check up to tbMain passes, id equals
      // R.id.tvDate, and the error names that resource.
      int id = R.id.cvSnooze;
      CardView cvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (cvSnooze != null) {
         id = R.id.edtReminderText;
         AppCompatEditText edtReminderText = ViewBindings.findChildViewById(rootView, id);
         if (edtReminderText != null) {
            id = R.id.ivSnoozeRightArrow;
            AppCompatImageView ivSnoozeRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSnoozeRightArrow != null) {
               // The root itself serves as the container; a root that is not a RelativeLayout
               // makes this cast throw ClassCastException instead of the missing-view error.
               RelativeLayout rlContainer = (RelativeLayout)rootView;
               // The child with ID rlAds is wrapped as a nested AdContainerBinding and stored as
               // rlDefaultAds; the field name differs from the ID.
               id = R.id.rlAds;
               View adsView = ViewBindings.findChildViewById(rootView, id);
               if (adsView != null) {
                  AdContainerBinding rlDefaultAds = AdContainerBinding.bind(adsView);
                  // Taken from the com.module resources, unlike the other IDs here, so a layout
                  // that reuses the module toolbar must keep that module's ID.
                  id = com.module.R.id.tbMain;
                  View toolbarView = ViewBindings.findChildViewById(rootView, id);
                  if (toolbarView != null) {
                     ToolbarBinding tbMain = ToolbarBinding.bind(toolbarView);
                     id = R.id.tvDate;
                     AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
                     if (tvDate != null) {
                        id = R.id.tvDateLabel;
                        AppCompatTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
                        if (tvDateLabel != null) {
                           id = R.id.tvLabel;
                           AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
                           if (tvLabel != null) {
                              id = R.id.tvSnoozeLabel;
                              AppCompatTextView tvSnoozeLabel = ViewBindings.findChildViewById(rootView, id);
                              if (tvSnoozeLabel != null) {
                                 id = R.id.tvSnoozeTime;
                                 AppCompatTextView tvSnoozeTime = ViewBindings.findChildViewById(rootView, id);
                                 if (tvSnoozeTime != null) {
                                    id = R.id.tvTextError;
                                    AppCompatTextView tvTextError = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTextError != null) {
                                       id = R.id.tvTime;
                                       AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
                                       if (tvTime != null) {
                                          id = R.id.tvTimeError;
                                          AppCompatTextView tvTimeError = ViewBindings.findChildViewById(rootView, id);
                                          if (tvTimeError != null) {
                                             id = R.id.tvTimeLabel;
                                             AppCompatTextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
                                             if (tvTimeLabel != null) {
                                                // rlContainer is passed twice, once as the private
                                                // root and once as the public rlContainer field.
                                                return new ActivityAddReminderBinding(rlContainer, cvSnooze, edtReminderText, ivSnoozeRightArrow, rlContainer, rlDefaultAds, tbMain, tvDate, tvDateLabel, tvLabel, tvSnoozeLabel, tvSnoozeTime, tvTextError, tvTime, tvTimeError, tvTimeLabel);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its package:type/name form for the message; the
      // throw means bind never returns null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attaching, so the root gets no parent layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so that inflate returns the layout root rather than the
      // parent; attaching is done separately with addView, and bind then receives the real root.
      View root = inflater.inflate(R.layout.activity_add_reminder, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      // The view to pass to setContentView or add to a container; it is the same instance as
      // rlContainer.
      return this.rootView;
   }
}
