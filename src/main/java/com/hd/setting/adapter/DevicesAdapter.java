/*
 * Shows a list of printer entries in a RecyclerView, one row each with a name and a connection
 * status line. The owner supplies the list through setDevices. Each bind picks the row's name by
 * printer type and its colors by connect status, and binding a status-2 row also records that row
 * in selectedPosition for getSelectedPosition to read back. A tap hands the row's PrintListBean to
 * the ItemClickListener unless the click is rate-limited.
 */
package com.hd.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.printlibrary.bean.PrintListBean;
import com.quarovo.base.touch.ClickRateLimiter;
import com.hd.setting.R;
import com.hd.setting.callback.ItemClickListener;

import java.util.List;

/**
 * @noinspection ALL
 */
public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DevicesViewHolder> {

    /**
     * Null until setDevices runs; getItemCount then reports 0, so no rows are bound.
     */
    private List<PrintListBean> devices;
    private Context context;
    private ItemClickListener listener;
    /**
     * -1 means no connected row has been bound yet; it changes only when a status-2 row binds or
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public DevicesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull DevicesViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Returns early on a missing or empty list, leaving whatever text the recycled row already
        // shows.
        if (devices == null || devices.isEmpty()) {
            return;
        }
        PrintListBean printListBean = devices.get(position);
        // USB and 标签 types take the USB product name, and every other type the Bluetooth name. An empty name
        // falls back to a generic label.
        if (printListBean.getPrinterType().equals("USB") || printListBean.getPrinterType().equals("标签")) {
            String usbDeviceName = printListBean.getPrinterConfig().getUsbProductName();
            holder.nameView.setText(TextUtils.isEmpty(usbDeviceName) ? "USB设备" : usbDeviceName);
        } else {
            String deviceName = printListBean.getPrinterConfig().getBltName();
            holder.nameView.setText(TextUtils.isEmpty(deviceName) ? "蓝牙设备" : deviceName);
        }
        // Resets the name color first, since a recycled holder may still carry the orange color
        // from a status-2 row.
        holder.nameView.setTextColor(context.getResources().getColor(R.color.text_black1));
        // Statuses other than 0, 1 and 2 match no case, so the status text and color keep whatever
        // the recycled holder last showed.
        switch (printListBean.getConnectStatus()) {
            case 0:
                holder.statusView.setText("");
                break;
            case 1:
                holder.statusView.setText("上次连接");
                holder.statusView.setText("");
                holder.nameView.setTextColor(context.getResources().getColor(R.color.text_black1));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.blue));
                break;
            case 2:
                holder.nameView.setTextColor(context.getResources().getColor(R.color.orange));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.green));
                holder.statusView.setText("已连接");
                // Because this runs at bind time, selectedPosition follows whichever status-2 row
                // was bound most recently.
                selectedPosition = position;
                break;
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickRateLimiter.isFastClick reports as too fast is dropped before
                // the listener runs.
                if (ClickRateLimiter.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    // The bean captured at bind time is handed over, not one looked up by the
                    // current adapter position.
                    listener.onItemClick(printListBean);
                }
            }
        });
    }

    @NonNull
    @Override
    public DevicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DevicesViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_devices, parent, false));
    }

    public void setDevices(List<PrintListBean> devices) {
        this.devices = devices;
        // Rebinds every row; the list is kept by reference, so later edits to it show only after
        // another notify.
        notifyDataSetChanged();
    }

    public DevicesAdapter setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the index without a refresh, and the next bind of a status-2 row overwrites it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class DevicesViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView statusView;
        private ConstraintLayout itemLayout;

        public DevicesViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.devices_name_tv);
            statusView = (TextView) itemView.findViewById(R.id.devices_status);
            itemLayout = (ConstraintLayout) itemView.findViewById(R.id.item_layout);
        }
    }

}
