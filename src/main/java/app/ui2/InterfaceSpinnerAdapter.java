/*
 * Adapts a list of InterfaceItem objects for a spinner, drawing each entry as a single title row
 * from the spinner_adapter layout. Rows are reused: a new row gets a TitleHolder stored as its
 * tag, and later calls read the title view back from that tag instead of searching the layout
 * again.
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
import model.InterfaceItem;

public final class InterfaceSpinnerAdapter extends BaseAdapter {
	/**
	 * Holds the list given to the constructor, not a copy, so changes the caller makes to that
	 * list are seen here.
	 */
	public final List items;
	public final LayoutInflater inflater;
	
	/**
	 * This is fixed at -1 and list positions start at zero, so the bold branch never matches and
	 * every row is drawn in normal weight.
	 */
	public final int selectedPosition = -1;
	
	public InterfaceSpinnerAdapter(ParentActivity parentActivity, ArrayList itemList){
		items = itemList;
		inflater = LayoutInflater.from(parentActivity);
	}
	
	@Override public int getCount(){
		return items.size();
	}
	@Override public Object getItem(int position){
		return items.get(position);
	}
	@Override public long getItemId(int position){
		return position;
	}
	@Override public View getView(int position, View oldView, ViewGroup parent){
		TitleHolder holder;
		// Without a recycled row, inflate one with no parent and attach its holder; otherwise
		// reuse the holder cached in the tag.
		if(oldView == null){
			oldView = inflater.inflate(R.layout.spinner_adapter, null);
			holder = new TitleHolder();
			holder.title = oldView.findViewById(R.id.spinner_item_title);
			oldView.setTag(holder);
		}else{
			holder = (TitleHolder)oldView.getTag();
		}
		
		// Throws ClassCastException if the list holds anything other than InterfaceItem.
		InterfaceItem item = (InterfaceItem) items.get(position);
		
		// A null entry skips both updates, so a reused row keeps its earlier text and weight.
		if(item != null){
			holder.title.setText(item.name);
			holder.title.setTypeface(null, (selectedPosition == position) ? Typeface.BOLD : Typeface.NORMAL);
		}
		
		return oldView;
	}
}
