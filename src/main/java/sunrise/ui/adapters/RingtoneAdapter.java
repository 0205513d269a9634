/*
 * Lists ringtones, each with a select circle and a play/pause button, tracking one checked row and
 * one playing row. The selectedPosition field (0 at start) picks the checked circle. The
 * playingPosition field (-1 until the first play) remembers the last row played, so that row's
 * flag can be cleared. Play state lives in each RingtoneModel's play flag, which every bind reads
 * for the button icon. The circle only selects, the button toggles play, and the row both selects
 * and plays. Each tap reports to RingtoneListener and redraws the rows it changed.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.sunrisesunsetalarm.R;
import com.quaroria.sunrisesunsetalarm.datalayers.model.RingtoneModel;

import app.binding.ItemRingtoneBinding;

import interfaces.RingtoneListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.RingtoneViewHolder> {
    private final Context context;
    /**
     * The models are changed in place through setPlay, so the caller holding this list sees the
     * same play flags.
     */
    private final ArrayList<RingtoneModel> ringtones;
    private final RingtoneListener listener;
    /**
     * Checked row; the default of 0 marks the first row as selected until setSelectedPosition or a
     * tap changes it.
     */
    private int selectedPosition;
    /**
     * Last row whose play state was set by a tap, or -1 if none has been.
     */
    private int playingPosition;

    public RingtoneAdapter(Context context, ArrayList<RingtoneModel> lstRingtone, RingtoneListener ringtoneListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lstRingtone, "lstRingtone");
        Intrinsics.checkNotNullParameter(ringtoneListener, "ringtoneListener");
        this.context = context;
        this.ringtones = lstRingtone;
        this.listener = ringtoneListener;
        // -1 lets the first play skip clearing another row's flag.
        this.playingPosition = -1;
    }


    @Override
    public void onBindViewHolder(RingtoneAdapter.RingtoneViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String ringtone = ringtones.get(position).getRingtone();
        // File name from the path, without its extension
        List<String> nameParts = StringsKt.split(CollectionsKt.last(StringsKt.split(ringtone, new String[]{"/"}, false, 0)), new String[]{"."}, false, 0);
        // For example, "/sdcard/tones/Morning Bell.mp3" gives "Morning Bell.mp3" after the last
        // slash, then "Morning Bell".
        String ringtoneName = nameParts.get(0);
        holder.getBinding().tvRingtoneName.setText(ringtoneName);
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.getBinding().ivSelectRingtone.setImageResource(R.drawable.ic_check_circle);
        } else {
            holder.getBinding().ivSelectRingtone.setImageResource(R.drawable.ic_unchecked_circle);
        }

        // The icon follows the model flag, so any rebind restores it from the data, whatever a
        // click handler set directly.
        if (ringtones.get(position).isPlay()) {
            holder.getBinding().playPauseButton.setImageResource(R.drawable.ic_pause);
        } else {
            holder.getBinding().playPauseButton.setImageResource(R.drawable.ic_play);
        }

        // Each lambda captures both the holder and the bound position: indices come from the
        // holder, while list lookups use the bound position.
        holder.getBinding().ivSelectRingtone.setOnClickListener(view -> onRingtoneSelect(this, holder, position, view));
        holder.getBinding().playPauseButton.setOnClickListener(view -> onPlayToggle(this, position, holder, view));
        holder.getBinding().getRoot().setOnClickListener(view -> onRingtoneRowClick(this, position, holder, view));
    }

    @Override
    public int getItemCount() {
        return ringtones.size();
    }

    public static final class RingtoneViewHolder extends RecyclerView.ViewHolder {
        private final ItemRingtoneBinding binding;

        public RingtoneViewHolder(ItemRingtoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemRingtoneBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Lets the caller set the checked row, for example from a saved choice; every row is redrawn.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Clears every play flag and redraws all rows; playingPosition is left as is, so the next
     * toggle only clears a flag that is already false.
     */
    public final void clearPlayState() {
        Iterator<RingtoneModel> iterator = this.ringtones.iterator();
        while (iterator.hasNext()) {
            iterator.next().setPlay(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public RingtoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the stored context and does not attach to the parent; RecyclerView
        // attaches the row itself.
        ItemRingtoneBinding binding = ItemRingtoneBinding.inflate(LayoutInflater.from(context), parent, false );
        return new RingtoneViewHolder(binding);
    }

    /**
     * Moves the check only; play state is untouched, and all rows redraw because the old checked
     * index is not saved.
     */
    private static final void onRingtoneSelect(RingtoneAdapter ringtoneAdapter, RingtoneViewHolder holder, int position, View view) {
        ringtoneAdapter.selectedPosition = holder.getAdapterPosition();
        ringtoneAdapter.listener.onRingtoneSelected(ringtoneAdapter.ringtones.get(position).getRingtone());
        ringtoneAdapter.notifyDataSetChanged();

    }

    /**
     * Example: row 2 is playing and row 5 is tapped. Then playingPosition becomes 5, row 5 is set
     * to true and row 2 to false. The listener gets row 5's ringtone with true, and rows 2 and 5
     * rebind. Tapping row 5 again sets it to false and reports false.
     */
    private static final void onPlayToggle(RingtoneAdapter ringtoneAdapter, int position, RingtoneViewHolder holder, View view) {
        RingtoneModel ringtoneModel = ringtoneAdapter.ringtones.get(position);
        int previousPlaying = ringtoneAdapter.playingPosition;
        ringtoneAdapter.playingPosition = holder.getAdapterPosition();
        int playRes;
        if (ringtoneModel.isPlay()) {
            ringtoneAdapter.ringtones.get(position).setPlay(false);
            playRes = R.drawable.ic_pause;
        } else {
            ringtoneAdapter.ringtones.get(position).setPlay(true);
            playRes = R.drawable.ic_play;
        }

        // Only one ringtone plays at a time
        if (previousPlaying != ringtoneAdapter.playingPosition && previousPlaying != -1) {
            ringtoneAdapter.ringtones.get(previousPlaying).setPlay(false);
        }
        ringtoneAdapter.listener.onRingtonePlayChanged(ringtoneAdapter.ringtones.get(position).getRingtone(), ringtoneAdapter.ringtones.get(position).isPlay());
        // This icon is replaced when the notifyItemChanged rebind below reads the model's flag.
        holder.getBinding().playPauseButton.setImageResource(playRes);
        ringtoneAdapter.notifyItemChanged(previousPlaying);
        ringtoneAdapter.notifyItemChanged(ringtoneAdapter.playingPosition);

    }

    // Tapping the row both selects the ringtone and starts playing it
    private static final void onRingtoneRowClick(RingtoneAdapter ringtoneAdapter, int position, RingtoneViewHolder holder, View view) {
        // Keeps the old checked index so both the old and new checked rows can be redrawn.
        int previousSelected = ringtoneAdapter.selectedPosition;
        ringtoneAdapter.listener.onRingtoneSelected(ringtoneAdapter.ringtones.get(position).getRingtone());
        ringtoneAdapter.selectedPosition = holder.getAdapterPosition();
        int previousPlaying = ringtoneAdapter.playingPosition;
        ringtoneAdapter.playingPosition = holder.getAdapterPosition();
        // Always sets the flag to true, so tapping a row that is already playing keeps it playing
        // instead of stopping it.
        ringtoneAdapter.ringtones.get(position).setPlay(true);
        if (previousPlaying != ringtoneAdapter.playingPosition && previousPlaying != -1) {
            ringtoneAdapter.ringtones.get(previousPlaying).setPlay(false);
        }
        ringtoneAdapter.listener.onRingtonePlayChanged(ringtoneAdapter.ringtones.get(position).getRingtone(), ringtoneAdapter.ringtones.get(position).isPlay());
        holder.getBinding().playPauseButton.setImageResource(R.drawable.ic_play);
        // Up to four rows rebind; when an old index equals the new one, that row is simply
        // notified twice.
        ringtoneAdapter.notifyItemChanged(previousPlaying);
        ringtoneAdapter.notifyItemChanged(ringtoneAdapter.playingPosition);
        ringtoneAdapter.notifyItemChanged(previousSelected);
        ringtoneAdapter.notifyItemChanged(ringtoneAdapter.selectedPosition);
    }
}
