/*
 * Shows each ScanResult as a RecyclerView card with a toolbar title, MAC, name and detail text.
 * Each new card holder is given an ActionClickListener built from index 17 and this adapter, and
 * binding only copies fields into the holder's views.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ViewHolderBase;
import app.recycler.AdapterBase;

import java.util.ArrayList;
import java.util.List;

import net.xnano.android.changemymac.R;

import app.oblanor.LogFactory;
import app.activity.ParentActivity;
import app.callback.DeviceActionListener;
import model.ScanResult;
import app.click.ActionClickListener;

public final class ScanNetworkAdapter extends AdapterBase {
	/**
	 * The caller's list, read by index on each bind, so its size and contents decide what the
	 * RecyclerView shows.
	 */
	public final List scanResults;
	public final DeviceActionListener actions;
	public final LayoutInflater inflater;
	
	public ScanNetworkAdapter(ParentActivity parentActivity, ArrayList data, DeviceActionListener clickListener){
		scanResults = data;
		actions = clickListener;
		inflater = LayoutInflater.from(parentActivity);
		// The logger is fetched only to record construction and is not kept.
		LogFactory.getLogger("q").debug("initComponents");
	}
	
	@Override
	public int getItemCount(){
		return scanResults.size();
	}
	@Override
	public long getItemId(int position){
		return position;
	}
	@Override
	public void onBindViewHolder(ViewHolderBase viewHolder, int position){
		final ScanNetworkViewHolder holder = (ScanNetworkViewHolder) viewHolder;
		
		// Assumes every element is a ScanResult; a null one fails at the first field read.
		ScanResult device = (ScanResult) scanResults.get(position);
		
		String title = device.title;
		holder.toolbar.setTitle(title);
		
		String mac = device.mac;
		holder.macView.setText(mac);
		
		// A result marked local shows the fixed label "Your device" in place of its own name.
		String name = device.isLocal ? "Your device" : device.name;
		holder.nameView.setText(name);
		
		String detail = device.detail;
		holder.detailView.setText(detail);
	}
	@Override
	public ViewHolderBase onCreateViewHolder(RecyclerView recyclerView){
		// attachToRoot is false because RecyclerView adds the holder's view to itself.
		View view = inflater.inflate(R.layout.adapter_scan_network, recyclerView, false);
		// the shared listener dispatches by action index 17 back to this adapter
		return new ScanNetworkViewHolder(view, new ActionClickListener(17, this));
	}
}
