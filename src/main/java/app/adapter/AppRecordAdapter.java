/*
 * Lists app records, each with a title and a switch. setAppRecords replaces the whole list and
 * redraws every row. Each bind sets the switch from record.selected, then attaches the shared
 * itemListener. The adapter never writes record.selected, so keeping it in step with the switch is
 * left to the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.sv.framework.multilingual.VibaSwitchMaterial;
import com.sv.framework.multilingual.VibaTextView;

import java.util.ArrayList;
import java.util.List;

import model.AppRecord;

/**
 * The installed apps of the random-box settings, each with a switch that selects it; a switch
 * change goes to itemListener, which finds the row's record through the switch's holder.
 */
public final class AppRecordAdapter extends RecyclerView.Adapter<AppRecordAdapter.Holder> {
    public final Context context;
    public final ArrayList<AppRecord> items = new ArrayList<>();
    /**
     * Read at bind time, so it must be set before rows are bound. Rows bound earlier keep the
     * listener they got, and a null value leaves the switches without one.
     */
    public CompoundButton.OnCheckedChangeListener itemListener;

    public AppRecordAdapter(Context context) {
        this.context = context;
    }

    public final void setAppRecords(List<AppRecord> records) {
        items.clear();
        // addAll copies the elements into items, so later changes to the list passed in do not
        // reach the adapter.
        items.addAll(records);
        // Any part of the list may have changed, so every row is redrawn rather than a range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppRecord record = items.get(position);
        holder.title.setText(record.title);
        // The listener is set after the state, so binding a row does not count as a change.
        holder.selected.setOnCheckedChangeListener(null);
        holder.selected.setChecked(record.selected);
        holder.selected.setOnCheckedChangeListener(itemListener);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final VibaTextView title;
        public final VibaSwitchMaterial selected;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_app_record_tv_title);
            selected = itemView.findViewById(R.id.item_app_record_switch);
        }
    }
}
