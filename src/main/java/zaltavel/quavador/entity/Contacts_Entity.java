/*
 * Holds thirty-six string fields and one int, each with a getter or setter that stores or returns
 * it unchanged; scoreMarks and stepname have setters only. The Parcel constructor and
 * writeToParcel must agree field for field, and CREATOR is the hook Android uses to rebuild single
 * objects and arrays from a Parcel.
 */
package zaltavel.quavador.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One contact, Hot 10 entry, saved step or dashboard row: the screens and DatabaseHandler fill the
 * fields they use. It is Parcelable so that lists of it travel between screens in intent extras.
 */
public class Contacts_Entity implements Parcelable {

	/**
	 * Every string starts as null, and Parcel's writeString and readString carry null through, so
	 * a field a screen never set arrives null on the other side. Adding a field means adding it at
	 * the same position in both the Parcel constructor and writeToParcel.
	 */
	private String contct_id, name, phone, email, status, user_id, total_ans, scoreMarks, date, user_name, question_1, question_2, question_3, question_4, question_5, question_6, question_7, question_8, question_9, q1, q2, q3, q4, q5, q6, q7, q8, q9, qualified, yourteam, gv, contest, step, stepname, value, question_no;
	/**
	 * The only primitive field: it defaults to 0 and travels last, after question_no, through
	 * writeInt and readInt.
	 */
	private int count;

