/*
 * Shows the wallpapers named in IconResources.getWallpapers() as a list with one highlighted item,
 * starting from the index the caller passes in. Each name is looked up at bind time as a drawable
 * resource in the app's package. The highlighted row gets a framed background, a visible check
 * overlay and a black_20 tint. A row tap reports the wallpaper name and moves the highlight, while
 * a tap on the show button only asks for a preview.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.module.R;

import app.binding.WallpaperItemBinding;

import interfaces.WallpaperListener;

import utils.IconResources;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {
    private final Context context;
    private final WallpaperListener listener;
    /**
     * Index of the highlighted wallpaper; a value outside the list leaves every row unhighlighted.
     */
    private int selectedPosition;

    /**
     * The caller's starting index is used as is, with no range check.
     */
    public WallpaperAdapter(Context context, WallpaperListener wallpaperListener, int selectedPosition) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wallpaperListener, "wallpaperListener");
        this.context = context;
        this.listener = wallpaperListener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public WallpaperAdapter.WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        WallpaperItemBinding binding = WallpaperItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new WallpaperViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WallpaperAdapter.WallpaperViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every branch sets the background, overlay and filter, so a recycled holder never keeps
        // the look of its previous row.
        if (holder.getAdapterPosition() != selectedPosition) {
            holder.getBinding().getRoot().setBackgroundResource(R.color.transparent);
            holder.getBinding().ivWallpaperSelected.setVisibility(View.GONE);
            // A transparent color filter is used to undo the tint a recycled holder may still
            // carry from being selected.
            holder.getBinding().wallpaper.setColorFilter(context.getColor(R.color.transparent));
        } else {
            // This background comes from the app's own R class, while the colors above come from
            // com.module.R.
            holder.getBinding().getRoot().setBackgroundResource(com.quaroria.sunrisesunsetalarm.R.drawable.drawable_wallpaper_bg);
            holder.getBinding().ivWallpaperSelected.setVisibility(View.VISIBLE);
            holder.getBinding().wallpaper.setColorFilter(context.getColor(R.color.black_20));
        }
        holder.getBinding().wallpaper.setClipToOutline(true);
        // Wallpapers are stored as drawable resource names
        holder.getBinding().wallpaper.setImageResource(context.getResources().getIdentifier(IconResources.getWallpapers().get(position), "drawable", context.getPackageName()));
        holder.getBinding().getRoot().setOnClickListener(view -> onWallpaperRowClick(this, position, holder, view));
        // A tap on showWallpaper goes to onWallpaperPreview with the bound index, not to selection.
        holder.getBinding().ivShowWallpaper.setOnClickListener(view -> onShowWallpaperClick(this, position, view));
    }

    @Override
    public int getItemCount() {
        return IconResources.getWallpapers().size();
    }

    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private final WallpaperItemBinding binding;

        public WallpaperViewHolder(WallpaperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final WallpaperItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * The listener gets the name at the bound position first; then only the old and new rows
     * rebind. For example, with 4 selected, tapping 7 reports the name at 7, sets selectedPosition
     * to 7 and notifies rows 4 and 7.
     */
    private static final void onWallpaperRowClick(WallpaperAdapter wallpaperAdapter, int position, WallpaperViewHolder holder, View view) {
        wallpaperAdapter.listener.onWallpaperSelected(IconResources.getWallpapers().get(position));

        int previousSelected = wallpaperAdapter.selectedPosition;
        wallpaperAdapter.selectedPosition = holder.getAdapterPosition();
        wallpaperAdapter.notifyItemChanged(previousSelected);
        wallpaperAdapter.notifyItemChanged(wallpaperAdapter.selectedPosition);
    }
    /**
     * Sends only the index; the selection and highlight stay as they were.
     */
    private static final void onShowWallpaperClick(WallpaperAdapter wallpaperAdapter, int position, View view) {
        wallpaperAdapter.listener.onWallpaperPreview(position);
    }
}
