/*
 * Wraps the save-story dialog, whose only bound view is its CardView root, since no child is
 * looked up. bind checks for null and casts, and the inflate overloads inflate dialog_save_story,
 * optionally add it to a parent, and then delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quaroria.sunrisesunsetalarm.R;

public final class DialogSaveStoryBinding
      implements ViewBinding {
   @NonNull
   private final CardView rootView;

   private DialogSaveStoryBinding(@NonNull CardView rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static DialogSaveStoryBinding bind(@NonNull View rootView) {
      // The explicit check gives a NullPointerException with the message rootView, rather than a
      // cast or lookup failure.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // A root that is not a CardView throws ClassCastException here.
         return new DialogSaveStoryBinding((CardView)rootView);
      }
   }

   @NonNull
   public static DialogSaveStoryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSaveStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so that the CardView root itself is returned and cast by bind.
      View root = inflater.inflate(R.layout.dialog_save_story, parent, false);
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
