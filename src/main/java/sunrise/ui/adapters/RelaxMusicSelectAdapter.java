/*
 * Lists ringtone models as sound titles and highlights the one chosen row. The selectedPosition
 * field starts at 0, so the first row is marked before any tap. A tap stores the row's adapter
 * position and hands that row's ringtone string to MusicListener. It then redraws all rows so the
 * stroked background moves to the new choice.
 */
package sunrise.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.sunrisesunsetalarm.R;
import com.quaroria.sunrisesunsetalarm.datalayers.model.RingtoneModel;

import app.binding.ItemFeelSound02Binding;

import interfaces.MusicListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class RelaxMusicSelectAdapter extends RecyclerView.Adapter<RelaxMusicSelectAdapter.RelaxMusicViewHolder> {

    /**
     * Index of the highlighted row; the int default of 0 marks the first row until a tap changes
     * it.
     */
    private int selectedPosition;
    private final List<RingtoneModel> musics;
    private final MusicListener listener;

    /**
     * The list is kept as passed and never changed here; both arguments are null-checked with
     * Intrinsics.
     */
    public RelaxMusicSelectAdapter(List<RingtoneModel> musics,  MusicListener musicListener) {
        Intrinsics.checkNotNullParameter(musics, "musics");
        Intrinsics.checkNotNullParameter(musicListener, "musicListener");
        this.musics = musics;
        this.listener = musicListener;
    }

    @Override
    public RelaxMusicSelectAdapter.RelaxMusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemFeelSound02Binding binding = ItemFeelSound02Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RelaxMusicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RelaxMusicSelectAdapter.RelaxMusicViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The selected row gets the stroked background and every other row the plain one, so a
        // recycled holder never keeps a stale highlight.
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.getBinding().musicTitle.setBackgroundResource(R.drawable.drawable_feel_music_bg_blue_stroke);
        } else {
            holder.getBinding().musicTitle.setBackgroundResource(R.drawable.drawable_feel_music_bg_blue);
        }

        String ringtone = musics.get(position).getRingtone();

        // Show the file name without its extension
        List<String> split = StringsKt.split(ringtone, new String[]{"."}, false, 0);
        // For example, "rain.sound.mp3" splits into "rain", "sound" and "mp3", so only "rain" is
        // shown; a name with no dot is shown whole.
        holder.getBinding().musicTitle.setText(split.get(0));
        // Captures the holder so the tap reads the row's current adapter position, and the
        // ringtone string from this bind.
        holder.getBinding().getRoot().setOnClickListener(view -> onMusicClick(this, holder, ringtone, view));
    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    public static final class RelaxMusicViewHolder extends RecyclerView.ViewHolder {
        private final ItemFeelSound02Binding binding;

        public RelaxMusicViewHolder(ItemFeelSound02Binding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemFeelSound02Binding getBinding() {
            return this.binding;
        }
    }

    /**
     * Stores the new index before telling the listener, then redraws every row, since the old
     * highlighted index is not kept separately.
     */
    private static final void onMusicClick(RelaxMusicSelectAdapter relaxMusicSelectAdapter, RelaxMusicViewHolder holder, String music, View view) {
        relaxMusicSelectAdapter.selectedPosition = holder.getAdapterPosition();

        relaxMusicSelectAdapter.listener.onMusicChanged(music);
        relaxMusicSelectAdapter.notifyDataSetChanged();
    }
}
