/*
 * Shows each ProfileData as a card in a RecyclerView: the card's toolbar shows the profile name,
 * and one item_profile row per ProfileInterface is added to the card's interface container.
 * Binding clears that container first, so a recycled card shows only the current profile's
 * interfaces. Each new card holder is given an ActionClickListener built from index 15 and this
 * adapter.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ViewHolderBase;
import app.recycler.AdapterBase;

import java.util.ArrayList;
import java.util.List;

import net.xnano.android.changemymac.R;

import org.apache.log4j.Logger;

import app.oblanor.LogFactory;
import app.activity.ParentActivity;
import app.callback.DeviceActionListener;
import model.ProfileData;
import model.ProfileInterface;
import app.click.ActionClickListener;

public final class ProfileAdapter extends AdapterBase {
	public Logger logger;
	public List profiles;
	public final DeviceActionListener actions;
	public final LayoutInflater inflater;
	
	public ProfileAdapter(ParentActivity parentActivity, List data, DeviceActionListener clickListener){
		profiles = data;
		actions = clickListener;
		inflater = LayoutInflater.from(parentActivity);
		// Logger named "m", used at debug level to trace construction and each bound interface.
		this.logger = LogFactory.getLogger("m");
		logger.debug("initComponents");
	}
	
	@Override
	public int getItemCount(){
		return profiles.size();
	}
	@Override
	public long getItemId(int position){
		return position;
	}
	@Override
	public void onBindViewHolder(ViewHolderBase viewHolder, int position){
		final ProfileViewHolder holder = (ProfileViewHolder) viewHolder;
		
		// Assumes every element is a ProfileData; a null element would fail at the name read
		// below.
		ProfileData profile = (ProfileData) profiles.get(position);
		
		String title = profile.name;
		holder.toolbar.setTitle(title);
		
		ArrayList interfaceItems = profile.interfaces;
		final ViewGroup container = holder.interfaceContainer;
		// Recycled holders still carry rows from the profile they showed before, so they are
		// removed before new ones are added.
		container.removeAllViews();
		// With no interfaces the container stays empty and only the title is shown.
		if(!interfaceItems.isEmpty()){
			for(ProfileInterface item : (ArrayList<ProfileInterface>)interfaceItems){
				// Inflating against the container with attachToRoot false gives the row the
				// container's layout parameters; it is attached explicitly by addView below.
				View infoView = inflater.inflate(R.layout.item_profile, container, false);
				// Without an interfaceItem the name view keeps its layout default text, while the
				// MAC is still set.
				if(item.interfaceItem != null){
					logger.debug("Interface name: "+item.interfaceItem.name);
					logger.debug("Interface mac: "+item.mac);
					
					TextView ifname = infoView.findViewById(R.id.interface_name);
					ifname.setText(item.interfaceItem.name);
				}
				TextView macView = infoView.findViewById(R.id.mac);
				macView.setText(item.mac);
				
				container.addView(infoView);
			}
		}
	}
	@Override
	public ViewHolderBase onCreateViewHolder(RecyclerView recyclerView){
		// attachToRoot is false because RecyclerView attaches holder views itself.
		View view = inflater.inflate(R.layout.adapter_profile, recyclerView, false);
		// the shared listener dispatches by action index 15 back to this adapter
		return new ProfileViewHolder(view, new ActionClickListener(15, this));
	}
}
