/*
 * Holds the values of one flight search result as plain mutable state: many String fields, two int
 * fields and several String lists, each with a matching getter and setter. Many unsuffixed fields
 * have a twin ending in "return" with the same type, so code that fills one group can mirror it in
 * the other. No constructor is declared, so every field starts as null, or zero for the two ints,
 * until a setter assigns it. The class requires no call order and checks nothing, so any value,
 * including null or an empty string, is stored and returned exactly as given.
 */
package zaltavel.savenpoint.database;

import java.util.ArrayList;

/**
 * Declares no constructor, equals, hashCode or toString, so instances compare by identity and two
 * objects holding the same values are not equal, nor usable as matching keys in a hash-based
 * collection.
 */
public class SearchEntity {

	/**
	 * These fields have no access modifier, so any class in zaltavel.savenpoint.database can read
	 * or write them directly and skip the setters. Nothing here parses or validates them: fields
	 * named for prices, taxes, markups, discounts and dates keep whatever text the caller stored,
	 * and any arithmetic must parse that text first.
	 */
	String from, frm_city_type, to, to_city_type,departure_date,return_date,
	adult,child,infaant,type,cache_id,
	flight_id,airlines_id,airline_name,
	baggage,airpot_tax,airport_tax_value,meal,lowest_price,
	adult_price,child_price,infant_price,total_base_price,adult_tax,
	child_tax,infant_tax,toatal_tax_price,
	markup_adult,discount_adult,markup_child,discount_child,
	total_base_pricereturn,adult_taxreturn,
	child_taxreturn,infant_taxreturn,refrenceid,refrenceidreturn;

	/**
	 * Declared apart from the main list but with the same type and access; each pairs with
	 * adult_price, child_price or infant_price in the unsuffixed group.
	 */
	String adult_pricereturn,child_pricereturn,infant_pricereturn;

	/**
	 * Held by reference: setAirlinE_image stores the caller's ArrayList itself and the getter
	 * returns that same object, so an add or clear on either side changes what this entity holds.
	 */
	ArrayList<String> airlinE_image;
	/**
	 * Like every list field here it starts as null, so callers must check for null before calling
	 * size() or iterating unless a setter has run.
	 */
	ArrayList<String> nodata;





	/**
	 * The only primitive fields: they default to 0 rather than null, so a getter cannot tell an
	 * unset value from a real zero. As int they hold whole numbers only, unlike the String fields
	 * named for prices, which can carry any text.
	 */
	int bestprice,total_price;

	/**
	 * Nothing ties the sizes of these lists to each other or to arrival_Second and deparer_second;
	 * code that reads them by a shared index must check that every list is long enough.
	 */
	ArrayList<String> arrival_time,departure_time;


	ArrayList<String> arrival_Second,deparer_second;

	/**
	 * Return-suffixed twins of cache_id through lowest_price, in the same order; currecy ends this
	 * declaration but is a single field with no unsuffixed twin.
	 */
	String cache_idreturn,
	flight_idreturn,airlines_idreturn,airline_namereturn,
	baggagereturn,airpot_taxreturn,airport_tax_valuereturn,mealreturn,
	lowest_pricereturn,currecy;



	/**
	 * A plain String with no fixed set of values enforced here; whatever a caller stores is
	 * returned unchanged by the getter.
	 */
	String departureor_return_type;
	/**
	 * Return-suffixed twins of from, to, the two city types, both dates, adult, child, infaant and
	 * type, so each group carries its own departure and return date fields.
	 */
	String fromreturn, toreturn,frm_city_typereturn, to_city_typereturn,
	departure_datereturn,return_datereturn,adultreturn,childreturn,infaantreturn,typereturn;

	/**
	 * Separate lists with no size link; a from_name entry and a to_name entry at the same index
	 * are only related if the code that fills them keeps them aligned.
	 */
	ArrayList<String> from_name,to_name;			

	/**
	 * Single Strings with no return-suffixed twin, so an object holds exactly one value for each
	 * no matter which group a caller is filling.
	 */
	String flight_segment,airline_code,travel_time,baggage_detail;


	/**
	 * Like the other lists, these are stored and returned by reference and start as null.
	 */
	ArrayList<String> departure_timezone,arrival_zone,flight_code;
	ArrayList<String> international;



	/**
	 * Kept apart from travel_time; setting one never changes the other, so a caller that needs
	 * both must set both.
	 */
	String toatal_traavel_time;






