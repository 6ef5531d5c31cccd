/*
 * Feeds a list view with one text row per string in the given list, inflating the contact_lisitem
 * layout and reusing rows through a ViewHolder kept as the row's tag. Each bind writes only the
 * notification_text view; the other four text views are looked up on inflate but keep the layout's
 * content. getItem returns the position, not the string.
 */
package zaltavel.quavador.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavador.R;

import java.util.ArrayList;

public class Notifications_Adapter extends BaseAdapter {
	/**
	 * The caller's list, held by reference and read on every getCount and bind.
	 */
	private ArrayList<String> data;
	private LayoutInflater mlayLayoutInflater;
	private Activity activity;

	public Notifications_Adapter(Activity parentActivity,
			ArrayList<String> contact_list) {

		activity = parentActivity;
		data = contact_list;
		mlayLayoutInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Shared by all getView calls; it only points at the row currently being bound.
	 */
	private ViewHolder holder;

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mlayLayoutInflater.inflate(R.layout.contact_lisitem,
					null);
			holder = new ViewHolder();

			holder.notification_text = (TextView) convertView
					.findViewById(R.id.notification_text);
			holder.notification_link_text = (TextView) convertView
					.findViewById(R.id.notification_link_txt);

			holder.notification_link_txt_one = (TextView) convertView
					.findViewById(R.id.notification_link_txt_one);
			holder.notification_time = (TextView) convertView
					.findViewById(R.id.notification_time);
			holder.notification_day_val = (TextView) convertView
					.findViewById(R.id.notification_day_val);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Shows the string at this position as it is; a null entry gives empty text, since
		// TextView treats null as empty.
		holder.notification_text.setText((data.get(position)));

		return convertView;
	}

	private class ViewHolder {
		TextView notification_day_val, notification_time,
				notification_link_text, notification_link_txt_one,
				notification_text;

	}

}
