/*
 * Lets the user pick a wallpaper from IconResources.getWallpapers() and returns the choice as an
 * activity result. setupWallpaperList takes selectedWallpaperName from the incoming WALLPAPER_NAME
 * extra and passes its list position to a WallpaperAdapter. onWallpaperSelected replaces the name
 * on each tap, and onWallpaperPreview opens FullScreenActivity for one entry. Done calls
 * returnSelectedWallpaper, which sets result 1212, clears showInterstitialOnBack and then goes
 * back, so only a plain back shows the interstitial.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import sunrise.ui.adapters.WallpaperAdapter;

import com.quaroria.sunrisesunsetalarm.R;
import app.binding.SetWallpaperBinding;

import interfaces.ActivityCallbacks;
import interfaces.WallpaperListener;

import utils.ActivityUtils;
import utils.IconResources;

/**
 * Activity for wallpaper selection
 */
public final class SetWallpaperActivity extends BaseActivity<SetWallpaperBinding> implements WallpaperListener, ActivityCallbacks {

    /**
     * Cleared only by returnSelectedWallpaper, just before it triggers back.
     */
    private boolean showInterstitialOnBack = true;
    private String selectedWallpaperName;

    public SetWallpaperActivity() {
        super(SetWallpaperBindingInflater.INSTANCE);
    }

    // ---------------- INIT ----------------

    private void init() {
        loadAds();
        setUpToolbar();
        setupClickListeners();
        setupWallpaperList();
    }

    private void setupWallpaperList() {
        final Bundle extras = getIntent().getExtras();
        // String.valueOf turns a missing extra into the text "null". List.indexOf then returns -1
        // unless the list holds that exact string, and that -1 reaches the adapter as the selected
        // position.
        String wallpaper = String.valueOf(extras != null ? extras.getString("WALLPAPER_NAME") : null);
        // Done without a new tap returns the incoming wallpaper.
        selectedWallpaperName = extras != null ? extras.getString("WALLPAPER_NAME") : null;
        final int selectedPosition = IconResources.getWallpapers().indexOf(wallpaper);

        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(
                SetWallpaperActivity.this,
                SetWallpaperActivity.this,
                selectedPosition
        );
        getBinding().rvWallpaper.setAdapter(wallpaperAdapter);
    }

    // ---------------- CLICK HANDLERS ----------------

    private void setupClickListeners() {
        // Done button click
        getBinding().toolbar.btnDone.setOnClickListener(view -> {
            returnSelectedWallpaper();
        });

        // Back button click
        getBinding().toolbar.ivBack.setOnClickListener(view -> {
            // The toolbar back tap goes through the dispatcher, the same route
            // returnSelectedWallpaper uses.
            getOnBackPressedDispatcher().onBackPressed();
        });
    }

    // ---------------- ADS ----------------

    private void loadAds() {
        ActivityUtils.showBanner(
                SetWallpaperActivity.this,
                getBinding().rlAds.adContainer
        );

        ActivityUtils.loadInterstitial(SetWallpaperActivity.this);
    }

    // ---------------- TOOLBAR ----------------

    private void setUpToolbar() {
        final AppCompatImageView mBackButton = getBinding().toolbar.ivBack;
        mBackButton.setVisibility(View.VISIBLE);
        mBackButton.setBackgroundResource(R.drawable.drawable_back_button_bg_shadow);
        mBackButton.setImageResource(R.drawable.ic_back);
        getBinding().toolbar.tvToolbarTitle.setText(getString(R.string.set_wallpaper));
        getBinding().toolbar.btnDone.setVisibility(View.VISIBLE);
    }

    // ---------------- WALLPAPER SELECTION ----------------

    @Override
    public void onWallpaperSelected(String wallpaperName) {
        // Only the latest choice is kept.
        selectedWallpaperName = wallpaperName;
    }

    private void returnSelectedWallpaper() {
        showInterstitialOnBack = false;

        // The intent names SetTimesActivity but is only passed to setResult as result data, so
        // nothing is started from it.
        Intent intent = new Intent(SetWallpaperActivity.this, SetTimesActivity.class);

        // With no name, the extra is left out, and the caller receives the 1212 code without
        // WALLPAPER_NAME.
        if (selectedWallpaperName != null) {
            intent.putExtra("WALLPAPER_NAME", selectedWallpaperName);
        }

        setResult(1212, intent);
        // This leaves through the same back path, so handleBackPress runs with
        // showInterstitialOnBack already false.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected ActivityCallbacks getToolbarCallback() {
        return null;
    }

    @Override
    protected boolean handleBackPress() {
        if (showInterstitialOnBack) {
            ActivityUtils.showInterstitial(SetWallpaperActivity.this);
        }
        return true;
    }

    @Override
    public void onWallpaperPreview(int position) {
        final Intent intent = new Intent(SetWallpaperActivity.this, FullScreenActivity.class);
        intent.putExtra("IS_COME_FROM_SET_WALLPAPER_SCREEN", true);
        // The position is used as an index into getWallpapers(), so it must be within that list's
        // range.
        intent.putExtra("WALLPAPER_NAME", IconResources.getWallpapers().get(position));

        startScreen(intent);
    }

    @Override
    public void onComplete() {
        // Loads both the banner and the interstitial again.
        loadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}
