/*
 * Holds one loaded data set as separate columns per category. Services, contacts, events, bank
 * accounts, worship songs, groups, notices, devotions and heartlight entries each keep every
 * attribute in its own Vector<String>, while the about section holds one id, one description and
 * one Drawable. The constructor records only the data set id; every other field stays null until a
 * caller stores a value through a setter or assigns the public field. Setters keep the caller's
 * reference and getters return that same reference, so the object shares its contents with callers
 * instead of copying them. No method here reads across fields or checks that related vectors have
 * the same length.
 */
package za.co.misalor.rhema;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.Vector;

/**
 * The fields are public but the accessors have no access modifier. Code outside
 * za.co.misalor.rhema can therefore only use the fields directly, while code in the package may
 * use either route. Both routes read and write the same storage.
 */
public class DATA
{
	//Data ID
	public String data_id;
	//Service Data
	public Vector<String> service_id;
	/**
	 * Each service attribute is its own column. Callers that combine columns by position, for
	 * example taking index 2 of service_name, service_date and service_time as one entry, depend
	 * on whoever filled them adding elements in the same order. Nothing in this class checks sizes
	 * or alignment.
	 */
	public Vector<String> service_name;
	public Vector<String> service_desc;
	public Vector<String> service_video_url;
	public Vector<String> service_date;
	public Vector<String> service_time;
	public Vector<String> service_type;
	public Vector<String> service_audio_url;
	public Vector<String> service_notes;
	//About Data
	public String about_id;
	/**
	 * About is a single record rather than a set of columns. It holds a scalar id and description
	 * plus a Drawable object, not an image URL. Whoever fills it must have built the Drawable
	 * before calling setAbout_Image.
	 */
	public Drawable about_image;
	public String about_desc;
	//Contact Data
	public Vector<String> contact_id;
	public Vector<String> contact_name;
	public Vector<String> contact_surname;
	public Vector<String> contact_email;
	public Vector<String> contact_fax;
	public Vector<String> contact_tell;
	public Vector<String> contact_cell;
	//Events Data
	public Vector<String> event_id;
	/**
	 * Dates and times are plain strings split into start and end columns. This class never parses
	 * or compares them, so an end earlier than its start is stored exactly as given.
	 * event_is_active is also a string, not a boolean, so its meaning depends on what the producer
	 * wrote.
	 */
	public Vector<String> event_name;
	public Vector<String> event_image_url;
	public Vector<String> event_desc;
	public Vector<String> event_start_date;
	public Vector<String> event_end_date;
	public Vector<String> event_start_time;
	public Vector<String> event_end_time;
	public Vector<String> event_venue;
	public Vector<String> event_venue_street;
	public Vector<String> event_venue_suburb;
	public Vector<String> event_venue_city;
	public Vector<String> event_venue_province;
	public Vector<String> event_contact_name;
	public Vector<String> event_contact_email;
	public Vector<String> event_contact_fax;
	public Vector<String> event_contact_tell;
	public Vector<String> event_contact_cell;
	public Vector<String> event_is_active;
	//Bank Account Data
	public Vector<String> bank_account_id;
	/**
	 * Branch codes and account numbers are kept as strings, so leading zeros are preserved as
	 * written. Nothing here formats or validates them.
	 */
	public Vector<String> bank_account_name;
	public Vector<String> bank_account_bank;
	public Vector<String> bank_account_branch;
	public Vector<String> bank_account_branch_code;
	public Vector<String> bank_account_number;
	public Vector<String> bank_account_type;
	public Vector<String> bank_account_reference;
	//Worship Data
	public Vector<String> worship_id;
	public Vector<String> worship_name;
	public Vector<String> worship_audio_lyrics;
	public Vector<String> worship_audio_url;
	//Groups
	public Vector<String> group_id;
	public Vector<String> group_name;
	public Vector<String> group_contact_name;
	public Vector<String> group_contact_email;
	public Vector<String> group_contact_fax;
	public Vector<String> group_contact_tell;
	public Vector<String> group_contact_cell;
	public Vector<String> group_address_street;
	public Vector<String> group_address_suburb;
	public Vector<String> group_address_city;
	public Vector<String> group_address_province;
	//Notices
	public Vector<String> notice_id;
	public Vector<String> notice_name;
	public Vector<String> notice_description;
	public Vector<String> notice_date;
	//Devotions
	public Vector<String> devotion_id;
	public Vector<String> devotion_title;
	public Vector<String> devotion_date;
	public Vector<String> devotion_desc;
	//HeartLight Data
	public Vector<String> heartlight_id;
	/**
	 * This class declares no accessors for the heartlight columns. They can only be read or
	 * written through these public fields.
	 */
	public Vector<String> heartlight_title;
	public Vector<String> heartlight_date;
	public Vector<String> heartlight_desc;
	
