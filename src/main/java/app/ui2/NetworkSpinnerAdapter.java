/*
 * Adapts a list of NetworkItem objects for a spinner, showing each entry's name in one
 * spinner_adapter row. Each freshly inflated row gets a NetworkSpinnerHolder as its tag, so a
 * recycled row can be refilled without another findViewById call.
 */
package app.ui2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.xnano.android.changemymac.R;

import app.activity.ParentActivity;
import model.NetworkItem;

public final class NetworkSpinnerAdapter extends BaseAdapter {
	/**
	 * This is the caller's own list object, read by index on each call, so additions or removals
	 * made there appear here.
	 */
	public final List items;
	public final LayoutInflater inflater;
	
	/**
	 * Final at -1, which no row index can equal, so the typeface check always picks
	 * Typeface.NORMAL.
	 */
	public final int selectedPosition = -1;
	
	public NetworkSpinnerAdapter(ParentActivity parentActivity, ArrayList itemList){
		items = itemList;
		inflater = LayoutInflater.from(parentActivity);
	}
	
	@Override public int getCount(){
		return items.size();
	}
	@Override public Object getItem(int position){
		return items.get(position);
	}
	/**
	 * Ids are plain positions, so an id follows the slot and not the item when the list changes.
	 */
	@Override public long getItemId(int position){
		return position;
	}
	@Override public View getView(int position, View oldView, ViewGroup parent){
		NetworkSpinnerHolder holder;
		if(oldView == null){
			oldView = inflater.inflate(R.layout.spinner_adapter, null);
			holder = new NetworkSpinnerHolder();
			holder.title = oldView.findViewById(R.id.spinner_item_title);
			oldView.setTag(holder);
		}else{
			holder = (NetworkSpinnerHolder)oldView.getTag();
		}
		
		// Any element that is not a NetworkItem fails this cast.
		NetworkItem item = (NetworkItem) items.get(position);
		
		// For a null element the row is left as it was, including text from any earlier use.
		if(item != null){
			holder.title.setText(item.name);
			holder.title.setTypeface(null, (selectedPosition == position) ? Typeface.BOLD : Typeface.NORMAL);
		}
		
		return oldView;
	}
}
