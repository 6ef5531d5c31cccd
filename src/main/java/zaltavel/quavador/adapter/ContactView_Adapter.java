/*
 * Binds a list of Contacts_Entity to list rows, one contact_lisitem row per entry, and reuses
 * recycled rows through a ViewHolder kept in the view's tag. For each row, getView sets the name
 * and a score badge. The badge's colour and rounded number come from matching total_ans as a
 * string against fixed bands. The date and user-name lines are hidden only when both values are
 * null. A click on the row's ln layout opens TakeAction_Activity with the contact's name, phone,
 * first word of the name and contact id.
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

import zaltavel.quavador.TakeAction_Activity;
import zaltavel.quavador.entity.Contacts_Entity;

public class ContactView_Adapter extends BaseAdapter {
	/**
	 * getCount and getView read this list directly, so it must not be null, and shown positions
	 * must stay within its size.
	 */
	private ArrayList<Contacts_Entity> data;
	private LayoutInflater mlayLayoutInflater;
	private Activity activity;
	/**
	 * A single holder field is shared across calls and only points at the row currently being
	 * bound. Each row's tag is what links that view to its own holder.
	 */
	private ViewHolder holder;
	Cursor pCur;
	ContentResolver cr;
	String uri;

	public ContactView_Adapter(Activity context,
			ArrayList<Contacts_Entity> contacts_list) {
		this.activity = context;
		this.data = contacts_list;
		mlayLayoutInflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as a boxed Integer, not the entity; getItemId likewise returns the
		// position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated only when the list has no recycled view to pass in. Otherwise
		// the holder stored in the tag is reused, which skips the findViewById lookups.
		if ((convertView == null)) {
			convertView = mlayLayoutInflater.inflate(
					R.layout.contact_lisitem, null);

			holder = new ViewHolder();
			holder.image_contactpicture = (ImageView) convertView
					.findViewById(R.id.image_contactpicture);
			holder.contact_name = (TextView) convertView
					.findViewById(R.id.contact_name);
			holder.hot_ten_score_numtext = (TextView) convertView
					.findViewById(R.id.hot_ten_score_numtexttt);
			holder.ln = (RelativeLayout) convertView.findViewById(R.id.ln);
			holder.relativeLayout1_scorebg = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayout1_scorebggg);
			holder.date_username = (TextView) convertView
					.findViewById(R.id.date_username);
			holder.username_only = (TextView) convertView
					.findViewById(R.id.username_only);
			// New rows start with both detail lines visible, and the branch below then decides for
			// each entry.
			holder.date_username.setVisibility(View.VISIBLE);
			holder.username_only.setVisibility(View.VISIBLE);

			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		Log.d("hshhssh", data.get(position).getDate() + " "
				+ data.get(position).getUser_name());

		// A row counts as having details unless both date and user name are null. With only one of
		// them null, the else branch still shows both lines.
		if ((data.get(position).getDate() == null)
				&& (data.get(position).getUser_name() == null)) {
			holder.date_username.setVisibility(View.GONE);
			holder.username_only.setVisibility(View.GONE);
			// The name is always shown and the number cleared first, so a null total_ans or a bad
			// number, which is caught below, leaves this row's own name with no score.
			holder.contact_name.setText(data.get(position).getName());
			holder.hot_ten_score_numtext.setText("");
			try {
				// Scores are matched as exact strings. "10"/"10.00" is green, 7 to 9.75 is blue, 4
				// to 6.75 is yellow and 1 to 3.75 is red, in quarter steps. Any other form, such
				// as "0", "9.5" or "10.0", matches no band: no number, and the colour unchanged.
				if (data.get(position).getTotal_ans().equals("10")
						|| data.get(position).getTotal_ans().equals("10.00"))
				 {
					 // In this branch the name was already set above, so the text is the same
					 // whether or not a band matches.
					 holder.contact_name.setText(data.get(position).getName());
					 
					 holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_green_bg_2x);
					 holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.greencircle));
					 // Math.round on the parsed float gives the whole number shown, so "10.00"
					 // becomes 10.
					 holder.hot_ten_score_numtext.setText(Math.round(Float.parseFloat(data.get(position).getTotal_ans().toString()))+"");
					 Log.d("GREEM", "Green");
				 }
				 
				 // The bands are separate ifs rather than else-if, but their string sets do not
				 // overlap, so at most one of the four runs for a given score.
				 if(data.get(position).getTotal_ans().equals("9")||data.get(position).getTotal_ans().equals("9.00")||data.get(position).getTotal_ans().equals("9.25")||data.get(position).getTotal_ans().equals("9.50")||
						 data.get(position).getTotal_ans().equals("9.75")||data.get(position).getTotal_ans().equals("8")||data.get(position).getTotal_ans().equals("8.00")||data.get(position).getTotal_ans().equals("8.25")||data.get(position).getTotal_ans().equals("8.50")||
						 data.get(position).getTotal_ans().equals("8.75") ||data.get(position).getTotal_ans().equals("7")||data.get(position).getTotal_ans().equals("7.00") ||data.get(position).getTotal_ans().equals("7.25")||data.get(position).getTotal_ans().equals("7.50")||data.get(position).getTotal_ans().equals("7.75"))
				 {
					 holder.contact_name.setText(data.get(position).getName());
					 
					 holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_blue_bg_2x);
					 holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.bluecircle));
					 // Rounding is half up, so "9.75" and "9.50" both show 10 on the blue badge,
					 // while "7.25" shows 7.
					 holder.hot_ten_score_numtext.setText(Math.round(Float.parseFloat(data.get(position).getTotal_ans().toString()))+"");
					 
					 Log.d("blue", "blue");
					 }
				 
				 if(data.get(position).getTotal_ans().equals("6")||data.get(position).getTotal_ans().equals("6.00")
						 ||data.get(position).getTotal_ans().equals("6.25")||data.get(position).getTotal_ans().equals("6.50")||
						 data.get(position).getTotal_ans().equals("6.75")||data.get(position).getTotal_ans().equals("5")||data.get(position).getTotal_ans().equals("5.00")||data.get(position).getTotal_ans().equals("5.25")||data.get(position).getTotal_ans().equals("5.50")||
						 data.get(position).getTotal_ans().equals("5.75") ||data.get(position).getTotal_ans().equals("4")||data.get(position).getTotal_ans().equals("4.00")||data.get(position).getTotal_ans().equals("4.25")||data.get(position).getTotal_ans().equals("4.50")||data.get(position).getTotal_ans().equals("4.75"))
				 {
					 holder.contact_name.setText(data.get(position).getName());
					 holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_yellow_bg_2x);
					 holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
					 // On the yellow badge, "6.50" shows 7 and "4.25" shows 4.
					 holder.hot_ten_score_numtext.setText(Math.round(Float.parseFloat(data.get(position).getTotal_ans().toString()))+"");
					 
					 Log.d("yelliw", "yellow");
					 }
				 
				 if(data.get(position).getTotal_ans().equals("3")||data.get(position).getTotal_ans().equals("3.00")
						 ||data.get(position).getTotal_ans().equals("3.25")||data.get(position).getTotal_ans().equals("3.50")||
						 data.get(position).getTotal_ans().equals("3.75")||data.get(position).getTotal_ans().equals("2")||data.get(position).getTotal_ans().equals("2.00")||data.get(position).getTotal_ans().equals("2.25")||data.get(position).getTotal_ans().equals("2.50")||
						 data.get(position).getTotal_ans().equals("2.75") ||data.get(position).getTotal_ans().equals("1")||data.get(position).getTotal_ans().equals("1.00")||data.get(position).getTotal_ans().equals("1.25")||data.get(position).getTotal_ans().equals("1.50")||data.get(position).getTotal_ans().equals("1.75"))
				 {
					 holder.contact_name.setText(data.get(position).getName());
					 holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_red_bg_new);
					 holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.redcircle));
					 // On the red badge, "3.75" shows 4 and "1.25" shows 1.
					 holder.hot_ten_score_numtext.setText(Math.round(Float.parseFloat(data.get(position).getTotal_ans().toString()))+"");
					 
					 Log.d("red", "red");

				}
			} catch (Exception e) {
			}
		}
		else
		{
			// Visibility is set again on every bind, in both branches, because a recycled row may
			// come from the other case with its lines hidden.
			holder.date_username.setVisibility(View.VISIBLE);
			holder.username_only.setVisibility(View.VISIBLE);
		Log.d("DATE ADAPTER",""+data.get(position).getTotal_ans());
		 
		 // These are the same exact-string bands and rounding as in the first branch, but with no
		 // try around them. Here total_ans has to be non-null, and a parse failure is not caught.
		 if(data.get(position).getTotal_ans().equals("10") || data.get(position).getTotal_ans().equals("10.00"))
		 {
			 holder.contact_name.setText(data.get(position).getName());
			 
			 holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_green_bg_2x);
			 holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.greencircle));
			 Log.d("GREEM", "Green");
				 holder.hot_ten_score_numtext.setText(Math.round(Float.parseFloat(data.get(position).getTotal_ans().toString()))+"");
		 }
		 
		 if(data.get(position).getTotal_ans().equals("9") || data.get(position).getTotal_ans().equals("9.00")|| data.get(position).getTotal_ans().equals("9.25")|| data.get(position).getTotal_ans().equals("9.50")||
				 data.get(position).getTotal_ans().equals("9.75") ||data.get(position).getTotal_ans().equals("8")|| data.get(position).getTotal_ans().equals("8.00") || data.get(position).getTotal_ans().equals("8.25")|| data.get(position).getTotal_ans().equals("8.50")||
				 data.get(position).getTotal_ans().equals("8.75")  ||data.get(position).getTotal_ans().equals("7") || data.get(position).getTotal_ans().equals("7.00") || data.get(position).getTotal_ans().equals("7.25")|| data.get(position).getTotal_ans().equals("7.50")|| data.get(position).getTotal_ans().equals("7.75"))
		 {
			 holder.contact_name.setText(data.get(position).getName());
			 
			 holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_blue_bg_2x);
			 holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.bluecircle));
			 
			 
			 
			 		holder.hot_ten_score_numtext.setText(Math.round(Float.parseFloat(data.get(position).getTotal_ans().toString()))+"");
			 
			 	
			 
			 Log.d("blue", "blue");
			 }
		 
		 if(data.get(position).getTotal_ans().equals("6")||data.get(position).getTotal_ans().equals("6.00") ||data.get(position).getTotal_ans().equals("6.25")||data.get(position).getTotal_ans().equals("6.50")||
				 data.get(position).getTotal_ans().equals("6.75") ||data.get(position).getTotal_ans().equals("5")||data.get(position).getTotal_ans().equals("5.00") ||data.get(position).getTotal_ans().equals("5.25")|| data.get(position).getTotal_ans().equals("5.50")||
				 data.get(position).getTotal_ans().equals("5.75")||data.get(position).getTotal_ans().equals("4") ||data.get(position).getTotal_ans().equals("4.00")|| data.get(position).getTotal_ans().equals("4.25")|| data.get(position).getTotal_ans().equals("4.50")|| data.get(position).getTotal_ans().equals("4.75"))
		 {
			 holder.contact_name.setText(data.get(position).getName());
			 holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_yellow_bg_2x);
			 holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.yellowcircle));
			 
			 
			 
			 		holder.hot_ten_score_numtext.setText(Math.round(Float.parseFloat(data.get(position).getTotal_ans().toString()))+"");
			 
			 
			 
			 Log.d("yelliw", "yellow");
			 }
		 
		 if(data.get(position).getTotal_ans().equals("3")|| data.get(position).getTotal_ans().equals("3.00")||data.get(position).getTotal_ans().equals("3.25")|| data.get(position).getTotal_ans().equals("3.50") ||
				 data.get(position).getTotal_ans().equals("3.75")||data.get(position).getTotal_ans().equals("2") ||data.get(position).getTotal_ans().equals("2.00")|| data.get(position).getTotal_ans().equals("2.25")||data.get(position).getTotal_ans().equals("2.50") ||
				 data.get(position).getTotal_ans().equals("2.75") ||data.get(position).getTotal_ans().equals("1") ||data.get(position).getTotal_ans().equals("1.00")|| data.get(position).getTotal_ans().equals("1.25")|| data.get(position).getTotal_ans().equals("1.50")|| data.get(position).getTotal_ans().equals("1.75"))
		 {
			 holder.contact_name.setText(data.get(position).getName());
			 holder.relativeLayout1_scorebg.setBackgroundResource(R.drawable.score_red_bg_new);
			 holder.hot_ten_score_numtext.setTextColor(activity.getResources().getColor(R.color.redcircle));
			 
			 
			 
			 
			 		holder.hot_ten_score_numtext.setText(Math.round(Float.parseFloat(data.get(position).getTotal_ans().toString()))+"");
			 
			 
			 
			 
			 
			 Log.d("red", "red");

		}
		
		
		// Concatenating with "" turns a null value into the text "null". This happens here when
		// only one of date and user name is null.
		holder.date_username.setText(""+data.get(position).getDate());
		holder.username_only.setText(""+data.get(position).getUser_name());
		
		}
		
		
		
		 	// A new listener replaces the old one on each bind and captures the final position, so
		 	// a recycled row opens the contact it now shows.
		 	holder.ln.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("inside he click", "insiode the click");
					// F_name stays null when the name is null, because the try fails before
					// assigning it; null is then passed on as the firstname extra.
					String F_name = null;
					
					try {
					String fullname=data.get(position).
							getName();
					
					// Splitting on a single space takes the first piece as the first name: "Ann
					// Lee" gives "Ann", "Cher" gives "Cher", and a name that starts with a space
					// gives an empty string.
					String[] separated = fullname.split(" ");
					int contact_name_length=separated.length;
					
					
					if (contact_name_length==1) {
						F_name=separated[0];
						
					}else{
						
							F_name=separated[0];
							String L_name=separated[1];
						
					}
					} catch (Exception e) {
					}
					// The extras carry name, phone, firstname and id under those keys. The contact
					// is read from data again at click time, so the list must still hold that
					// position.
					Intent intentDelete = new Intent(activity, TakeAction_Activity.class);
					intentDelete.putExtra("name", data.get(position).getName());
		 			intentDelete.putExtra("phone", data.get(position).getPhone());
		 			intentDelete.putExtra("firstname", F_name);
		 			intentDelete.putExtra("id", data.get(position).getContct_id());
					activity.startActivity(intentDelete);
				}
		 	});
		return convertView;
	}

	/**
	 * Holds the views looked up once per inflated row, so rebinding a recycled row can skip
	 * findViewById.
	 */
	private class ViewHolder {
		TextView contact_name, contact_date, contact_werner_txt,hot_ten_score_numtext,date_username,username_only;
		ImageView image_contactpicture;
		RelativeLayout layout_cover,relativeLayout1_scorebg;
		RelativeLayout ln;

	}

}
