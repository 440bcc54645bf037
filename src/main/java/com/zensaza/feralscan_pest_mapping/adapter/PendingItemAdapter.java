/*
 * Renders pending records as list rows: faded when the item is in error, with species icon,
 * coloured mapping type name, inspection date or date range, coordinates and time since the last
 * upload attempt. Each bind reads everything from the PendingItem at that position; the list is
 * stored as given. Elapsed time is reduced to a single largest unit, rounded up, such as "3 Hours
 * ago".
 */
package com.zensaza.feralscan_pest_mapping.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.model.PendingItem;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class PendingItemAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<PendingItem> pendingItems;
	
	public PendingItemAdapter(Context context, ArrayList<PendingItem> pendingItems){
		super();
		this.context = context;
		this.pendingItems = pendingItems;
	}

	@Override
	public int getCount() {
		return pendingItems.size();
	}

	@Override
	public Object getItem(int position) {		
		return pendingItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if(v == null){
			LayoutInflater mInflater = (LayoutInflater)
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = mInflater.inflate(R.layout.pending_list_item, null);
		}

        // Opacity is set both ways on every bind, since a recycled view may still carry the faded
        // look of an earlier error row.
        if (pendingItems.get(position).isError()) {
            //Set item opacity
            if (Build.VERSION.SDK_INT < 11) {
                AlphaAnimation alpha = new AlphaAnimation(0.5F, 0.5F);
                alpha.setDuration(5);
                alpha.setRepeatMode(Animation.INFINITE);
                alpha.setFillAfter(true);
                v.startAnimation(alpha);
            } else {
                v.setAlpha(0.5F);
            }
        } else {
            if (Build.VERSION.SDK_INT < 11) {
                v.clearAnimation();
            } else {
                v.setAlpha(1F);
            }
        }
		
        ImageView imgImage = (ImageView) v.findViewById(R.id.pending_image);
        TextView txtMappingTypeName = (TextView) v.findViewById(R.id.pending_title);
        TextView txtInspectionDate = (TextView) v.findViewById(R.id.pending_inspection_date);
        TextView txtLocation = (TextView) v.findViewById(R.id.pending_coordinates);
        TextView txtLastAttempt = (TextView) v.findViewById(R.id.pending_last_attempt);
		
        //Set species icon
        imgImage.setImageResource(pendingItems.get(position).getSpeciesIcon());
        
        //Set mapping type name and text color
        txtMappingTypeName.setText(pendingItems.get(position).getMappingTypeName());
        // getMappingTypeColor is used as a color resource id and resolved to the actual color
        // here.
        txtMappingTypeName.setTextColor(context.getResources().getColor(pendingItems.get(position).getMappingTypeColor()));
        
        //Set inspection date
		if (pendingItems.get(position).getInspectionDate() != null){
			txtInspectionDate.setText(DataUtils.getDisplayDateString(pendingItems.get(position).getInspectionDate()));
		}else{
			// Start and finish are compared by their display strings, so two times on the same
			// displayed day show as one date.
			if (pendingItems.get(position).getInspectionDateStart() != null && pendingItems.get(position).getInspectionDateFinish() != null
					&& DataUtils.getDisplayDateString(pendingItems.get(position).getInspectionDateStart()).equals(DataUtils.getDisplayDateString(pendingItems.get(position).getInspectionDateFinish()))){
				txtInspectionDate.setText(DataUtils.getDisplayDateString(pendingItems.get(position).getInspectionDateStart()));
			}else{
				// Different displayed days give "start - finish"; a missing start or finish gives
				// "Unknown".
				if (pendingItems.get(position).getInspectionDateStart() != null && pendingItems.get(position).getInspectionDateFinish() != null){
					txtInspectionDate.setText(DataUtils.getDisplayDateString(pendingItems.get(position).getInspectionDateStart()) + " - " + DataUtils.getDisplayDateString(pendingItems.get(position).getInspectionDateFinish()));
				}else{
					txtInspectionDate.setText("Unknown");
				}
			}
		}
		
        //Set lat/long coordinates
        txtLocation.setText("Coordinates: " + String.format("%.4f", pendingItems.get(position).getLatitude()) + ", " + String.format("%.4f", pendingItems.get(position).getLongitude()));

        //Set time since last upload attempt
        long timeDifference = 0L;
        String timeText = "";

        // With no recorded attempt the difference stays 0, every unit below is 0 and the label
        // reads only " ago".
        if (pendingItems.get(position).getLastUploadAttempt() != null) {
            timeDifference = Calendar.getInstance().getTime().getTime() - pendingItems.get(position).getLastUploadAttempt().getTime();
        }

        // Splits milliseconds into whole days plus leftover hours, minutes and seconds; e.g.
        // 90,061,000 ms gives 1 day, 1 hour, 1 minute, 1 second.
        long second = (timeDifference / 1000) % 60;
        long minute = (timeDifference / (1000 * 60)) % 60;
        long hour = (timeDifference / (1000 * 60 * 60)) % 24;
        long day = (timeDifference / (1000 * 60 * 60 * 24));

        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n", day, hour, minute, second);

        // Only the largest non-zero unit is shown, rounded up when anything smaller remains: the
        // example above becomes "2 Days", and 90,000 ms (1 minute 30 seconds) becomes "2 Minutes".
        if (day > 0) {
            if (timeText != "")
                timeText += " ";

            if (hour > 0 || minute > 0 || second > 0)
                day++;

            // Because of the rounding, the singular form appears only for exactly one day to the
            // second.
            if (day == 1)
                timeText += day + " Day";
            else
                timeText += day + " Days";
        } else {
            if (hour > 0) {
                if (timeText != "")
                    timeText += " ";

                // Same rounding one level down, e.g. 2 hours 10 minutes shows "3 Hours".
                if (minute > 0 || second > 0)
                    hour++;

                if (hour == 1)
                    timeText += hour + " Hour";
                else
                    timeText += hour + " Hours";
            } else {
                if (minute > 0) {
                    if (timeText != "")
                        timeText += " ";

                    if (second > 0)
                        minute++;

                    if (minute == 1)
                        timeText += minute + " Minute";
                    else
                        timeText += minute + " Minutes";
                } else {
                    // Seconds are not rounded because leftover milliseconds are dropped, so under
                    // one second leaves the count empty.
                    if (second > 0) {
                        if (timeText != "")
                            timeText += " ";

                        if (second == 1)
                            timeText += second + " Second";
                        else
                            timeText += second + " Seconds";
                    }
                }
            }
        }

        // " ago" is always appended, even when no count was produced.
        txtLastAttempt.setText(timeText + " ago");

		return v;
	}

}
