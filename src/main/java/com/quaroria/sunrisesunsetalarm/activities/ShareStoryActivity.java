/*
 * Shows a saved story image from the STORY_LINE_FILE_PATH extra and shares it through the system
 * chooser. init reads that path and the IS_COME_FROM_EDIT_SCREEN flag, loads ads, and wires the
 * share and back taps. shareImage wraps the file in a Uri and launches the chooser through
 * shareLauncher, whose result only sets BaseActivity.setLaunchingExternal to false again.
 * handleBackPress shows the interstitial only when the screen was opened from the edit screen.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.quaroria.sunrisesunsetalarm.R;
import app.binding.ShareStoryBinding;

import interfaces.ActivityCallbacks;

import utils.ActivityUtils;

import java.io.File;

/**
 * Activity for sharing story
 */
public final class ShareStoryActivity extends BaseActivity<ShareStoryBinding> implements ActivityCallbacks {

    private ActivityResultLauncher<Intent> shareLauncher;
    private boolean isFromEditScreen = false;

    /**
     * The launcher is registered during construction because the Activity Result API rejects
     * registration once the activity is STARTED.
     */
    public ShareStoryActivity() {
        super(ShareStoryBindingInflater.INSTANCE);

        // Initialize launcher for handling share result
        shareLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onShareResult
        );
    }

    // ---------------- INIT ----------------

    private void init() {
        loadAds();

        // Check if coming from edit screen
        Intent intent = getIntent();
        // False when there is no intent, no extras or no such key, since getBoolean defaults to
        // false.
        isFromEditScreen = intent != null && intent.getExtras() != null &&
                intent.getExtras().getBoolean("IS_COME_FROM_EDIT_SCREEN");

        String imagePath = null;
        if (getIntent().getExtras() != null) {
            imagePath = getIntent().getExtras().getString("STORY_LINE_FILE_PATH");
        }

        setupBackButton();
        getBinding().ivStoryImage.setImageURI(Uri.parse(imagePath));

        // A lambda can capture only effectively final locals, and imagePath is reassigned above,
        // so the share listener reads this copy.
        String finalImagePath = imagePath;
        getBinding().llShare.setOnClickListener(view -> {
            // The flag is set false here, before the chooser opens, and again in onShareResult
            // after it closes.
            BaseActivity.setLaunchingExternal(false);
            if (finalImagePath != null) {
                shareImage(finalImagePath);
            }
        });

        getBinding().tbMain.ivBack.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
    }

    private void loadAds() {
        ActivityUtils.showBanner(
                ShareStoryActivity.this,
                getBinding().rlAds.adContainer
        );

        ActivityUtils.loadInterstitial(ShareStoryActivity.this);
    }

    private void setupBackButton() {
        final AppCompatImageView backButton = getBinding().tbMain.ivBack;

        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(R.drawable.drawable_back_button_bg_shadow);
        backButton.setImageResource(R.drawable.ic_back);
    }

    // ---------------- SHARE FUNCTION ----------------

    private void shareImage(String imagePath) {
        File imageFile = new File(imagePath);

        // Get URI for the file
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(
                    ShareStoryActivity.this,
                    getPackageName() + ".provider",
                    imageFile
            );
        } else {
            contentUri = Uri.fromFile(imageFile);
        }

        // Create share intent
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        intent.setType("image/*");
        // Lets the app picked in the chooser read the content Uri without holding its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Launch share
        shareLauncher.launch(Intent.createChooser(intent, getString(R.string.share_image)));
    }

    // Handle result from share activity
    private void onShareResult(ActivityResult result) {
        BaseActivity.setLaunchingExternal(false);
    }

    // ---------------- OVERRIDES ----------------

    @Override
    protected ActivityCallbacks getToolbarCallback() {
        return this;
    }

    @Override
    protected boolean handleBackPress() {
        if (isFromEditScreen) {
            ActivityUtils.showInterstitial(ShareStoryActivity.this);
        }
        return true;
    }

    @Override
    public void onComplete() {
        loadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}
