/*
 * Feeds a list view with one row per Contacts_Entity, showing the contact's name and score, with
 * the score's background and text colour picked by band. getView inflates the contact_lisitem
 * layout only when no recycled row is offered, keeps the children in a ViewHolder stored as the
 * row's tag, and rebinds the fields on every call. Tapping a row's ln layout starts
 * ContactDetails_Activity with the name, phone, first word of the name and contact id as extras.
 * The list given to the constructor is held by reference, not copied.
 */
package zaltavel.quavador.adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.util.ArrayList;

import zaltavel.quavador.ContactDetails_Activity;
import zaltavel.quavador.entity.Contacts_Entity;

public class DownlineAdapter extends BaseAdapter {
	/**
	 * The caller's own list, read live by getCount and every bind, so changes to it show once the
	 * adapter is told the data changed.
	 */
	private ArrayList<Contacts_Entity> data;
	ContentResolver cr;
	Cursor pCur;
	String uri;
	private LayoutInflater mlayLayoutInflater;
	private Activity activity;

	public DownlineAdapter(Activity parentActivity, ArrayList<Contacts_Entity> contacts_list) {
		activity = parentActivity;
		data = contacts_list;
		mlayLayoutInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Returns the boxed position, not the Contacts_Entity, so callers of getItem must index data
	 * themselves.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * One holder shared by all getView calls that points only at the row being bound now; the
	 * click listener relies on position instead of this field.
	 */
	private ViewHolder holder;

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is offered, so the layout is inflated and its
		// children looked up once; otherwise the holder comes back from the tag.
		if (convertView == null) {
			convertView = mlayLayoutInflater.inflate(R.layout.contact_lisitem, null);
			holder = new ViewHolder();
			holder.image_contactpicture = (ImageView) convertView.findViewById(R.id.image_contactpicture);
			holder.contact_name = (TextView) convertView.findViewById(R.id.contact_name);
			holder.hot_ten_score_numtext = (TextView) convertView.findViewById(R.id.hot_ten_score_numtexttt);
			holder.ln = (RelativeLayout) convertView.findViewById(R.id.ln);
			holder.relativeLayout1_scorebg = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1_scorebggg);
			holder.date_username = (TextView) convertView.findViewById(R.id.date_username);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Hidden on every bind, not only on inflate, so a recycled row never shows it.
		holder.date_username.setVisibility(View.GONE);

		// A new listener replaces the one a recycled row carried, and it captures this call's
		// final position, so a tap opens the entity now shown in that row.
		holder.ln.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("inside he click", "insiode the click");

				// First word of the contact name is passed on as the first name
				String F_name = null;
				// Splitting on single spaces: "Ana Maria Lopez" gives three parts and F_name
				// "Ana"; "" gives one empty part, so F_name is ""; a null name throws, the catch
				// swallows it and F_name stays null.
				try {
					String[] s = data.get(position).getName().split(" ");

					int l = s.length;

					switch (l) {

					case 1:
						F_name = s[0];
						break;
					default:
						F_name = s[0];
						String L_name = s[1];
						break;
					}
				} catch (Exception exception) {

				}

				Intent kk = new Intent(activity, ContactDetails_Activity.class);

				kk.putExtra("name", data.get(position).getName());

				kk.putExtra("phone", data.get(position).getPhone());

				kk.putExtra("firstname", F_name);

				kk.putExtra("id", data.get(position).getContct_id());

				activity.startActivity(kk);

			}
		});

		// Every row shows its own name and score first. Bands match exact strings: "10" is green,
		// "7" to "9" blue, "4" to "6" yellow, "1" to "3" red. Any other value, such as "0" or
		// "7.5", matches no band. That row then keeps the colours it last showed, or the layout
		// defaults. A null score throws inside the try and leaves the row the same way.
		holder.contact_name.setText((data.get(position).getName()));
		// Concatenating with "" turns a null score into the text "null", which stays on screen
		// because the checks below then throw.
		holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());
		try {
			// The band strings are disjoint, so at most one if runs and their order does not
			// matter.
			if (data.get(position).getTotal_ans().equals("10")) {

				holder.contact_name.setText((data.get(position).getName()));
				holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_green_bg_2x);
				holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.green));
				holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());

				Log.d("GREEM", "Green");
			}
			if (data.get(position).getTotal_ans().equals("9")||data.get(position).getTotal_ans().equals("8")||data.get(position).getTotal_ans().equals("7")) {

				holder.contact_name.setText((data.get(position).getName()));
				holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_blue_bg_2x);
				holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.blue));
				holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());
				Log.d("blue", "blue");
			}

			if (data.get(position).getTotal_ans().equals("6")||data.get(position).getTotal_ans().equals("5")||data.get(position).getTotal_ans().equals("4")) {
				holder.contact_name.setText((data.get(position).getName()));
				holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_yellow_bg_2x);
				holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.yellow));
				holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());

				Log.d("yelliw", "yellow");
			}
			if (data.get(position).getTotal_ans().equals("3")||data.get(position).getTotal_ans().equals("2")||data.get(position).getTotal_ans().equals("1")) {

				holder.contact_name.setText((data.get(position).getName()));
				holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_red_bg_new);
				holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.red));
				holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());

				Log.d("red", "red");
			}

		} catch (Exception e) {
		}

		return convertView;
	}

	/**
	 * Holds a row's children so findViewById runs only when a row is first inflated.
	 */
	private class ViewHolder {
		RelativeLayout layout_cover, relativeLayout1_scorebg, ln;
		ImageView image_contactpicture;
		TextView contact_name;
		TextView contact_date;

		TextView contact_werner_txt;
		TextView hot_ten_score_numtext;
		TextView date_username;

	}

}
