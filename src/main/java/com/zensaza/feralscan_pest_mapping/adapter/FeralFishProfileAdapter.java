/*
 * Lists six fixed feral fish species, each row showing the name and an asset thumbnail, and opens
 * that species' profile when tapped. Rows are recycled; each bind resets the text, tries to load
 * the image from a path built from a string resource and the space-free name, and installs a new
 * click listener. Tapping pushes a ProfileFragment through FragmentStack, casting the adapter's
 * Context to MainActivity, so only that activity can host it.
 */
package com.zensaza.feralscan_pest_mapping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.species.ProfileFragment;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class FeralFishProfileAdapter extends BaseAdapter {

    private Context context;
    private List<String> profiles;

    public FeralFishProfileAdapter(Context context) {
        this.context = context;
        // The names double as lookup keys: with spaces removed they name the thumbnail asset and
        // the profile to open.
        this.profiles = Arrays.asList("Common Carp", "Goldfish", "Eastern Gambusia", "Oriental Weatherloach", "Redfin Perch", "Tilapia");
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public Object getItem(int position) {
        return profiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int clickPosition, View convertView, ViewGroup parent) {
        View v = convertView;
        InputStream ims;

        if (v == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = mInflater.inflate(R.layout.feralfish_profile_list_item, null);
            v.setBackgroundColor(Color.WHITE);
        }
        SquareImageView image = (SquareImageView) v.findViewById(R.id.item_image);
        TextView text = (TextView) v.findViewById(R.id.item_text);
        text.setText(profiles.get(clickPosition));
        String strImageFile = null;
        try {
            // For example "Redfin Perch" resolves to the path_to_html string followed by
            // Images/Animal_Thumbnail_FeralFish_RedfinPerch.jpg.
            strImageFile = context.getResources().getString(R.string.path_to_html) + "Images/Animal_Thumbnail_FeralFish_" + profiles.get(clickPosition).replace(" ", "") + ".jpg";
            ims = context.getAssets().open(strImageFile);
            Drawable d = Drawable.createFromStream(ims, null);
            // The stream is closed once the drawable has been decoded from it.
            ims.close();
            image.setImageDrawable(d);
        } catch (IOException ex) {
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 11, the label "Feral Fish" and a key such as "FeralFish-CommonCarp" to the
                // profile fragment.
                FragmentStack.getInstance().pushFragment((MainActivity) context, ProfileFragment.newInstance(11, "Feral Fish", "FeralFish-" + profiles.get(clickPosition).replace(" ", "")), true, true);
            }
        });

        return v;
    }
}
