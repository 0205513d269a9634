/*
 * Lists ringtones with a play/pause button each, and only one row can be playing at a time. Each
 * model's play flag sets the icon at bind time. The selectedPosition field remembers the last row
 * tapped, so a tap on a different row clears that row's flag. Each tap reports the ringtone and
 * its new play state to RelaxListener.onSoundSelected, then rebinds the old and new rows.
 * clearPlayState turns every flag off at once.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.sunrisesunsetalarm.R;
import com.quaroria.sunrisesunsetalarm.datalayers.model.RingtoneModel;

import app.binding.ItemFeelSoundBinding;

import interfaces.RelaxListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class RingtonePlayAdapter extends RecyclerView.Adapter<RingtonePlayAdapter.RingtonePlayViewHolder> {

    private final Context context;
    private final ArrayList<RingtoneModel> ringtones;
    private final RelaxListener listener;
    /**
     * Last tapped row; it starts at 0, so the first tap on another row clears row 0's flag, which
     * changes nothing if row 0 was not playing.
     */
    private int selectedPosition;

    public RingtonePlayAdapter(Context context, ArrayList<RingtoneModel> ringtones, RelaxListener relaxListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ringtones, "ringtones");
        Intrinsics.checkNotNullParameter(relaxListener, "relaxListener");
        this.context = context;
        this.ringtones = ringtones;
        this.listener = relaxListener;
    }

    @Override
    public RingtonePlayAdapter.RingtonePlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemFeelSoundBinding binding = ItemFeelSoundBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RingtonePlayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RingtonePlayAdapter.RingtonePlayViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Show the file name without its extension
        String name = StringsKt.split(ringtones.get(position).getRingtone(), new String[]{"."}, false, 0).get(0);
        holder.getBinding().musicTitle.setText(name);
        // The icon is taken from the model flag on every bind, so recycled rows show their own
        // state.
        if (ringtones.get(position).isPlay()) {
            holder.getBinding().playPause.setImageResource(R.drawable.ic_pause);
        } else {
            holder.getBinding().playPause.setImageResource(R.drawable.ic_play);
        }
        // Only the button gets a listener; this adapter sets none on the row itself.
        holder.getBinding().playPause.setOnClickListener(view -> onPlayClick(this, holder, position, view));
    }

    @Override
    public int getItemCount() {
        return ringtones.size();
    }

    public static final class RingtonePlayViewHolder extends RecyclerView.ViewHolder {
        private final ItemFeelSoundBinding binding;

        public RingtonePlayViewHolder(ItemFeelSoundBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemFeelSoundBinding getBinding() {
            return this.binding;
        }
    }


    /**
     * Turns every flag off and redraws all rows; selectedPosition is kept, so the next tap
     * elsewhere clears a flag that is already false.
     */
    public final void clearPlayState() {
        for (RingtoneModel ringtone : ringtones) {
            ringtone.setPlay(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: row 0 is playing and row 3 is tapped. Then selectedPosition becomes 3, row 3 is set
     * to true and row 0 to false. The listener gets row 3's ringtone with true, and rows 0 and 3
     * rebind. A second tap on row 3 turns it off, reports false and notifies row 3 twice.
     */
    private static final void onPlayClick(RingtonePlayAdapter ringtonePlayAdapter, RingtonePlayViewHolder holder, int position, View view) {
        int previousSelected = ringtonePlayAdapter.selectedPosition;
        ringtonePlayAdapter.selectedPosition = holder.getAdapterPosition();
        int icon;
        if (ringtonePlayAdapter.ringtones.get(position).isPlay()) {
            ringtonePlayAdapter.ringtones.get(position).setPlay(false);
            icon = R.drawable.ic_pause;
        } else {
            ringtonePlayAdapter.ringtones.get(position).setPlay(true);
            icon = R.drawable.ic_play;
        }

        // Only one ringtone plays at a time
        if (previousSelected != ringtonePlayAdapter.selectedPosition && previousSelected != RecyclerView.NO_POSITION) {
            ringtonePlayAdapter.ringtones.get(previousSelected).setPlay(false);
        }
        ringtonePlayAdapter.listener.onSoundSelected(ringtonePlayAdapter.ringtones.get(position).getRingtone(), ringtonePlayAdapter.ringtones.get(position).isPlay());
        // The rebind triggered just below sets the icon again from the model flag.
        holder.getBinding().playPause.setImageResource(icon);
        ringtonePlayAdapter.notifyItemChanged(previousSelected);
        ringtonePlayAdapter.notifyItemChanged(ringtonePlayAdapter.selectedPosition);
    }
}
