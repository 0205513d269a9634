/*
 * Static helpers that each build a Dialog around an inflated binding and show it at once. Each one
 * makes its dialog cancelable with back but not by a touch outside, clears the window background,
 * and sets the width to the screen width minus a tenth. Each then wires two buttons, where the
 * positive one calls the caller's listener with the clicked view. Buy-ad-free and exit run the
 * listener before dismissing, while rate-us dismisses first and then runs it.
 */
package com.module.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.common.module.utils.CommonUtilsKt;
import com.module.databinding.JbaDialogBuyAdfreeBinding;
import com.module.databinding.JbaDialogExitBinding;
import com.module.databinding.JbaDialogForRateUsBinding;

public final class UtilsKt {
   public static final void showDialogBuyAdFree(@NonNull Context context, @NonNull final View.OnClickListener onClickListener) {
      final Dialog dialog = new Dialog(context);
      // A binding from LayoutInflater.from(context) with no parent, so the dialog is its only
      // container.
      final JbaDialogBuyAdfreeBinding binding = JbaDialogBuyAdfreeBinding.inflate(LayoutInflater.from(context));

      dialog.setContentView(binding.getRoot());
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      Window dialogWindow = dialog.getWindow();
      // If there is no window, sizing and the transparent background are skipped and the dialog
      // shows with default size.
      if (dialogWindow != null) {
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         // Copies the current window attributes so that only the fields set below change.
         params.copyFrom(dialogWindow.getAttributes());
         dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         params.width = WindowManager.LayoutParams.MATCH_PARENT;
         params.height = WindowManager.LayoutParams.WRAP_CONTENT;
         // The final width is integer math on the screen width; for 1080 it gives 1080 - 108 =
         // 972, about 90 percent of the screen.
         params.width = CommonUtilsKt.getSCREEN_WIDTH() - CommonUtilsKt.getSCREEN_WIDTH() / 10;
         dialogWindow.setAttributes(params);
      }
        // The listener runs before dismiss, so it sees the dialog still showing.
        binding.tvBuy.setOnClickListener((view) -> {
           onClickListener.onClick(view);
           dialog.dismiss();
        });
        binding.tvCancel.setOnClickListener((view) -> {
           dialog.dismiss();
        });
      dialog.show();
   }

   /**
    *  Dialog for Exit the  app
    */
   public static final void showDialogForExitApp(@NonNull Context context, @NonNull final View.OnClickListener onClickListener) {

      // Same setup as the buy-ad-free dialog, built on JbaDialogExitBinding.
      final Dialog dialog = new Dialog(context);
      final JbaDialogExitBinding binding = JbaDialogExitBinding.inflate(LayoutInflater.from(context));

      dialog.setContentView(binding.getRoot());
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      Window dialogWindow = dialog.getWindow();
      if (dialogWindow != null) {
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.copyFrom(dialogWindow.getAttributes());
         dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         params.width = WindowManager.LayoutParams.MATCH_PARENT;
         params.height = WindowManager.LayoutParams.WRAP_CONTENT;
         params.width = CommonUtilsKt.getSCREEN_WIDTH() - CommonUtilsKt.getSCREEN_WIDTH() / 10;
         dialogWindow.setAttributes(params);
      }
      // Only tvYes forwards to the caller's listener, which receives the clicked tvYes view; tvNo
      // just closes the dialog.
      binding.tvYes.setOnClickListener((view) -> {
         onClickListener.onClick(view);
         dialog.dismiss();
      });
      binding.tvNo.setOnClickListener((view) -> {
         dialog.dismiss();
      });
      dialog.show();
   }

   /**
    *  Dialog for Rate Us
    */
   public static final void showRateAppDialog(@NonNull Context context, @NonNull final View.OnClickListener rateNowClickListener) {
      final Dialog dialogRateApp = new Dialog(context);
      // Inflated without a parent, like the other dialogs here.
      final JbaDialogForRateUsBinding bindingDialog = JbaDialogForRateUsBinding.inflate(
            LayoutInflater.from(context));
      dialogRateApp.setContentView(bindingDialog.getRoot());
      dialogRateApp.setCancelable(true);
      dialogRateApp.setCanceledOnTouchOutside(false);
      Window dialogWindow = dialogRateApp.getWindow();
      if (dialogWindow != null) {
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.copyFrom(dialogWindow.getAttributes());
         dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         params.width = WindowManager.LayoutParams.MATCH_PARENT;
         params.height = WindowManager.LayoutParams.WRAP_CONTENT;
         params.width = CommonUtilsKt.getSCREEN_WIDTH() - CommonUtilsKt.getSCREEN_WIDTH() / 10;
         dialogWindow.setAttributes(params);
      }
      bindingDialog.tvNotNow.setOnClickListener((view) -> {
         dialogRateApp.dismiss();
      });
      // Dismisses before calling the listener, the reverse of the other two dialogs.
      bindingDialog.tvRateUs.setOnClickListener((view) -> {
         dialogRateApp.dismiss();
         rateNowClickListener.onClick(view);
      });
      dialogRateApp.show();
   }

}
