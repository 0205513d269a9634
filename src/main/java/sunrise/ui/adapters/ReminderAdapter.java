package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.sunrisesunsetalarm.R;
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderItem;
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderModel;

import app.binding.ItemHeaderEventBinding;
import app.binding.ItemReminderBinding;

import interfaces.ReminderClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Lists reminders under their "Upcoming"/"Completed" headers. A long press starts selection mode,
 * in which every row shows its selection circle; only reminder rows report to the listener.
 */
public final class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final ReminderClickListener listener;
    /**
     * The caller's list itself, not a copy: the caller changes it and then calls updateItems or a
     * notify method.
     */
    private List<ReminderItem> reminders;
    private boolean selectionMode = false;

    public ReminderAdapter(Context context, List<ReminderItem> lstReminder, ReminderClickListener listener) {
        this.context = context;
        this.reminders = lstReminder;
        this.listener = listener;
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemHeaderEventBinding binding;

        public HeaderViewHolder(ItemHeaderEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemHeaderEventBinding getBinding() {
            return binding;
        }
    }

    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        private final ItemReminderBinding binding;

        public ReminderViewHolder(ItemReminderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemReminderBinding getBinding() {
            return binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return reminders.get(position) instanceof ReminderItem.Header ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(ItemHeaderEventBinding.inflate(inflater, parent, false));
        }
        return new ReminderViewHolder(ItemReminderBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReminderItem item = reminders.get(position);
        if (item instanceof ReminderItem.Header) {
            ((HeaderViewHolder) holder).getBinding().eventDay.setText(((ReminderItem.Header) item).getText());
            return;
        }
        ReminderModel reminderModel = ((ReminderItem.Item) item).getReminderModel();
        ItemReminderBinding binding = ((ReminderViewHolder) holder).getBinding();

        binding.tvTitle.setText(reminderModel.getText());
        // Same pattern as the preview screen, e.g. "Mon, 05 Feb 07:30 AM".
        DateFormat formatDate = new SimpleDateFormat("E, dd MMM hh:mm a", Locale.getDefault());
        binding.tvDateTime.setText(formatDate.format(new Date(reminderModel.getTime())));
        binding.tvRemDaysText.setText(getDaysText(reminderModel.getTime()));

        if (selectionMode) {
            binding.ivSelection.setVisibility(View.VISIBLE);
            binding.ivSelection.setImageResource(reminderModel.isSelected()
                    ? R.drawable.ic_check_circle : R.drawable.ic_unchecked_circle);
        } else {
            binding.ivSelection.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                listener.onItemClicked(current, (ReminderItem.Item) reminders.get(current));
            }
        });
        binding.getRoot().setOnLongClickListener(view -> {
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return false;
            }
            // Selection mode is on before the listener runs; the listener turns it off again when
            // nothing is left selected.
            selectionMode = true;
            listener.onSelectionToggled(current);
            notifyDataSetChanged();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    /**
     * Stores the flag and redraws every row, so the selection circles show or hide.
     */
    public void setSelectionMode(boolean enabled) {
        selectionMode = enabled;
        notifyDataSetChanged();
    }

    /**
     * The caller usually passes back the list it gave the constructor, so the reference is kept
     * rather than copied into the old list.
     */
    public void updateItems(List<ReminderItem> lstReminder) {
        this.reminders = lstReminder;
        notifyDataSetChanged();
    }

    /**
     * "Today", "Tomorrow", or how many days are left (or have passed), counted in calendar days.
     */
    private String getDaysText(long time) {
        // Rounded, so a daylight-saving hour does not change the count.
        int days = Math.round((startOfDay(time) - startOfDay(System.currentTimeMillis())) / (float) TimeUnit.DAYS.toMillis(1));
        if (days == 0) {
            return context.getString(R.string.today);
        }
        if (days == 1) {
            return context.getString(R.string.tomorrow);
        }
        if (days > 1) {
            return context.getResources().getQuantityString(R.plurals.reminder_days_left, days, days);
        }
        return context.getResources().getQuantityString(R.plurals.reminder_days_ago, -days, -days);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