	/**
	 * Leaves every string null and count 0; callers fill only the fields their screen or query
	 * uses.
	 */
	public Contacts_Entity() {
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them. A Parcel carries no field names,
	 * so reading name before contct_id would silently put each value into its neighbour's field
	 * and shift everything after it.
	 */
	protected Contacts_Entity(Parcel in) {
		contct_id = in.readString();
		name = in.readString();
		phone = in.readString();
		email = in.readString();
		status = in.readString();
		user_id = in.readString();
		total_ans = in.readString();
		scoreMarks = in.readString();
		date = in.readString();
		user_name = in.readString();
		question_1 = in.readString();
		question_2 = in.readString();
		question_3 = in.readString();
		question_4 = in.readString();
		question_5 = in.readString();
		question_6 = in.readString();
		question_7 = in.readString();
		question_8 = in.readString();
		question_9 = in.readString();
		q1 = in.readString();
		q2 = in.readString();
		q3 = in.readString();
		q4 = in.readString();
		q5 = in.readString();
		q6 = in.readString();
		q7 = in.readString();
		q8 = in.readString();
		q9 = in.readString();
		qualified = in.readString();
		yourteam = in.readString();
		gv = in.readString();
		contest = in.readString();
		step = in.readString();
		stepname = in.readString();
		value = in.readString();
		question_no = in.readString();
		count = in.readInt();
	}

	/**
	 * Writes the strings in declaration order, question_1 to question_9 before q1 to q9, and then
	 * count; flags is never consulted because no field is itself Parcelable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(contct_id);
		dest.writeString(name);
		dest.writeString(phone);
		dest.writeString(email);
		dest.writeString(status);
		dest.writeString(user_id);
		dest.writeString(total_ans);
		dest.writeString(scoreMarks);
		dest.writeString(date);
		dest.writeString(user_name);
		dest.writeString(question_1);
		dest.writeString(question_2);
		dest.writeString(question_3);
		dest.writeString(question_4);
		dest.writeString(question_5);
		dest.writeString(question_6);
		dest.writeString(question_7);
		dest.writeString(question_8);
		dest.writeString(question_9);
		dest.writeString(q1);
		dest.writeString(q2);
		dest.writeString(q3);
		dest.writeString(q4);
		dest.writeString(q5);
		dest.writeString(q6);
		dest.writeString(q7);
		dest.writeString(q8);
		dest.writeString(q9);
		dest.writeString(qualified);
		dest.writeString(yourteam);
		dest.writeString(gv);
		dest.writeString(contest);
		dest.writeString(step);
		dest.writeString(stepname);
		dest.writeString(value);
		dest.writeString(question_no);
		dest.writeInt(count);
	}

	/**
	 * Zero because the object holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this public static CREATOR field when it unparcels a Contacts_Entity, for
	 * example when a screen reads an ArrayList of them back out of its intent extras.
	 */
	public static final Creator<Contacts_Entity> CREATOR = new Creator<Contacts_Entity>() {
		@Override
		public Contacts_Entity createFromParcel(Parcel in) {
			return new Contacts_Entity(in);
		}

		@Override
		public Contacts_Entity[] newArray(int size) {
			return new Contacts_Entity[size];
		}
	};

	public String getContct_id() {
		return contct_id;
	}

	public void setContct_id(String contct_id) {
		this.contct_id = contct_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTotal_ans() {
		return total_ans;
	}

	public void setTotal_ans(String total_ans) {
		this.total_ans = total_ans;
	}

	public void setScoreMarks(String scoreMarks) {
		this.scoreMarks = scoreMarks;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getQuestion_1() {
		return question_1;
	}

	public void setQuestion_1(String question_1) {
		this.question_1 = question_1;
	}

	public String getQuestion_2() {
		return question_2;
	}

	public void setQuestion_2(String question_2) {
		this.question_2 = question_2;
	}

	public String getQuestion_3() {
		return question_3;
	}

	public void setQuestion_3(String question_3) {
		this.question_3 = question_3;
	}

	public String getQuestion_4() {
		return question_4;
	}

	public void setQuestion_4(String question_4) {
		this.question_4 = question_4;
	}

	public String getQuestion_5() {
		return question_5;
	}

	public void setQuestion_5(String question_5) {
		this.question_5 = question_5;
	}

	public String getQuestion_6() {
		return question_6;
	}

	public void setQuestion_6(String question_6) {
		this.question_6 = question_6;
	}

	public String getQuestion_7() {
		return question_7;
	}

	public void setQuestion_7(String question_7) {
		this.question_7 = question_7;
	}

	public String getQuestion_8() {
		return question_8;
	}

	public void setQuestion_8(String question_8) {
		this.question_8 = question_8;
	}

	public String getQuestion_9() {
		return question_9;
	}

	public void setQuestion_9(String question_9) {
		this.question_9 = question_9;
	}

	/**
	 * q1 to q9 are fields separate from question_1 to question_9; setting one set leaves the other
	 * untouched.
	 */
	public String getQ1() {
		return q1;
	}

	public void setQ1(String q1) {
		this.q1 = q1;
	}

	public String getQ2() {
		return q2;
	}

	public void setQ2(String q2) {
		this.q2 = q2;
	}

	public String getQ3() {
		return q3;
	}

	public void setQ3(String q3) {
		this.q3 = q3;
	}

	public String getQ4() {
		return q4;
	}

	public void setQ4(String q4) {
		this.q4 = q4;
	}

	public String getQ5() {
		return q5;
	}

	public void setQ5(String q5) {
		this.q5 = q5;
	}

	public String getQ6() {
		return q6;
	}

	public void setQ6(String q6) {
		this.q6 = q6;
	}

	public String getQ7() {
		return q7;
	}

	public void setQ7(String q7) {
		this.q7 = q7;
	}

	public String getQ8() {
		return q8;
	}

	public void setQ8(String q8) {
		this.q8 = q8;
	}

	public String getQ9() {
		return q9;
	}

	public void setQ9(String q9) {
		this.q9 = q9;
	}

	public String getQualified() {
		return qualified;
	}

	public void setQualified(String qualified) {
		this.qualified = qualified;
	}

	public String getYourteam() {
		return yourteam;
	}

	public void setYourteam(String yourteam) {
		this.yourteam = yourteam;
	}

	public String getGv() {
		return gv;
	}

	public void setGv(String gv) {
		this.gv = gv;
	}

	public String getContest() {
		return contest;
	}

	public void setContest(String contest) {
		this.contest = contest;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setStepname(String stepname) {
		this.stepname = stepname;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getQuestion_no() {
		return question_no;
	}

	public void setQuestion_no(String question_no) {
		this.question_no = question_no;
	}

	/**
	 * Returns 0 unless setCount or a parcel set another value.
	 */
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
