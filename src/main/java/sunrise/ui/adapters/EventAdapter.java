/*
 * Fills a RecyclerView from a mixed list of EventItem headers and items: getItemViewType tells the
 * two apart, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. Item
 * rows report taps and switch changes to the AlarmClickListener, and the notifyStates map carries
 * each changed switch value across rebinds. The adapter keeps the list it is given rather than a
 * copy, so changes to that list show only after the caller notifies the adapter.
 */
package sunrise.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.sunrisesunsetalarm.R;
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel;
import com.quaroria.sunrisesunsetalarm.datalayers.model.EventItem;

import app.binding.ItemEventBinding;
import app.binding.ItemHeaderEventBinding;

import interfaces.AlarmClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists the upcoming sunrise/sunset alarms under "Today"/"Tomorrow" headers. Each row shows the
 * event name, its alarm time and a switch for the alarm's notify flag.
 */
public final class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType and onCreateViewHolder must agree on these codes.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final List<EventItem> events;
    private final AlarmClickListener alarmClickListener;
    /**
     * Switch states changed in this list, by alarm id. The AlarmModel rows are immutable, so a
     * rebind reads the new state from here.
     */
    private final Map<Integer, Boolean> notifyStates = new HashMap<>();

    public EventAdapter(Context context, List<EventItem> lstEvent, AlarmClickListener alarmClickListener) {
        this.context = context;
        this.events = lstEvent;
        this.alarmClickListener = alarmClickListener;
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

    public static final class EventViewHolder extends RecyclerView.ViewHolder {
        private final ItemEventBinding binding;

        public EventViewHolder(ItemEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemEventBinding getBinding() {
            return binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry that is not a Header gets the item type, and onBindViewHolder casts it to
        // EventItem.Item.
        return events.get(position) instanceof EventItem.Header ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType comes from getItemViewType, so a header position gets a HeaderViewHolder and
        // the casts in onBindViewHolder hold.
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(ItemHeaderEventBinding.inflate(inflater, parent, false));
        }
        return new EventViewHolder(ItemEventBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventItem item = events.get(position);
        if (item instanceof EventItem.Header) {
            ((HeaderViewHolder) holder).getBinding().eventDay.setText(((EventItem.Header) item).getText());
            return;
        }
        AlarmModel alarmModel = ((EventItem.Item) item).getAlarmModel();
        ItemEventBinding binding = ((EventViewHolder) holder).getBinding();

        binding.ivEventIcon.setImageResource(alarmModel.isSunrise() ? R.drawable.ic_sunrise : R.drawable.ic_sunset);
        // "sunrise" shows as "Sunrise".
        String name = alarmModel.getEventName();
        // An empty name is shown unchanged, since substring(0, 1) would throw on it.
        binding.tvEventName.setText(name.isEmpty() ? name : name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1));
        // A new formatter on each bind, in the default locale: an alarm at 18:05 shows as 06:05 PM
        // in an English locale.
        DateFormat formatTime = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        // The alarm time is read as epoch milliseconds, which is what the Date constructor
        // expects.
        binding.tvAlarmTime.setText(formatTime.format(new Date(alarmModel.getAlarmTime())));

        // The old listener is removed first, so setting the bound state reports nothing.
        binding.swNotify.setOnCheckedChangeListener(null);
        // A stored value wins over the model, so a switch flipped and then scrolled away comes
        // back flipped; without the map, the recycled row would reset to getNotify().
        Boolean changed = notifyStates.get(alarmModel.getId());
        binding.swNotify.setChecked(changed != null ? changed : alarmModel.getNotify());
        binding.swNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Keyed by alarm id, so the state follows the alarm rather than the row position.
            notifyStates.put(alarmModel.getId(), isChecked);
            alarmClickListener.onEventNotifyChanged(isChecked, alarmModel);
        });

        // Set on every bind, replacing the recycled view's old listener, so a tap reports the
        // model now bound to the row.
        binding.getRoot().setOnClickListener(view -> alarmClickListener.onAlarmClicked(alarmModel));
    }

    @Override
    public int getItemCount() {
        // Headers and items are counted together, so each adapter position indexes straight into
        // events.
        return events.size();
    }
}
