/*
 * Binds a list of Contacts_Entity to all_contacts_list rows, reusing recycled rows through a
 * ViewHolder in the view tag, and fills in only each contact's name. Clicking a row's
 * contact_details_rlt opens TakeAction_Activity.
 */
package zaltavel.quavador.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavador.R;

import java.util.ArrayList;

import zaltavel.quavador.TakeAction_Activity;
import zaltavel.quavador.entity.Contacts_Entity;

public class Contacts_Adapter extends BaseAdapter {
	private ArrayList<Contacts_Entity> data;
	private LayoutInflater mlayLayoutInflater;
	private Activity activity;
	private ViewHolder holder;

	public Contacts_Adapter(Activity context,
			ArrayList<Contacts_Entity> contact_list) {
		this.activity = context;
		this.data = contact_list;
		mlayLayoutInflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		// Reads the list passed to the constructor directly, so a null list would throw here.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the entity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is given, and the holder in the tag saves
		// repeat lookups.
		if (convertView == null) {
			convertView = mlayLayoutInflater.inflate(R.layout.all_contacts_list,
					null);

			holder = new ViewHolder();
			holder.image_contactpicture = (ImageView) convertView
					.findViewById(R.id.image_contactpicture);
			holder.contact_name = (TextView) convertView
					.findViewById(R.id.contact_name);
			holder.hot_ten_score_numtext = (TextView) convertView
					.findViewById(R.id.hot_ten_score_numtext);
			holder.contact_details_rlt = (LinearLayout) convertView
					.findViewById(R.id.contact_details_rlt);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Only the name is set. The picture and score views found above keep whatever the layout
		// defines or a recycled row left in them.
		holder.contact_name.setText(data.get(position).getName());
		holder.contact_details_rlt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The intent carries no extras, so this adapter tells TakeAction_Activity nothing
				// about which contact was clicked.
				Intent intent = new Intent(activity,
						TakeAction_Activity.class);
				activity.startActivity(intent);

			}
		});

		return convertView;
	}

	private class ViewHolder {
		TextView contact_name, hot_ten_score_numtext;
		ImageView image_contactpicture;
		LinearLayout contact_details_rlt;

	}

}
