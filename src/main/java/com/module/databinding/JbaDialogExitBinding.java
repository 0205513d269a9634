/*
 * Binds the exit dialog of the com.module library, whose CardView root holds an icon, a message
 * and yes and no texts. bind casts the root, finds each child in a fixed order, and throws a
 * NullPointerException naming the first missing ID. Both inflate overloads inflate jba_dialog_exit
 * unattached, attach it on request, and then go through bind. showDialogForExitApp in UtilsKt
 * builds its dialog from this binding and wires tvYes and tvNo.
 */
package com.module.databinding;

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

import com.module.R;

public final class JbaDialogExitBinding
        implements ViewBinding {
   @NonNull
   private final CardView rootView;
   @NonNull
   public final CardView cvMain;
   @NonNull
   public final AppCompatImageView ivExitIcon;
   @NonNull
   public final AppCompatTextView tvMessage;
   @NonNull
   public final AppCompatTextView tvNo;
   @NonNull
   public final AppCompatTextView tvYes;

   /**
    * Private; instances come only from bind, after all four children are found.
    */
   private JbaDialogExitBinding(@NonNull CardView rootView, @NonNull CardView cvMain, @NonNull AppCompatImageView ivExitIcon, @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvNo, @NonNull AppCompatTextView tvYes) {
      this.rootView = rootView;
      this.cvMain = cvMain;
      this.ivExitIcon = ivExitIcon;
      this.tvMessage = tvMessage;
      this.tvNo = tvNo;
      this.tvYes = tvYes;
   }

   @NonNull
   public static JbaDialogExitBinding bind(@NonNull View rootView) {
      // The cast comes first, so a non-CardView root throws ClassCastException before any
      // missing-child check.
      CardView cvMain = (CardView)rootView;
      int id = R.id.ivExitIcon;
      AppCompatImageView ivExitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExitIcon != null) {
         id = R.id.tvMessage;
         AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
         if (tvMessage != null) {
            id = R.id.tvNo;
            AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo != null) {
               id = R.id.tvYes;
               AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
               if (tvYes != null) {
                  // cvMain fills both the private root and the public cvMain field.
                  return new JbaDialogExitBinding(cvMain,cvMain,ivExitIcon,tvMessage,tvNo,tvYes);
               }
            }
         }
      }

      // Reached only when a lookup returned null; id still holds that lookup's ID, so the message
      // names the absent view.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }


   @NonNull
   public static JbaDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }


   @NonNull
   public static JbaDialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Uses the layout from com.module.R, and attachToRoot is false so that the CardView root is
      // what bind receives.
      View root = inflater.inflate(R.layout.jba_dialog_exit, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.rootView;
   }
}
