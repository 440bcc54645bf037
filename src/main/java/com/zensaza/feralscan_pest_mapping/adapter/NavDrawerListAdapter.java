/*
 * Binds a caller-supplied list of NavDrawerItem objects to navigation drawer rows, filling each
 * with the item's icon, title and an optional counter. The list reference is stored as given, and
 * row views are reused when the ListView passes one in.
 */
package com.zensaza.feralscan_pest_mapping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.model.NavDrawerItem;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<NavDrawerItem> navDrawerItems;
	
	public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems){
		super();
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {		
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not follow an item if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when no recycled view is offered; otherwise the old row is refilled
            // below.
            v = mInflater.inflate(R.layout.navigation_drawer_list_item, null);
        }
        ImageView imgIcon = (ImageView) v.findViewById(R.id.icon);
        TextView txtTitle = (TextView) v.findViewById(R.id.title);
        TextView txtCount = (TextView) v.findViewById(R.id.counter);
		
		imgIcon.setImageResource(navDrawerItems.get(position).getIcon());        
		txtTitle.setText(navDrawerItems.get(position).getTitle());

        // displaying count
        // check whether it set visible or not
        if(navDrawerItems.get(position).getCounterVisibility()){
        	txtCount.setText(navDrawerItems.get(position).getCount());
        	txtCount.setVisibility(View.VISIBLE);
        } else {
        	// hide the counter view
        	txtCount.setVisibility(View.GONE);
        }
		
		return v;
	}

}
