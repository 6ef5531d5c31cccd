/*
 * Feeds a list view with one row per Contacts_Entity from the all_contacts_list layout, showing
 * the name and a score whose background and text colour come from exact score strings. getView
 * inflates only when no recycled row is offered, keeps the children in a ViewHolder stored as the
 * row's tag, and rebinds name and score on every call. Scores match as text, either whole numbers
 * or two-decimal quarter steps, and the text colours come from the circle colour resources. The
 * list passed in is held by reference, not copied, and getItem returns the position rather than an
 * entity.
 */
package zaltavel.quavador.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavador.R;

import java.util.ArrayList;

import zaltavel.quavador.entity.Contacts_Entity;

public class HotTenAdapter extends BaseAdapter {
	/**
	 * The caller's own list, read on every getCount and bind.
	 */
	private ArrayList<Contacts_Entity> data;
	private LayoutInflater mlayLayoutInflater;
	private Activity activity;

	public HotTenAdapter(Activity parentActivity,
			ArrayList<Contacts_Entity> userlist) {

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

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is offered, so the children are looked up once
		// and kept in the tag; a recycled row gives its holder back instead.
		if (convertView == null) {
			convertView = mlayLayoutInflater.inflate(
					R.layout.all_contacts_list, null);
			holder = new ViewHolder();
			holder.image_contactpicture = (ImageView) convertView
					.findViewById(R.id.image_contactpicture);
			holder.contact_name = (TextView) convertView
					.findViewById(R.id.contact_name);
			holder.hot_ten_score_numtext = (TextView) convertView
					.findViewById(R.id.hot_ten_score_numtext);
			holder.contact_details_rlt = (LinearLayout) convertView
					.findViewById(R.id.contact_details_rlt);
			holder.rel_score_no = (RelativeLayout) convertView
					.findViewById(R.id.rel_score_no);

			holder.relativeLayout1_scorebg = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1_scorebg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

			// Every row shows its own name and score first; the bands below only colour them.
			holder.contact_name.setText((data.get(position).getName()));
			holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());
			// No try surrounds these checks, so a null score makes this first equals throw
			// NullPointerException out of getView. Green needs exactly "10" or "10.00"; "10.0" or
			// " 10" matches no band.
			if (data.get(position).getTotal_ans().equals("10") || data.get(position).getTotal_ans().equals("10.00")) {

					holder.contact_name.setText((data.get(position).getName()));
					holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_green_bg_2x);
					holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.greencircle));

				holder.hot_ten_score_numtext.setText(""+ data.get(position).getTotal_ans());
			}
			// Blue spans 7 through 9.75 across three ifs with the same effect. Only two-decimal
			// quarter steps match: "9.50" is blue, but "9.5" or "9.30" matches nothing, and that
			// row keeps the colours it showed before.
			if (data.get(position).getTotal_ans().equals("9") || data.get(position).getTotal_ans().equals("9.00")
					|| data.get(position).getTotal_ans().equals("9.25") || data.get(position).getTotal_ans().equals("9.50")
					|| data.get(position).getTotal_ans().equals("9.75")) {

				holder.contact_name.setText((data.get(position).getName()));
				holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_blue_bg_2x);
				holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.bluecircle));
				holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());

			}
			if (data.get(position).getTotal_ans().equals("8") || data.get(position).getTotal_ans().equals("8.00")
					|| data.get(position).getTotal_ans().equals("8.25") || data.get(position).getTotal_ans().equals("8.50")
					|| data.get(position).getTotal_ans().equals("8.75")) {
				holder.contact_name.setText((data.get(position).getName()));
				holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_blue_bg_2x);
				holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.bluecircle));
				holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());

			}
			if (data.get(position).getTotal_ans().equals("7") || data.get(position).getTotal_ans().equals("7.00")
					|| data.get(position).getTotal_ans().equals("7.25") || data.get(position).getTotal_ans().equals("7.50")
					|| data.get(position).getTotal_ans().equals("7.75")) {
				holder.contact_name.setText((data.get(position).getName()));
				holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_blue_bg_2x);
				holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.bluecircle));
				holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());

			}

			// Yellow spans 4 through 6.75 in one condition; because no string belongs to two
			// bands, at most one branch runs per bind and reordering them changes nothing.
			if (data.get(position).getTotal_ans().equals("6") || data.get(position).getTotal_ans().equals("6.00")
					|| data.get(position).getTotal_ans().equals("6.25") || data.get(position).getTotal_ans().equals("6.50")
					|| data.get(position).getTotal_ans().equals("6.75")
					|| data.get(position).getTotal_ans().equals("5") || data.get(position).getTotal_ans().equals("5.00")
					|| data.get(position).getTotal_ans().equals("5.25") || data.get(position).getTotal_ans().equals("5.50")
					|| data.get(position).getTotal_ans().equals("5.75")

					|| data.get(position).getTotal_ans().equals("4") || data.get(position).getTotal_ans().equals("4.00")
					|| data.get(position).getTotal_ans().equals("4.25") || data.get(position).getTotal_ans().equals("4.50")
					|| data.get(position).getTotal_ans().equals("4.75")) {
				holder.contact_name.setText((data.get(position).getName()));
				holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_yellow_bg_2x);
				holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
				holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());

			}
			// Scores from 1 through 3.75 are red. Anything below 1, such as "0" or "0.75", matches
			// no band. That row keeps whatever background it showed last.
			if (data.get(position).getTotal_ans().equals("3") || data.get(position).getTotal_ans().equals("3.00")
					|| data.get(position).getTotal_ans().equals("3.25") || data.get(position).getTotal_ans().equals("3.50")
					|| data.get(position).getTotal_ans().equals("3.75")
					|| data.get(position).getTotal_ans().equals("2") || data.get(position).getTotal_ans().equals("2.00")
					|| data.get(position).getTotal_ans().equals("2.25") || data.get(position).getTotal_ans().equals("2.50")
					|| data.get(position).getTotal_ans().equals("2.75")

					|| data.get(position).getTotal_ans().equals("1") || data.get(position).getTotal_ans().equals("1.00")
					|| data.get(position).getTotal_ans().equals("1.25") || data.get(position).getTotal_ans().equals("1.50")
					|| data.get(position).getTotal_ans().equals("1.75")) {

				holder.contact_name.setText((data.get(position).getName()));
				holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_red_bg_new);
				holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.redcircle));
				holder.hot_ten_score_numtext.setText("" + data.get(position).getTotal_ans());

			}

		// Set again on every bind, so a recycled row never keeps a listener from an earlier
		// position.
		holder.contact_details_rlt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		return convertView;
	}

	/**
	 * Holds a row's children so findViewById runs only when a row is first inflated.
	 */
	private class ViewHolder {
		LinearLayout  contact_details_rlt;
		RelativeLayout rel_score_no, relativeLayout1_scorebg;
		ImageView image_contactpicture;
		TextView contact_name;

		TextView hot_ten_score_numtext;

	}

}