	/**
	 * Accessors follow one pattern: a getter returns the field as it is and a setter overwrites
	 * it, with no copying, trimming, defaulting or null check.
	 */
	public String getDepartureor_return_type() {
		return departureor_return_type;
	}
	public void setDepartureor_return_type(String departureor_return_type) {
		this.departureor_return_type = departureor_return_type;
	}
	public String getFromreturn() {
		return fromreturn;
	}
	public void setFromreturn(String fromreturn) {
		this.fromreturn = fromreturn;
	}
	public String getToreturn() {
		return toreturn;
	}
	public void setToreturn(String toreturn) {
		this.toreturn = toreturn;
	}
	public String getFrm_city_typereturn() {
		return frm_city_typereturn;
	}
	public void setFrm_city_typereturn(String frm_city_typereturn) {
		this.frm_city_typereturn = frm_city_typereturn;
	}
	public String getTo_city_typereturn() {
		return to_city_typereturn;
	}
	public void setTo_city_typereturn(String to_city_typereturn) {
		this.to_city_typereturn = to_city_typereturn;
	}
	public String getDeparture_datereturn() {
		return departure_datereturn;
	}
	public void setDeparture_datereturn(String departure_datereturn) {
		this.departure_datereturn = departure_datereturn;
	}
	public String getReturn_datereturn() {
		return return_datereturn;
	}
	public void setReturn_datereturn(String return_datereturn) {
		this.return_datereturn = return_datereturn;
	}
	public String getAdultreturn() {
		return adultreturn;
	}
	public void setAdultreturn(String adultreturn) {
		this.adultreturn = adultreturn;
	}
	public String getChildreturn() {
		return childreturn;
	}
	public void setChildreturn(String childreturn) {
		this.childreturn = childreturn;
	}
	public String getInfaantreturn() {
		return infaantreturn;
	}
	public void setInfaantreturn(String infaantreturn) {
		this.infaantreturn = infaantreturn;
	}
	public String getTypereturn() {
		return typereturn;
	}
	public void setTypereturn(String typereturn) {
		this.typereturn = typereturn;
	}
	public String getCache_idreturn() {
		return cache_idreturn;
	}
	public void setCache_idreturn(String cache_idreturn) {
		this.cache_idreturn = cache_idreturn;
	}
	public String getFlight_idreturn() {
		return flight_idreturn;
	}
	public void setFlight_idreturn(String flight_idreturn) {
		this.flight_idreturn = flight_idreturn;
	}
	public String getAirlines_idreturn() {
		return airlines_idreturn;
	}
	public void setAirlines_idreturn(String airlines_idreturn) {
		this.airlines_idreturn = airlines_idreturn;
	}
	public String getAirline_namereturn() {
		return airline_namereturn;
	}
	public void setAirline_namereturn(String airline_namereturn) {
		this.airline_namereturn = airline_namereturn;
	}
	public String getBaggagereturn() {
		return baggagereturn;
	}
	public void setBaggagereturn(String baggagereturn) {
		this.baggagereturn = baggagereturn;
	}
	public String getAirpot_taxreturn() {
		return airpot_taxreturn;
	}
	public void setAirpot_taxreturn(String airpot_taxreturn) {
		this.airpot_taxreturn = airpot_taxreturn;
	}
	public String getAirport_tax_valuereturn() {
		return airport_tax_valuereturn;
	}
	public void setAirport_tax_valuereturn(String airport_tax_valuereturn) {
		this.airport_tax_valuereturn = airport_tax_valuereturn;
	}
	public String getMealreturn() {
		return mealreturn;
	}
	public void setMealreturn(String mealreturn) {
		this.mealreturn = mealreturn;
	}
	public String getLowest_pricereturn() {
		return lowest_pricereturn;
	}
	public void setLowest_pricereturn(String lowest_pricereturn) {
		this.lowest_pricereturn = lowest_pricereturn;
	}
	public String getAdult_pricereturn() {
		return adult_pricereturn;
	}
	public void setAdult_pricereturn(String adult_pricereturn) {
		this.adult_pricereturn = adult_pricereturn;
	}
	public String getChild_pricereturn() {
		return child_pricereturn;
	}
	public void setChild_pricereturn(String child_pricereturn) {
		this.child_pricereturn = child_pricereturn;
	}
	public String getInfant_pricereturn() {
		return infant_pricereturn;
	}
	public void setInfant_pricereturn(String infant_pricereturn) {
		this.infant_pricereturn = infant_pricereturn;
	}
	public String getTotal_base_pricereturn() {
		return total_base_pricereturn;
	}
	public void setTotal_base_pricereturn(String total_base_pricereturn) {
		this.total_base_pricereturn = total_base_pricereturn;
	}
	public String getAdult_taxreturn() {
		return adult_taxreturn;
	}
	public void setAdult_taxreturn(String adult_taxreturn) {
		this.adult_taxreturn = adult_taxreturn;
	}
	public String getChild_taxreturn() {
		return child_taxreturn;
	}
	public void setChild_taxreturn(String child_taxreturn) {
		this.child_taxreturn = child_taxreturn;
	}
	public String getInfant_taxreturn() {
		return infant_taxreturn;
	}
	public void setInfant_taxreturn(String infant_taxreturn) {
		this.infant_taxreturn = infant_taxreturn;
	}
	public String getRefrenceidreturn() {
		return refrenceidreturn;
	}
	public void setRefrenceidreturn(String refrenceidreturn) {
		this.refrenceidreturn = refrenceidreturn;
	}
	/**
	 * refrenceid and refrenceidreturn are independent fields; setting one leaves the other
	 * untouched.
	 */
	public String getRefrenceid() {
		return refrenceid;
	}
	public void setRefrenceid(String refrenceid) {
		this.refrenceid = refrenceid;
	}
	/**
	 * List setters from here store the caller's ArrayList directly, so a later change to that list
	 * through the caller's reference is visible through this entity too.
	 */
	public ArrayList<String> getDeparer_second() {
		return deparer_second;
	}
	/**
	 * Passing null here puts the field back to its unset state; no empty list is substituted.
	 */
	public void setDeparer_second(ArrayList<String> deparer_second) {
		this.deparer_second = deparer_second;
	}
	public ArrayList<String> getArrival_Second() {
		return arrival_Second;
	}
	public void setArrival_Second(ArrayList<String> arrival_Second) {
		this.arrival_Second = arrival_Second;
	}
	public ArrayList<String> getDeparture_time() {
		return departure_time;
	}
	public void setDeparture_time(ArrayList<String> departure_time) {
		this.departure_time = departure_time;
	}
	public ArrayList<String> getArrival_time() {
		return arrival_time;
	}
	public void setArrival_time(ArrayList<String> arrival_time) {
		this.arrival_time = arrival_time;
	}
	/**
	 * Returns 0 when setBestprice has never been called, the same value a real zero would give.
	 */
	public int getBestprice() {
		return bestprice;
	}
	public void setBestprice(int bestprice) {
		this.bestprice = bestprice;
	}
	/**
	 * Like getBestprice, yields 0 for an unset field.
	 */
	public int getTotal_price() {
		return total_price;
	}
	/**
	 * Accepts any int, negative values included; nothing checks it against the String price
	 * fields.
	 */
	public void setTotal_price(int total_price) {
		this.total_price = total_price;
	}
	public ArrayList<String> getAirlinE_image() {
		return airlinE_image;
	}
	public void setAirlinE_image(ArrayList<String> airlinE_image) {
		this.airlinE_image = airlinE_image;
	}
	/**
	 * Returns null until setNodata runs, so a caller testing this list for emptiness needs a null
	 * check first.
	 */
	public ArrayList<String> getNodata() {
		return nodata;
	}
	public void setNodata(ArrayList<String> nodata) {
		this.nodata = nodata;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getTo() {
		return to;
	}
	public void setTo(String to) {
		this.to = to;
	}
	public String getFrm_city_type() {
		return frm_city_type;
	}
	public void setFrm_city_type(String frm_city_type) {
		this.frm_city_type = frm_city_type;
	}
	public String getTo_city_type() {
		return to_city_type;
	}
	public void setTo_city_type(String to_city_type) {
		this.to_city_type = to_city_type;
	}
	public String getDeparture_date() {
		return departure_date;
	}
	public void setDeparture_date(String departure_date) {
		this.departure_date = departure_date;
	}
	public String getReturn_date() {
		return return_date;
	}
	public void setReturn_date(String return_date) {
		this.return_date = return_date;
	}
	public String getAdult() {
		return adult;
	}
	public void setAdult(String adult) {
		this.adult = adult;
	}
	public String getChild() {
		return child;
	}
	public void setChild(String child) {
		this.child = child;
	}
	public String getInfaant() {
		return infaant;
	}
	public void setInfaant(String infaant) {
		this.infaant = infaant;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCache_id() {
		return cache_id;
	}
	public void setCache_id(String cache_id) {
		this.cache_id = cache_id;
	}
	public String getFlight_id() {
		return flight_id;
	}
	public void setFlight_id(String flight_id) {
		this.flight_id = flight_id;
	}
	public String getAirlines_id() {
		return airlines_id;
	}
	public void setAirlines_id(String airlines_id) {
		this.airlines_id = airlines_id;
	}
	public String getAirline_name() {
		return airline_name;
	}
	public void setAirline_name(String airline_name) {
		this.airline_name = airline_name;
	}
	public String getBaggage() {
		return baggage;
	}
	public void setBaggage(String baggage) {
		this.baggage = baggage;
	}
	public String getAirpot_tax() {
		return airpot_tax;
	}
	public void setAirpot_tax(String airpot_tax) {
		this.airpot_tax = airpot_tax;
	}
	public String getAirport_tax_value() {
		return airport_tax_value;
	}
	public void setAirport_tax_value(String airport_tax_value) {
		this.airport_tax_value = airport_tax_value;
	}
	public String getMeal() {
		return meal;
	}
	public void setMeal(String meal) {
		this.meal = meal;
	}
	public String getLowest_price() {
		return lowest_price;
	}
	public void setLowest_price(String lowest_price) {
		this.lowest_price = lowest_price;
	}
	public String getAdult_price() {
		return adult_price;
	}
	public void setAdult_price(String adult_price) {
		this.adult_price = adult_price;
	}
	public String getChild_price() {
		return child_price;
	}
	public void setChild_price(String child_price) {
		this.child_price = child_price;
	}
	public String getInfant_price() {
		return infant_price;
	}
	public void setInfant_price(String infant_price) {
		this.infant_price = infant_price;
	}
	public String getTotal_base_price() {
		return total_base_price;
	}
	public void setTotal_base_price(String total_base_price) {
		this.total_base_price = total_base_price;
	}
	public String getAdult_tax() {
		return adult_tax;
	}
	public void setAdult_tax(String adult_tax) {
		this.adult_tax = adult_tax;
	}
	public String getChild_tax() {
		return child_tax;
	}
	public void setChild_tax(String child_tax) {
		this.child_tax = child_tax;
	}
	public String getInfant_tax() {
		return infant_tax;
	}
	public void setInfant_tax(String infant_tax) {
		this.infant_tax = infant_tax;
	}
	public String getToatal_tax_price() {
		return toatal_tax_price;
	}
	public void setToatal_tax_price(String toatal_tax_price) {
		this.toatal_tax_price = toatal_tax_price;
	}
	public String getMarkup_adult() {
		return markup_adult;
	}
	public void setMarkup_adult(String markup_adult) {
		this.markup_adult = markup_adult;
	}
	public String getDiscount_adult() {
		return discount_adult;
	}
	public void setDiscount_adult(String discount_adult) {
		this.discount_adult = discount_adult;
	}
	public String getMarkup_child() {
		return markup_child;
	}
	public void setMarkup_child(String markup_child) {
		this.markup_child = markup_child;
	}
	public String getDiscount_child() {
		return discount_child;
	}
	public void setDiscount_child(String discount_child) {
		this.discount_child = discount_child;
	}
	/**
	 * currecy has no unsuffixed twin, unlike most String fields in this class.
	 */
	public String getCurrecy() {
		return currecy;
	}
	public void setCurrecy(String currecy) {
		this.currecy = currecy;
	}
	/**
	 * flight_segment is a single String, not a list, even though several per-segment values in
	 * this class are lists.
	 */
	public String getFlight_segment() {
		return flight_segment;
	}
	public void setFlight_segment(String flight_segment) {
		this.flight_segment = flight_segment;
	}
	public ArrayList<String> getFrom_name() {
		return from_name;
	}
	public void setFrom_name(ArrayList<String> from_name) {
		this.from_name = from_name;
	}
	public ArrayList<String> getTo_name() {
		return to_name;
	}
	public void setTo_name(ArrayList<String> to_name) {
		this.to_name = to_name;
	}
	/**
	 * Returns the stored list itself, so a change made through the returned list alters this
	 * entity's state.
	 */
	public ArrayList<String> getDeparture_timezone() {
		return departure_timezone;
	}
	public void setDeparture_timezone(ArrayList<String> departure_timezone) {
		this.departure_timezone = departure_timezone;
	}
	public ArrayList<String> getArrival_zone() {
		return arrival_zone;
	}
	public void setArrival_zone(ArrayList<String> arrival_zone) {
		this.arrival_zone = arrival_zone;
	}
	public ArrayList<String> getFlight_code() {
		return flight_code;
	}
	public void setFlight_code(ArrayList<String> flight_code) {
		this.flight_code = flight_code;
	}
	public String getAirline_code() {
		return airline_code;
	}
	public void setAirline_code(String airline_code) {
		this.airline_code = airline_code;
	}
	public String getTravel_time() {
		return travel_time;
	}
	public void setTravel_time(String travel_time) {
		this.travel_time = travel_time;
	}
	public String getBaggage_detail() {
		return baggage_detail;
	}
	public void setBaggage_detail(String baggage_detail) {
		this.baggage_detail = baggage_detail;
	}
	public ArrayList<String> getInternational() {
		return international;
	}
	public void setInternational(ArrayList<String> international) {
		this.international = international;
	}
	/**
	 * Separate from getTravel_time; neither getter derives its value from the other.
	 */
	public String getToatal_traavel_time() {
		return toatal_traavel_time;
	}
	public void setToatal_traavel_time(String toatal_traavel_time) {
		this.toatal_traavel_time = toatal_traavel_time;
	}

}
