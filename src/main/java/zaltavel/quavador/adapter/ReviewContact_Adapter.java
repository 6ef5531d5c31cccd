/*
 * Feeds a list view with one row per Contacts_Entity, using the review_contact_listitems layout
 * and showing only the contact's name. getView inflates a row only when no recycled one is
 * offered, keeps its children in a ViewHolder set as the row's tag, and logs each bound contact's
 * id under the SHOWID tag. The list is held by reference, not copied, and getItem returns the
 * position rather than the entity.
 */
package zaltavel.quavador.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.util.ArrayList;

import zaltavel.savenpoint.database.DatabaseHandler;
import zaltavel.quavador.entity.Contacts_Entity;

public class ReviewContact_Adapter extends BaseAdapter {

	private ArrayList<Contacts_Entity> data;
	private LayoutInflater mlayLayoutInflater;
	private Activity activity;

	public ReviewContact_Adapter(Activity parentActivity, ArrayList<Contacts_Entity> userlist) {
		activity = parentActivity;
		data = userlist;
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
	Context context;
	DatabaseHandler databaseHandler;
	Button popup_delete_button;
	Button popup_update_button;

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mlayLayoutInflater.inflate(R.layout.review_contact_listitems, null);
			holder = new ViewHolder();
			holder.layout_cover = (RelativeLayout) convertView.findViewById(R.id.layout_cover);

			holder.reviewcontact_contactanme = (TextView) convertView.findViewById(R.id.reviewcontact_contactanme);
			holder.image_contactpicture = (ImageView) convertView.findViewById(R.id.image_contactpicture);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Concatenating with "" turns a null name into the text "null" rather than an empty row.
		holder.reviewcontact_contactanme.setText("" + data.get(position).getName());

		// Runs on every bind, so scrolling logs again for each row that comes into view.
		Log.d("SHOWID", "" + data.get(position).getContct_id());

		return convertView;
	}

	/**
	 * Caches the cover layout, the name view and the picture view; only the name is written here.
	 */
	private class ViewHolder {
		RelativeLayout layout_cover;
		TextView reviewcontact_contactanme;
		ImageView image_contactpicture;
	}


}
