/*
 * Lists the same visual items from IconResources.getVisuals() as image-and-title rows. Here the
 * image resource is loaded with Glide instead of being set directly. The adapter keeps no list of
 * its own: the count, image and title are all read from the shared list on demand. Each tap hands
 * the bound position and the row's root view to the RelaxListener.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.binding.VisualItemBinding;

import interfaces.RelaxListener;

import utils.IconResources;

import kotlin.jvm.internal.Intrinsics;

public final class RelaxImageAdapter extends RecyclerView.Adapter<RelaxImageAdapter.RelaxImageViewHolder> {

    private final Context context;
    private final RelaxListener listener;

    /**
     * Both arguments are checked with Intrinsics; a null throws at construction.
     */
    public RelaxImageAdapter(Context context, RelaxListener relaxListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(relaxListener, "relaxListener");
        this.context = context;
        this.listener = relaxListener;
    }

    @Override
    public RelaxImageAdapter.RelaxImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        VisualItemBinding binding = VisualItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RelaxImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RelaxImageAdapter.RelaxImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Crops the image and the dark bottom layer to each view's background outline.
        holder.getBinding().imageView.setClipToOutline(true);
        holder.getBinding().ivBottomBlack.setClipToOutline(true);
        // Glide loads the resource id off the main thread and cancels any earlier request still
        // aimed at this recycled ImageView.
        Glide.with(context)
                .load(IconResources.getVisuals().get(position).getImage())
                .into(holder.getBinding().imageView);
        // The title comes from the same list entry as the image, so both stay paired by index.
        holder.getBinding().tvTitle.setText(IconResources.getVisuals().get(position).getTitle());
        // The captured position is from this bind; the root view is passed so the listener gets
        // the tapped row.
        holder.getBinding().getRoot().setOnClickListener(view -> onRelaxClick(this, position, holder, view));
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count follows that list with no local copy.
        return IconResources.getVisuals().size();
    }

    public static final class RelaxImageViewHolder extends RecyclerView.ViewHolder {
        private final VisualItemBinding binding;

        public RelaxImageViewHolder(VisualItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final VisualItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Forwards the position and the row's root view; no state is changed here.
     */
    private static final void onRelaxClick(RelaxImageAdapter relaxImageAdapter, int position, RelaxImageViewHolder holder, View view) {
        relaxImageAdapter.listener.onItemClick(position, holder.getBinding().getRoot());
    }
}