	/**
	 * Only data_id is assigned. After new DATA("x"), getEvent_ID() still returns null, so calling
	 * size() on that result throws NullPointerException until setEvent_ID has run.
	 */
	public DATA(String data_set)
	{
		// A null data_set is stored as-is. The constructor performs no check on it.
		data_id=data_set;
	}
	
	//ID
	void setID(String id){this.data_id=id;}
	/**
	 * Writes an info-level log line under the tag "*** Getting ID" every time the id is read, then
	 * returns the field unchanged. Code that reads the id in a loop therefore adds one log line
	 * per read.
	 */
	String getID(){Log.i("*** Getting ID",data_id);return data_id;}
	//service_ID
	void setService_ID(Vector<String> vec){this.service_id=vec;}
	/**
	 * setService_ID above stores the argument itself, and this getter returns that live vector. If
	 * a caller passes a vector holding 3 ids and later clears it, getService_ID().size() returns
	 * 0. Likewise, adding through the returned reference changes what every later caller sees.
	 */
	Vector<String> getService_ID(){return service_id;}
	//service_Name
	void setService_Name(Vector<String> vec){this.service_name=vec;}
	Vector<String> getService_Name(){return service_name;}
	//service_Desc
	void setService_Desc(Vector<String> vec){this.service_desc=vec;}
	Vector<String> getService_Desc(){return service_desc;}
	//service_Video_Url
	void setService_Video_Url(Vector<String> vec){this.service_video_url=vec;}
	/**
	 * The getter is spelled getService_video_url while its setter is setService_Video_Url. A
	 * search for one accessor name will not find the other.
	 */
	Vector<String> getService_video_url(){return service_video_url;}
	//service_Date
	void setService_Date(Vector<String> arg){this.service_date=arg;}
	/**
	 * Service dates and times are stored as unparsed strings, just like the event dates.
	 */
	Vector<String> getService_Date() {return service_date;}
	//service_Time
	void setService_Time(Vector<String> arg){this.service_time=arg;}
	Vector<String> getService_Time() {return service_time;}
	//service_Type
	void setService_Type(Vector<String> arg){this.service_type=arg;}
	Vector<String> getService_Type() {return service_type;}
	//service_Audio_Url
	void setService_Audio_Url(Vector<String> arg){this.service_audio_url=arg;}
	Vector<String> getService_Audio_Url() {return service_audio_url;}
	//service_Notes
	void setService_Notes(Vector<String> arg){this.service_notes=arg;}
	Vector<String> getService_Notes() {return service_notes;}
	//about_ID
	void setAbout_ID(String about_id){this.about_id=about_id;}
	/**
	 * In setAbout_ID the parameter has the same name as the field, which is why the assignment
	 * needs the this. prefix. Without it, the parameter would be assigned to itself and the field
	 * would stay null. setAbout_Image and setAbout_Desc rely on the same prefix.
	 */
	String getAbout_ID(){return this.about_id;}
	//about_Image
	void setAbout_Image(Drawable about_image){this.about_image=about_image;}
	/**
	 * The same Drawable object is handed to every caller. A change to its state, such as its
	 * bounds, made through one reference is visible through all the others.
	 */
	Drawable getAbout_Image(){return this.about_image;}
	//about_Desc
	void setAbout_Desc(String about_desc){this.about_desc=about_desc;}
	String getAbout_Desc(){return this.about_desc;}
	//contact_ID
	void setContact_ID(Vector<String> vec){this.contact_id=vec;}
	/**
	 * Contact columns follow the same pattern as services: one vector per attribute, stored and
	 * returned by reference, with no size agreement enforced between them.
	 */
	Vector<String> getContact_ID(){return this.contact_id;}
	//contact_Name
	void setContact_Name(Vector<String> vec){this.contact_name=vec;}
	Vector<String> getContact_Name(){return this.contact_name;}
	//contact_Surname
	void setContact_Surname(Vector<String> vec){this.contact_surname=vec;}
	Vector<String> getContact_Surname(){return this.contact_surname;}
	//contact_Email
	void setContact_Email(Vector<String> vec){this.contact_email=vec;}
	Vector<String> getContact_Email(){return this.contact_email;}
	//contact_Fax
	void setContact_Fax(Vector<String> vec){this.contact_fax=vec;}
	Vector<String> getContact_Fax(){return this.contact_fax;}
	//contact_Tell
	void setContact_Tell(Vector<String> vec){this.contact_tell=vec;}
	Vector<String> getContact_Tell(){return this.contact_tell;}
	//contact_Cell
	void setContact_Cell(Vector<String> vec){this.contact_cell=vec;}
	Vector<String> getContact_Cell(){return this.contact_cell;}
	//event_ID
	void setEvent_ID(Vector<String> vec){this.event_id=vec;}
	/**
	 * Event accessors below all store and return the caller's vector directly. Passing null to any
	 * setter returns that column to its initial unset state.
	 */
	Vector<String> getEvent_ID(){return this.event_id;}
	//event_Name
	void setEvent_Name(Vector<String> arg){this.event_name=arg;}
	Vector<String> getEvent_Name() {return this.event_name;}
	//event_Image_Url
	void setEvent_Image_Url(Vector<String> arg){this.event_image_url=arg;}
	Vector<String> getEvent_Image_Url() {return this.event_image_url;}
	//event_Desc
	void setEvent_Desc(Vector<String> arg){this.event_desc=arg;}
	Vector<String> getEvent_Desc() {return this.event_desc;}
	//event_Start_Date
	void setEvent_Start_Date(Vector<String> arg){this.event_start_date=arg;}
	Vector<String> getEvent_Start_Date() {return this.event_start_date;}
	//event_End_Date
	void setEvent_End_Date(Vector<String> arg){this.event_end_date=arg;}
	Vector<String> getEvent_End_Date() {return this.event_end_date;}
	//event_Start_Time
	void setEvent_Start_Time(Vector<String> arg){this.event_start_time=arg;}
	Vector<String> getEvent_Start_Time() {return this.event_start_time;}
	//event_End_Time
	void setEvent_End_Time(Vector<String> arg){this.event_end_time=arg;}
	Vector<String> getEvent_End_Time() {return this.event_end_time;}
	//event_Venue
	void setEvent_Venue(Vector<String> arg){this.event_venue=arg;}
	Vector<String> getEvent_Venue() {return this.event_venue;}
	//event_Venue_Street
	void setEvent_Venue_Street(Vector<String> arg){this.event_venue_street=arg;}
	Vector<String> getEvent_Venue_Street() {return this.event_venue_street;}
	//event_Venue_Suburb
	void setEvent_Venue_Suburb(Vector<String> arg){this.event_venue_suburb=arg;}
	Vector<String> getEvent_Venue_Suburb() {return this.event_venue_suburb;}
	//event_Venue_City
	void setEvent_Venue_City(Vector<String> arg){this.event_venue_city=arg;}
	Vector<String> getEvent_Venue_City() {return this.event_venue_city;}
	//event_Venue_Province
	void setEvent_Venue_Province(Vector<String> arg){this.event_venue_province=arg;}
	Vector<String> getEvent_Venue_Province() {return this.event_venue_province;}
	//event_Contact_Name
	void setEvent_Contact_Name(Vector<String> arg){this.event_contact_name=arg;}
	Vector<String> getEvent_Contact_Name() {return this.event_contact_name;}
	/**
	 * The event contact accessors have no separating comments, but they behave exactly like the
	 * accessors above: assign the reference, return the reference.
	 */
	void setEvent_Contact_Email(Vector<String> arg){this.event_contact_email=arg;}
	Vector<String> getEvent_Contact_Email() {return this.event_contact_email;}
	void setEvent_Contact_Fax(Vector<String> arg){this.event_contact_fax=arg;}
	Vector<String> getEvent_Contact_Fax() {return this.event_contact_fax;}
	void setEvent_Contact_Tell(Vector<String> arg){this.event_contact_tell=arg;}
	Vector<String> getEvent_Contact_Tell() {return this.event_contact_tell;}
	void setEvent_Contact_Cell(Vector<String> arg){this.event_contact_cell=arg;}
	Vector<String> getEvent_Contact_Cell() {return this.event_contact_cell;}
	/**
	 * setEvent_Is_Active accepts any strings. Interpreting them as active or inactive is left
	 * entirely to the caller.
	 */
	void setEvent_Is_Active(Vector<String> arg){this.event_is_active=arg;}
	Vector<String> getEvent_Is_Active() {return this.event_is_active;}
	//bank_acc_id;
	void setBank_Acc_ID(Vector<String> arg){this.bank_account_id=arg;}
	/**
	 * The bank accessors abbreviate to Acc (for example setBank_Acc_Number), while the fields
	 * spell out bank_account_. Search for both forms when tracing how a field is used.
	 */
	Vector<String> getBank_Acc_ID() {return this.bank_account_id;}
	//bank_acc_name;
	void setBank_Acc_Name(Vector<String> arg){this.bank_account_name=arg;}
	Vector<String> getBank_Acc_Name() {return this.bank_account_name;}
	//bank_acc_bank;
	void setBank_Acc_Bank(Vector<String> arg){this.bank_account_bank=arg;}
	Vector<String> getBank_Acc_Bank() {return this.bank_account_bank;}
	//bank_acc_branch;
	void setBank_Acc_Branch(Vector<String> arg){this.bank_account_branch=arg;}
	Vector<String> getBank_Acc_Branch() {return this.bank_account_branch;}
	//bank_acc_branch_code;
	void setBank_Acc_Branch_Code(Vector<String> arg){this.bank_account_branch_code=arg;}
	Vector<String> getBank_Acc_Branch_Code() {return this.bank_account_branch_code;}
	//bank_acc_number;
	void setBank_Acc_Number(Vector<String> arg){this.bank_account_number=arg;}
	Vector<String> getBank_Acc_Number() {return this.bank_account_number;}
	//bank_acc_type;
	void setBank_Acc_Type(Vector<String> arg){this.bank_account_type=arg;}
	Vector<String> getBank_Acc_Type() {return this.bank_account_type;}
	//bank_acc_reference;
	void setBank_Acc_Reference(Vector<String> arg){this.bank_account_reference=arg;}
	Vector<String> getBank_Acc_Reference() {return this.bank_account_reference;}
	//worship_ID
	void setWorship_ID(Vector<String> arg){this.worship_id=arg;}
	/**
	 * The worship columns are stored and returned by reference like the others.
	 * worship_audio_lyrics and worship_audio_url are separate vectors, so matching a song to its
	 * audio depends on index order.
	 */
	Vector<String> getWorship_ID() {return this.worship_id;}
	//worship_Name
	void setWorship_Name(Vector<String> arg){this.worship_name=arg;}
	Vector<String> getWorship_Name() {return this.worship_name;}
	//worship_Audio_Lyrics
	void setWorship_Audio_Lyrics(Vector<String> arg){this.worship_audio_lyrics=arg;}
	Vector<String> getWorship_Audio_Lyrics() {return this.worship_audio_lyrics;}
	//worship_Audio_Url
	void setWorship_Audio_Url(Vector<String> arg){this.worship_audio_url=arg;}
	Vector<String> getWorship_Audio_Url() {return this.worship_audio_url;}
	//group_ID;
	void setGroup_ID(Vector<String> arg){this.group_id=arg;}
	/**
	 * The group address is split into street, suburb, city and province columns, mirroring the
	 * event venue columns, but the two sets are separate vectors that never share storage.
	 */
	Vector<String> getGroup_ID() {return this.group_id;}
	//group_Name;
	void setGroup_Name(Vector<String> arg){this.group_name=arg;}
	Vector<String> getGroup_Name() {return this.group_name;}
	//group_Contact_Name;
	void setGroup_Contact_Name(Vector<String> arg){this.group_contact_name=arg;}
	Vector<String> getGroup_Contact_Name() {return this.group_contact_name;}
	//group_Contact_Email;
	void setGroup_Contact_Email(Vector<String> arg){this.group_contact_email=arg;}
	Vector<String> getGroup_Contact_Email() {return this.group_contact_email;}
	//group_Contact_Fax;
	void setGroup_Contact_Fax(Vector<String> arg){this.group_contact_fax=arg;}
	Vector<String> getGroup_Contact_Fax() {return this.group_contact_fax;}
	//group_Contact_Tell;
	void setGroup_Contact_Tell(Vector<String> arg){this.group_contact_tell=arg;}
	Vector<String> getGroup_Contact_Tell() {return this.group_contact_tell;}
	//group_Contact_Cell;
	void setGroup_Contact_Cell(Vector<String> arg){this.group_contact_cell=arg;}
	Vector<String> getGroup_Contact_Cell() {return this.group_contact_cell;}
	//group_Address_Street;
	void setGroup_Address_Street(Vector<String> arg){this.group_address_street=arg;}
	Vector<String> getGroup_Address_Street() {return this.group_address_street;}
	//group_Address_Suburb;
	void setGroup_Address_Suburb(Vector<String> arg){this.group_address_suburb=arg;}
	Vector<String> getGroup_Address_Suburb() {return this.group_address_suburb;}
	//group_Address_City;
	void setGroup_Address_City(Vector<String> arg){this.group_address_city=arg;}
	Vector<String> getGroup_Address_City() {return this.group_address_city;}
	//group_Address_Province;
	void setGroup_Address_Province(Vector<String> arg){this.group_address_province=arg;}
	Vector<String> getGroup_Address_Province() {return this.group_address_province;}
	//notice_id
	void setNotice_ID(Vector<String> arg){this.notice_id=arg;}
	/**
	 * The notice_description field is reached through setNotice_Desc and getNotice_Desc, not
	 * through accessors named after the field.
	 */
	Vector<String> getNotice_ID() {return this.notice_id;}
	//notice_name
	void setNotice_Name(Vector<String> arg){this.notice_name=arg;}
	Vector<String> getNotice_Name() {return this.notice_name;}
	//notice_description
	void setNotice_Desc(Vector<String> arg){this.notice_description=arg;}
	Vector<String> getNotice_Desc() {return this.notice_description;}
	//notice_date
	void setNotice_Date(Vector<String> arg){this.notice_date=arg;}
	Vector<String> getNotice_Date() {return this.notice_date;}
	//devotion_id
	void setDevotion_ID(Vector<String> vec){this.devotion_id=vec;}
	Vector<String> getDevotion_ID(){return this.devotion_id;}
	//devotion_title
	void setDevotions_Title(Vector<String> vec){this.devotion_title=vec;}
	/**
	 * The setter is setDevotions_Title (plural) while the getter is getDevotion_Title (singular).
	 * Both touch the field devotion_title.
	 */
	Vector<String> getDevotion_Title(){return this.devotion_title;}
	//devotion_date
	void setDevotion_Date(Vector<String> vec){this.devotion_date=vec;}
	Vector<String> getDevotion_Date(){return this.devotion_date;}
	//devotion_description
	void setDevotions_Desc(Vector<String> vec){this.devotion_desc=vec;}
	/**
	 * setDevotions_Desc and getDevotions_Desc both use the plural form, while the field is
	 * devotion_desc. These are the last accessors in the class, so devotion_id, title, date and
	 * description are reachable through methods, but heartlight is not.
	 */
	Vector<String> getDevotions_Desc(){return this.devotion_desc;}
}
